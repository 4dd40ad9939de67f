/*
 * Stand-in for the program's plugin framework, which is not here: a small working
 * replacement with only what the core and the example call.
 */
package com.solmemex.plugin;

import java.io.File;

public interface IPluginDescriptor {
	String getId();

	PluginRegistry getRegistry();

	ClassLoader getPluginClassLoader();

	/**
	 * @return the plugin's folder, which holds its plugin.xml
	 */
	File getLocation();
}
