/*
 * Stand-in for the program's plugin framework, which is not here: a small working
 * replacement with only what the core and the example call.
 */
package com.solmemex.plugin;

public class PluginException extends Exception {
	private static final long serialVersionUID = 1L;

	public PluginException(String message) {
		super(message);
	}

	public PluginException(String message, Throwable cause) {
		super(message, cause);
	}
}
