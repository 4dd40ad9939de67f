/*
 * Ordered list of panes, kept in insertion order, with lookup by position or by MIME type.
 */
package com.solmemex.desktop.core.service.search;

import com.solmemex.desktop.core.service.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * 按照类型进行分类
 *  
 */
public final class Panes {

	public List panes_;

	public Panes() {
		panes_ = new ArrayList();
	};

	public void add(Pane pane) {
		panes_.add(pane);
	}

	public Pane getPane(int index) {
		return (Pane) panes_.get(index);
	}

	/**
	 * Returns the first pane whose type is the same MimeType object, compared by reference and not
	 * by equals, or null when none matches.
	 */
	public Pane getPane(MimeType mimeType) {
		int size = size();
		for (int i = 0; i < size; i++) {
			Pane pane = this.getPane(i);
			if (pane.getMimeType() == mimeType)
				return pane;
		}
		return null;
	}

	public int size() {
		return panes_.size();
	}
}
