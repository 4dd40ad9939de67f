package com.solmemex.desktop.core.service.parser;

import com.solmemex.plugin.IPluginDescriptor;
import com.solmemex.plugin.Plugin;
import com.solmemex.plugin.PluginManager;

/**
 * 
 * 
 * A basic implementation for a IParser
 * 
 * a non-java(or a plugins not developed using Cerebrum) parser
 * should write a subclass of AbstractParser
 */
public abstract class AbstractParser extends Plugin implements IParser {
	public AbstractParser(PluginManager manager, IPluginDescriptor descriptor) {
		super(manager, descriptor);
	}
	
	protected void doStart() {		
	}
	
	protected void doStop() {
	}
	
	public void parse(final String fullpath, IIndexVisitor visitor) throws ParseException {
		visitor.setMimetype(getMimeType());
		doParse(fullpath, visitor);
	}

	/**
	 * Parse the shadow file into a Document in lucene
	 * the content of the Document should be set in the visitor
	 * 
	 * @param fullpath
	 * @param visitor
	 * @throws ParseException
	 */
	protected abstract void doParse(final String fullpath, IIndexVisitor visitor) throws ParseException;

	public String summary(String string) {
		return "";
	}
}
