/*
 * Contract for running a keyword search and registering listeners for its outcome.
 */
package com.solmemex.desktop.core.service.search;

public interface ISearchService {
	public void addSearchListener(SearchListener listener);

	public void removeSearchListener(SearchListener listener);
	
	public void search(String key);
}
