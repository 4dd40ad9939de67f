package com.solmemex.desktop.core.service.render;

import com.solmemex.desktop.core.service.search.Pane;

/**
 * 渲染Pane
 * 
 *  
 */
public interface IPaneRender {

	/**
	 * 从该Pane中渲染每一篇。
	 * @param pane
	 * @return
	 */
	public Object render(Pane pane);

	/**
	 * 从该Pane中渲染指定数量的文档。
	 * @param pane
	 * @param startIndex
	 * @param count
	 * @return
	 */
	public Object render(Pane pane, int startIndex, int count);
	
	/*
	 * Return any serial index mapping.
	 */
	public String getSerialNumber();
}
