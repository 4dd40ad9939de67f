/*
 * Contract that renders a whole result set and then shows it.
 */
package com.solmemex.desktop.core.service.render;

import com.solmemex.desktop.core.service.search.IResults;

public interface IResultRender {
	public Object render(IResults results);

	public void show();
}
