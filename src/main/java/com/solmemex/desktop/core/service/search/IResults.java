/*
 * Contract for a search result that collects documents, exposes them per MIME type as galleries
 * and panes, and reports keyword, search time and count.
 */
package com.solmemex.desktop.core.service.search;

import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.doc.Gallery;
import com.solmemex.desktop.core.service.doc.IDocument;

/**
 * Query result.
 * 
 *  
 */
public interface IResults {

	public void add(IDocument doc);

	public String getKeyword();

	public int length();

	public void rank();

	public long getSearchTime();

	public int getDocCount();

	public Panes getPanes();

	public Pane getPane(MimeType mimeType);

	public Gallery getDocs(MimeType mimeType);
}
