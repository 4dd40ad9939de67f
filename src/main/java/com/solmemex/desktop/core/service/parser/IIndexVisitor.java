package com.solmemex.desktop.core.service.parser;

import com.solmemex.desktop.core.service.AttentionRule;
import com.solmemex.desktop.core.service.MimeType;

/**
 * how doc are indexed are decided by the IIndexVisitor
 */
public interface IIndexVisitor extends IVisitor {
	void setMimetype(MimeType mimetype);
	void addURI(String uri);
	void addText(String text);
	void addTitle(String title);
	void addProperties(String name, String propValue, AttentionRule attentionRule);
}
