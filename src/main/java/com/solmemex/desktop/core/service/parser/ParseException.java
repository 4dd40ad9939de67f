package com.solmemex.desktop.core.service.parser;

/**
 * Exception for parser
 */
public class ParseException extends Exception {
	private static final long serialVersionUID = 3257009834699404086L;

	/**
	 * Constructs <code>ParseException</code> with the specified detail message.
	 * 
     * @param s
	 */
	public ParseException(String s) {
		super(s);
	}
}
