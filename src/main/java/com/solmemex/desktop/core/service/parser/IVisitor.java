/*
 * Declares callbacks marking a document's start and end and the parse's completion.
 */
package com.solmemex.desktop.core.service.parser;

public interface IVisitor {
	void newDocument();
	void endDocument();
	void parseDone();
}
