/*
 * Pairs one MIME type with the gallery of documents of that type. Neither field is reassigned
 * after construction, and Results builds one pane per type in rank.
 */
package com.solmemex.desktop.core.service.search;

import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.desktop.core.service.doc.Gallery;

/**
 * 按照类型进行分类的文档
 *  
 */
public class Pane {
	private MimeType mimeType_;
	private Gallery gallery_;

	public Pane(MimeType mimeType, Gallery gallery) {
		this.mimeType_ = mimeType;
		this.gallery_ = gallery;
	}

	public MimeType getMimeType() {
		return mimeType_;
	}

	public Gallery getGallery() {
		return gallery_;
	}

}
