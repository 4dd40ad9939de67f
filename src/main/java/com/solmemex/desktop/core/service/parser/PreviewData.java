package com.solmemex.desktop.core.service.parser;

/**
 * 
 * a captured screen shot of the indexing element to show on a DetailPage when users are interested
 */
public class PreviewData {
	// the screen shot's path
	private String srcPath_;
	
	public PreviewData(final String path) {
		srcPath_ = path;
	}
	
	public String getPath() {
		return srcPath_;
	}
}
