/*
 * Stand-in for the program's plugin framework, which is not here: a small working
 * replacement with only what the core and the example call.
 */
package com.solmemex.plugin;

import java.util.Collection;

public interface IExtensionPoint {
	/**
	 * @return the IExtensions that published plugins declare for this point
	 */
	Collection getConnectedExtensions();
}
