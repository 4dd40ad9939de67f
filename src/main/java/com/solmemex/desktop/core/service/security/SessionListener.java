/*
 * Callbacks fired when the security session expires or restarts.
 */
package com.solmemex.desktop.core.service.security;

/**
 * 安全会话的监听接口
 * 
 *  
 */
public interface SessionListener {

	public void sessionExpired();

	public void sessionReset();
}
