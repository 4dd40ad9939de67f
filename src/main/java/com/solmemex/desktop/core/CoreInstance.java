/*
 * Holds one lazily created process-wide object that keeps the registered user interface; the first
 * registerUI call fixes it, later calls only print a message, and getUI returns null before
 * registration.
 */
package com.solmemex.desktop.core;

import com.solmemex.desktop.core.service.ui.IUserInterface;

public final class CoreInstance {
	private IUserInterface uiInterface_;
	
	private CoreInstance() {
		
	}
	
	private static CoreInstance INSTANCE_ = null;
	public static CoreInstance getCoreInstance() {
		if (INSTANCE_ == null) {
			INSTANCE_ = new CoreInstance();
		}
		
		return INSTANCE_;
	}
	
	/**
	 * register an UI instance to the Solmemex
	 * @param ui
	 */
	public void registerUI(IUserInterface ui) {
		if (uiInterface_ == null) {
			uiInterface_ = ui;
		} else {
			System.out.println("UI has already been registered!");
		}
	}

	public IUserInterface getUI() {
		return uiInterface_;
	}
}
