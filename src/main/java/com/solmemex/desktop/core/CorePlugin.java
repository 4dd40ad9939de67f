package com.solmemex.desktop.core;

import com.solmemex.plugin.IPluginDescriptor;
import com.solmemex.plugin.Plugin;
import com.solmemex.plugin.PluginManager;

/**
 * The main plugin class to be used in the desktop workbench.
 */
public final class CorePlugin extends Plugin {
	// The shared instance.
	private static CorePlugin INSTANCE_ = null;
	
	public static Plugin getInstance() {
		return INSTANCE_;
	}

	/**
	 * The constructor.
	 */
	public CorePlugin(PluginManager pluginManager, IPluginDescriptor descriptor) {
		super(pluginManager, descriptor);
		
		INSTANCE_ = this;
	}

	/**
	 * This method is called upon plug-in activation
	 */
	protected void doStart() {
	}

	/**
	 * This method is called when the plug-in is stopped
	 */
	protected void doStop() {
	}
	
	public static String getString(String key) {
		return INSTANCE_.getResourceString(key);
	}
}
