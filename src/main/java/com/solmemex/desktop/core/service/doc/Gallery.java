package com.solmemex.desktop.core.service.doc;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * For gathering all Docs in a same MimeType
 */
public final class Gallery {
	// the IDocument list
	private List docs_;
	
	public Gallery() {
		this(10);
	}
	
	public Gallery(int docSize) {
		docs_ = new ArrayList(docSize);
	}
	
	public void add(IDocument doc) {
		docs_.add(doc);
	}
	
	public int getDocCount() {
		return docs_.size();
	}
	
	public IDocument get(int index) {
		return (IDocument) docs_.get(index);
	}
}
