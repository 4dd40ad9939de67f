package com.solmemex.desktop.core.service;

import com.solmemex.desktop.core.CorePlugin;

/**
 * 
 * A string value(?) is associated with the MimeType used to indentify the MimeType.
 */
public final class MimeType implements Comparable {
	// a music file
	public static final MimeType MUSIC = new MimeType("Music");
	
	// a instant message conversation
	public static final MimeType IM = new MimeType("IM");
	
	// a picture file
	public static final MimeType PICTURE = new MimeType("Picture");
	
	// an email
	public static final MimeType EMAIL = new MimeType("Email");
	
	// a short text message(sms?)
	public static final MimeType TEXT = new MimeType("Text");
	
	// a common used file
	// treat any file not belongs to the others as a FILE
	public static final MimeType FILE = new MimeType("File");
	
	public static MimeType getMimeType(String name) {
		if (name.equals(MUSIC.toString())) {
			return MUSIC;
		} else if (name.equals(IM.toString())) {
			return IM;
		} else if (name.equals(PICTURE.toString())) {
			return PICTURE;
		} else if (name.equals(EMAIL.toString())) {
			return EMAIL;
		} else if (name.equals(TEXT.toString())) {
			return TEXT;
		} else if (name.equals(FILE.toString())) {
			return FILE;
		}
		
		return null; 
	}
	
	private static final int MIN_HOT = 5;
	private static final int MAX_HOT = 10;
	private static final int RECORD_PER_PAGE = 10;
	
	private String type_;
	
	// how hot a section is?
	// more hot more doc should be rendered for the section(give more attention)
	private int hot_;
	
	// how many doc should be rendered in a Gallery
	private int docsPerPage_;
	
	private MimeType(final String type) {
		type_ = type;
		
		hot_ = MIN_HOT;
		docsPerPage_ = RECORD_PER_PAGE;
	}
	
	public void hot() {
		if (hot_ < MAX_HOT) {
			hot_ ++;
		}
	}
	
	public void freeze() {
		if (hot_ > MIN_HOT) {
			hot_ --;
		}
	}
	
	public int getDocsPerPage() {
		return docsPerPage_;
	}
	
	public int getDocsPerSection() {
		return hot_;
	}
	
	public int compareTo(Object m) {
		return type_.compareTo(((MimeType)m).type_);
	}
	
	public String toString() {
		return type_;
	}
	
	public String getDisplayName() {
		return CorePlugin.getString(("mimetype." + type_).toLowerCase());
	}
}
