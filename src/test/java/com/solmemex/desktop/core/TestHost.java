package com.solmemex.desktop.core;

import com.solmemex.plugin.Plugin;
import com.solmemex.plugin.PluginException;
import com.solmemex.plugin.PluginManager;

import java.io.File;

/**
 * Loads the core and the example C parser plugin as the start does, once for all tests.
 */
public final class TestHost {
	private static Plugin core_;

	public static synchronized Plugin core() throws PluginException {
		if (core_ == null) {
			PluginManager manager = new PluginManager();
			manager.publishPlugin(new File("src/main/resources"));
			manager.publishPlugin(new File("example/cparser"));
			core_ = manager.getPlugin("com.solmemex.desktop.core");
		}
		return core_;
	}
}
