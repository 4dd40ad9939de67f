/*
 * Names the searchable fields of an indexed document, each with a weight; getDocFields lists the
 * six weighted fields and leaves out the full path and URI, which carry zero weight.
 */
package com.solmemex.desktop.core.service.doc;

/**
 * Field from a Document loaded from Lucene. 
 */
public final class DocField {
	public static final DocField TITLE = new DocField("title", 2.5f);
	public static final DocField MIMETYPE = new DocField("mimetype", 2.5f);
	public static final DocField MAJOR_KEYWORDS = new DocField("majorkeywords", 3.f);
	public static final DocField MINOR_KEYWORDS = new DocField("minorkeywords", 2.5f);
	public static final DocField PROPERTIES = new DocField("properties", 1.75f);
	public static final DocField TEXT = new DocField("text", 1.f);
	
	public static final DocField FULL_PATH = new DocField("fullpath", 0.f);
	public static final DocField URI = new DocField("uri", 0.f);
	
	private String fieldName_;
	private float boost_;

	private DocField(final String name, final float boost) {
		fieldName_ = name;
		boost_ = boost;
	}
	
	public float getBoost() {
		return boost_;
	}
	
	public String toString() {
		return fieldName_;
	}
	
	/**
	 * Builds a new array on each call, so callers can change it without affecting others; the
	 * order is title, mimetype, major and minor keywords, properties, text.
	 */
	public static DocField[] getDocFields() {
		DocField[] fields = new DocField[6];
		fields[0] = TITLE;
		fields[1] = MIMETYPE;		
		fields[2] = MAJOR_KEYWORDS;
		fields[3] = MINOR_KEYWORDS;
		fields[4] = PROPERTIES;
		fields[5] = TEXT;
		
		return fields;
	}
}
