package com.solmemex.desktop.core.service.parser;

import com.solmemex.desktop.core.service.MimeType;

public interface IParser extends Parsable {
	/**
	 * decide if the parser can parse a file by its extension name
	 * 
	 * @param extname the extension name of a file without the .
	 * @return true if the parser can parse a file with the specified extension name
	 */
	boolean accept(final String extname);

	void parse(final String fullpath, IIndexVisitor visitor) throws ParseException;
	String[] outline(final String fullpath, final String cntype);
	DetailData details(final String fullpath, final String cntype);
	PreviewData preview(final String fullpath, final String cntype);
	
	/**
	 * get the summary of an indexed doc
	 * @param query 
	 */
	String summary(final String query);
	
	/**
	 * @return the mimeType parsed by the parser
	 */
	MimeType getMimeType();
}
