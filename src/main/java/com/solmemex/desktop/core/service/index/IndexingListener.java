package com.solmemex.desktop.core.service.index;

/**
 * Progress listener for indexing operation
 */
public interface IndexingListener {
	/**
	 * Called when a file is on index
	 * 
	 * @param path - full path(URI) of the file on indexing
	 * @param current - files have been indexed 
	 * @param total - total files should be indexed
	 */
	void indexNewFile(String path, long current, long total);
	
	/**
	 * Called when indexing is done
	 * 
	 * @param indexedFile - files have been indexed
	 * @param indexableFile - total files should be indexed
	 * @param timeSpent - the time spent on the indexing operation
	 */
	void indexDone(long indexedFile, long indexableFile, long timeSpent);
}
