package com.solmemex.desktop.core.service.render;

import com.solmemex.desktop.core.service.search.Panes;

/**
 * 渲染Panes
 * 
 *  
 */
public interface IPanesRender {
	/**
	 * Render each pane within Panes.
	 * 
	 */
	public Object render(Panes panes);

	public String getSerialNumberList();
}
