/*
 * Stand-in for the program's plugin framework, which is not here: a small working
 * replacement with only what the core and the example call.
 */
package com.solmemex.plugin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public abstract class Plugin {
	private final PluginManager manager_;
	private final IPluginDescriptor descriptor_;
	private Properties resources_;

	public Plugin(PluginManager manager, IPluginDescriptor descriptor) {
		manager_ = manager;
		descriptor_ = descriptor;
	}

	protected abstract void doStart();

	protected abstract void doStop();

	public PluginManager getManager() {
		return manager_;
	}

	public IPluginDescriptor getDescriptor() {
		return descriptor_;
	}

	public String getPluginPath() {
		return descriptor_.getLocation().getPath();
	}

	/**
	 * @return the value of key in the plugin folder's plugin.properties, or the key itself
	 */
	public synchronized String getResourceString(String key) {
		if (resources_ == null) {
			resources_ = new Properties();
			try (InputStream in = new FileInputStream(new File(descriptor_.getLocation(), "plugin.properties"))) {
				resources_.load(in);
			} catch (IOException e) {
				// a plugin without plugin.properties answers with its keys
			}
		}
		return resources_.getProperty(key, key);
	}
}
