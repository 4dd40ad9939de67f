/*
 * Stand-in for the program's plugin framework, which is not here: a small working
 * replacement with only what the core and the example call.
 */
package com.solmemex.plugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * What the published plugin.xml files declare: the plugins, their extension points and extensions.
 */
public final class PluginRegistry {
	private final Map descriptors_ = new HashMap();
	private final List extensions_ = new ArrayList();

	synchronized void publish(File folder) throws PluginException {
		Element root;
		try {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(folder, "plugin.xml")).getDocumentElement();
		} catch (Exception e) {
			throw new PluginException("cannot read " + folder + File.separator + "plugin.xml", e);
		}
		Descriptor descriptor = new Descriptor(root.getAttribute("id"), root.getAttribute("class"), folder.getAbsoluteFile());
		NodeList points = root.getElementsByTagName("extension-point");
		for (int i = 0; i < points.getLength(); i++) {
			descriptor.points_.add(((Element) points.item(i)).getAttribute("id"));
		}
		NodeList extensions = root.getElementsByTagName("extension");
		for (int i = 0; i < extensions.getLength(); i++) {
			Element extension = (Element) extensions.item(i);
			Map parameters = new HashMap();
			NodeList list = extension.getElementsByTagName("parameter");
			for (int j = 0; j < list.getLength(); j++) {
				Element parameter = (Element) list.item(j);
				parameters.put(parameter.getAttribute("id"), new IExtension.Parameter(parameter.getAttribute("value")));
			}
			extensions_.add(new Extension(descriptor, extension.getAttribute("plugin-id"), extension.getAttribute("point-id"), parameters));
		}
		descriptors_.put(descriptor.getId(), descriptor);
	}

	synchronized Descriptor getDescriptor(String id) throws PluginException {
		Descriptor descriptor = (Descriptor) descriptors_.get(id);
		if (descriptor == null) {
			throw new PluginException("unknown plugin " + id);
		}
		return descriptor;
	}

	/**
	 * @return the point that plugin pluginId declares as pointId, or null
	 */
	public synchronized IExtensionPoint getExtensionPoint(final String pluginId, final String pointId) {
		Descriptor owner = (Descriptor) descriptors_.get(pluginId);
		if (owner == null || !owner.points_.contains(pointId)) {
			return null;
		}
		return new IExtensionPoint() {
			public Collection getConnectedExtensions() {
				List connected = new ArrayList();
				synchronized (PluginRegistry.this) {
					for (Iterator i = extensions_.iterator(); i.hasNext();) {
						Extension extension = (Extension) i.next();
						if (extension.pluginId_.equals(pluginId) && extension.pointId_.equals(pointId)) {
							connected.add(extension);
						}
					}
				}
				return connected;
			}
		};
	}

	final class Descriptor implements IPluginDescriptor {
		private final String id_;
		final String className_;
		private final File folder_;
		private final Set points_ = new HashSet();

		private Descriptor(String id, String className, File folder) {
			id_ = id;
			className_ = className;
			folder_ = folder;
		}

		public String getId() {
			return id_;
		}

		public PluginRegistry getRegistry() {
			return PluginRegistry.this;
		}

		public ClassLoader getPluginClassLoader() {
			return PluginRegistry.class.getClassLoader();
		}

		public File getLocation() {
			return folder_;
		}
	}

	private static final class Extension implements IExtension {
		private final IPluginDescriptor declaring_;
		private final String pluginId_;
		private final String pointId_;
		private final Map parameters_;

		private Extension(IPluginDescriptor declaring, String pluginId, String pointId, Map parameters) {
			declaring_ = declaring;
			pluginId_ = pluginId;
			pointId_ = pointId;
			parameters_ = parameters;
		}

		public Parameter getParameter(String name) {
			return (Parameter) parameters_.get(name);
		}

		public IPluginDescriptor getDeclaringPluginDescriptor() {
			return declaring_;
		}
	}
}
