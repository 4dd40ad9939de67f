/*
 * Declares a startable, stoppable indexing job with progress listeners and a running check.
 */
package com.solmemex.desktop.core.service.index;

public interface IIndexService {
	void addProgressListener(IndexingListener listener);
	void removeProgressListener(IndexingListener listener);
	
	void start();
	void stop();
	
	boolean isRunning();
}
