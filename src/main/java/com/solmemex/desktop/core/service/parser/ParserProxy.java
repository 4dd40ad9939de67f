/*
 * Stands in for a parser declared by a plugin extension, creating the real parser only when it is
 * first needed and forwarding each IParser call to it. The real parser is either the declaring
 * plugin itself, when its class is the declared parser class or a subclass, or a new instance of
 * that class. Both the parser and the icon path are cached in fields after the first successful
 * lookup.
 */
package com.solmemex.desktop.core.service.parser;

import com.solmemex.desktop.core.CorePlugin;
import com.solmemex.desktop.core.service.MimeType;
import com.solmemex.plugin.IExtension;
import com.solmemex.plugin.Plugin;
import com.solmemex.plugin.PluginManager;

import java.io.File;

/**
 * A proxy of the real parser for solmemex
 */
public class ParserProxy implements IParser {
	private IExtension extension_;
	private AbstractParser realParser_;
	private String iconPath_;
	
	private ParserProxy(IExtension extension) {
		extension_ = extension;
	}
	
	public static ParserProxy createParserProxy(IExtension extension) {
		return new ParserProxy(extension);
	}
	
	/**
	 * A missing or unreadable "icon" parameter is cached as the empty string, so the lookup is not
	 * retried.
	 */
	private String getIconPath() {
		if (iconPath_ == null) {
			try {
				iconPath_ = extension_.getParameter("icon").valueAsString();
			} catch (Exception e) {
				iconPath_ = "";
			}
		}
		
		return iconPath_;
	}
	
	/**
	 * Returns null when the declaring plugin is missing or any step throws; realParser_ then stays
	 * null, so the next call tries again.
	 */
	private AbstractParser getRealInstance() {
		if (realParser_ == null) {
			try {
				PluginManager manager = CorePlugin.getInstance().getManager();
				Plugin plugin = manager.getPlugin(
						extension_.getDeclaringPluginDescriptor().getId());
				if (plugin != null) {
					Class pluginClass = plugin.getClass();
					Class parserClass = extension_.getDeclaringPluginDescriptor()
						.getPluginClassLoader()
						.loadClass(extension_.getParameter("class").valueAsString());
					if (parserClass != null) {
						// reuse the plugin instance itself when it already is the declared parser class
						if (parserClass.isAssignableFrom(pluginClass)) {
							realParser_ = (AbstractParser) plugin;
						} else {
							// Uses the class's no-argument constructor.
							realParser_ = (AbstractParser) parserClass.newInstance();
						}
					}
				}
			} catch (Exception e) {
				return null;
			}
		} 
		
		return realParser_;
	}
	
	/* (non-Javadoc)
	 * @see com.solmemex.desktop.core.service.parser.IParser#accept(java.lang.String)
	 */
	public boolean accept(String extname) {
		// A parser that cannot be loaded accepts nothing, so the factory moves on to the next
		// proxy.
		boolean ret = false;
		
		IParser parser = getRealInstance();
		if (parser != null) {
			ret = parser.accept(extname);
		}
		
		return ret;
	}
	
	/* (non-Javadoc)
	 * @see com.solmemex.desktop.core.service.parser.IParser#parse(java.lang.String, com.solmemex.desktop.core.service.parser.IIndexVisitor)
	 */
	public void parse(String fullpath, IIndexVisitor visitor) throws ParseException {
		getRealInstance().parse(fullpath, visitor);
	}
	
	/* (non-Javadoc)
	 * @see com.solmemex.desktop.core.service.parser.IParser#outline(java.lang.String, java.lang.String)
	 */
	public String[] outline(String fullpath, String cntype)
	{
		return getRealInstance().outline(fullpath, cntype);
	}
	
	/* (non-Javadoc)
	 * @see com.solmemex.desktop.core.service.parser.IParser#details(java.lang.String, java.lang.String)
	 */
	public DetailData details(String fullpath, String cntype) {
		return getRealInstance().details(fullpath, cntype);
	}
	
	/* (non-Javadoc)
	 * @see com.solmemex.desktop.core.service.parser.IParser#preview(java.lang.String, java.lang.String)
	 */
	public PreviewData preview(String fullpath, String cntype) {
		return getRealInstance().preview(fullpath, cntype);
	}
	
	/* (non-Javadoc)
	 * @see com.solmemex.desktop.core.service.parser.IParser#summary(java.lang.String)
	 */
	public String summary(String query) {
		return getRealInstance().summary(query);
	}
	
	/**
	 * @return the icon path inside the real parser's plugin directory
	 */
	public String icon() {
		// Joins the real parser's plugin path and the icon parameter with the platform separator;
		// for example, "plugins/mp3" and "icons/x.png" give "plugins/mp3/icons/x.png" on Unix, and
		// an empty icon leaves a trailing separator.
		String pluginPath = getRealInstance().getPluginPath();
		return pluginPath + File.separator + getIconPath();
	}
	
	/* (non-Javadoc)
	 * @see com.solmemex.desktop.core.service.parser.IParser#getMimeType()
	 */
	public MimeType getMimeType() {
		return getRealInstance().getMimeType();
	}
}
