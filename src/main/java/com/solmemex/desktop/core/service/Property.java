/*
 * Keeps a named value as text plus a type code; each setValue overload converts its argument to a
 * string and sets the matching type, and the getters parse the text back.
 */
package com.solmemex.desktop.core.service;

/**
 * 
 * A name-value info to describe an object
 * 
 * its type can be string, binary, boolean or integer
 *
 */
public final class Property {	
	public static final int TYPE_STRING = 0;
    public static final int TYPE_BINARY = 1;
    public static final int TYPE_BOOLEAN = 2;
    public static final int TYPE_INT = 3;
	
	private final String name;
	private int propertyType;
	private String stringValue;
	
	/**
	 * The value starts empty, so getString and getData work before any setValue.
	 */
	public Property(String name, int propertyType) {
		this.stringValue = "";
		
        if (name == null) {
            throw new IllegalArgumentException("Arguments must not be null.");
        }
        this.name = name;
        this.propertyType = propertyType;
    }
	
	/**
	 * True only for "true" ignoring case, so an unset property reads false.
	 */
	public boolean getBoolean() {
		return Boolean.valueOf(stringValue).booleanValue();
	}
	
	public byte[] getData() {
        return stringValue.getBytes();
    }
	
	/**
	 * Throws NumberFormatException unless the text is a decimal integer, including the initial
	 * empty value.
	 */
	public int getInteger() {
		return Integer.parseInt(stringValue);
	}
	
	public String getName() {
		return name;
	}
	
	public String getString() {
		return stringValue;
	}
	
	/**
     * @return the type of this property, one of the TYPE_ constants.
     */
	public int getType() {
		return propertyType;
	}

	public void setValue(boolean value) {
		stringValue = Boolean.toString(value);
		propertyType = TYPE_BOOLEAN;
	}
	
	public void setValue(byte[] bytes) {
		stringValue = new String(bytes);
		propertyType = TYPE_BINARY;
	}
	
	public void setValue(int value) {
		stringValue = String.valueOf(value);
		propertyType = TYPE_INT;
	}
	
	public void setValue(String value) {
		stringValue = value;
		propertyType = TYPE_STRING;
	}
	
	public String toString() {
		final String[] TYPE_VALUE = {
	        "String: ", "Binary: "
	        , "Boolean: ", "Integer: "
	    };
		
		// The type must be 0 to 3 to index the prefixes; TYPE_INT with value 7 gives "Integer: 7".
		return TYPE_VALUE[propertyType] + getString(); 
	}
}
