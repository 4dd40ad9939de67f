package com.solmemex.desktop.core.service.doc;

import com.solmemex.desktop.core.service.MimeType;

/**
 * 
 * Corresponding to a Document in the IndexFile
 * A wrapper of a Document object loaded from Lucene(but not its dependency)
 */
public interface IDocument {
	MimeType getMimeType();
	String get(DocField field);
}
