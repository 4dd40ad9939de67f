/*
 * Callback for a search: results when it finishes, or an error message.
 */
package com.solmemex.desktop.core.service.search;

public interface SearchListener {

	public void searchDone(IResults results);

	public void notifyError(String message);
	
}
