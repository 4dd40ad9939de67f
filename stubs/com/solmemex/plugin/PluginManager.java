/*
 * Stand-in for the program's plugin framework, which is not here: a small working
 * replacement with only what the core and the example call.
 */
package com.solmemex.plugin;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class PluginManager {
	private final PluginRegistry registry_ = new PluginRegistry();
	private final Map plugins_ = new HashMap();

	/**
	 * Makes the plugin in folder, described by its plugin.xml, known to this manager.
	 */
	public void publishPlugin(File folder) throws PluginException {
		registry_.publish(folder);
	}

	/**
	 * Creates and starts the plugin on the first call, then hands back the same instance.
	 */
	public synchronized Plugin getPlugin(String id) throws PluginException {
		Plugin plugin = (Plugin) plugins_.get(id);
		if (plugin == null) {
			PluginRegistry.Descriptor descriptor = registry_.getDescriptor(id);
			try {
				Class pluginClass = descriptor.getPluginClassLoader().loadClass(descriptor.className_);
				plugin = (Plugin) pluginClass.getConstructor(PluginManager.class, IPluginDescriptor.class).newInstance(this, descriptor);
			} catch (Exception e) {
				throw new PluginException("cannot create the plugin " + id, e);
			}
			plugins_.put(id, plugin);
			plugin.doStart();
		}
		return plugin;
	}
}
