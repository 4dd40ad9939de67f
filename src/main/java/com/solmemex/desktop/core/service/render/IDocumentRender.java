/*
 * Contract for rendering one document, given a root path and view number.
 */
package com.solmemex.desktop.core.service.render;

import com.solmemex.desktop.core.service.doc.IDocument;

public interface IDocumentRender {
	public Object render(IDocument document, String rootPath, int viewNumber);
}
