/*
 * Stand-in for the program's plugin framework, which is not here: a small working
 * replacement with only what the core and the example call.
 */
package com.solmemex.plugin;

public interface IExtension {
	/**
	 * @return the parameter of that name in plugin.xml, or null
	 */
	Parameter getParameter(String name);

	IPluginDescriptor getDeclaringPluginDescriptor();

	final class Parameter {
		private final String value_;

		public Parameter(String value) {
			value_ = value;
		}

		public String valueAsString() {
			return value_;
		}
	}
}
