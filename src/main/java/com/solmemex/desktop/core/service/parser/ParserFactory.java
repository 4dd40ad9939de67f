/*
 * Finds a parser for a path by loading one proxy per extension connected to the core plugin's
 * "Parser" extension point and returning the first proxy whose accept test passes; the proxies are
 * kept in a shared static list.
 */
package com.solmemex.desktop.core.service.parser;

import com.solmemex.desktop.core.CorePlugin;
import com.solmemex.plugin.IExtension;
import com.solmemex.plugin.IExtensionPoint;
import com.solmemex.plugin.IPluginDescriptor;
import com.solmemex.plugin.PluginException;
import com.solmemex.plugin.PluginManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ParserFactory {
	private static List parserList_ = null;
	
	/**
	 * Returns null if no proxy accepts the path, including when loading found no proxies.
	 */
	public static ParserProxy getParser(final String fullpath) {
		// load all parsers connected to the Parser extension point
		loadSupportedParsers();
		
		// find out if there are parsers which can parse the specified file
		ParserProxy ret = null;
		final int count = parserList_.size();
		for (int i = 0; i < count; i ++) {
			ParserProxy parser = (ParserProxy) parserList_.get(i);
			if (parser.accept(fullpath)) {
				ret = parser;
				break;
			}
		}
		
		// return the parser found, if any
		// else return null
		return ret;
	}
	
	private static void loadSupportedParsers() {
		// The list is replaced on every call, so the proxies and the parsers they cache are
		// rebuilt on each lookup.
		parserList_ = new ArrayList();
		PluginManager pManager = CorePlugin.getInstance().getManager();
		try
        {
			IPluginDescriptor descriptor = pManager.getPlugin("com.solmemex.desktop.core").getDescriptor();
            IExtensionPoint solmemexXP = descriptor.getRegistry().getExtensionPoint(descriptor.getId(), "Parser");
            Collection connectedExts = solmemexXP.getConnectedExtensions();
            for (Iterator i = connectedExts.iterator(); i.hasNext();)
            {
            	IExtension ext = (IExtension) i.next();
            	ParserProxy proxy = ParserProxy.createParserProxy(ext);
            	parserList_.add(proxy);
            }
        }
        catch(PluginException e)
        {
            // Proxies added before the failure stay in the list.
            e.printStackTrace();
        }
	}
}
