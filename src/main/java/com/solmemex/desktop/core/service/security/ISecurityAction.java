/*
 * Unit of work handed to AccessController.doPrivileged and run once authorized.
 */
package com.solmemex.desktop.core.service.security;

/**
 * 安全
 * 
 *  
 */
public interface ISecurityAction {
	public void run();
}
