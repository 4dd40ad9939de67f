/*
 * Keeps the security switch and the password in one user preference value, and the session length
 * in another. The stored value is a flag character followed by the password, encoded through
 * DESCipher. While nothing is stored, the default constant stands in, which means the policy is
 * enabled with that default as the password. Disabling the policy or setting a password goes
 * through AccessController; enabling does not.
 */
package com.solmemex.desktop.core.service.security;

import java.util.prefs.Preferences;

/**
 * 安全性策略
 * 
 *  
 */
public final class SecurityPolicy {
	private static Preferences SecurityPref = Preferences.userNodeForPackage(SecurityPolicy.class);

	private static String DEFAULT_PASSWORD = "solmemex";

	private static String PASS_KEY = "javavm";

	/**
	 * 5 * 60 * 1000 = 300000 ms, a five-minute session when no interval is stored.
	 */
	private static long DEFAULT_INTERVAL = 5 * 60 * 1000;

	public static boolean getSecurityPolicyEnabled() {
		String pass = SecurityPref.get(PASS_KEY, DEFAULT_PASSWORD);
		if (pass.equals(DEFAULT_PASSWORD)) {
			return true;
		}

		DESCipher descipher = DESCipher.getInstance();
		// Only a decoded value starting with the 0 flag disables the policy; any other value
		// counts as enabled.
		if (descipher.dcipher(pass).startsWith("0")) {
			return false;
		}
		return true;
	}

	public static boolean enableSecurityPolicy(final boolean enable) {
		final ISecurityAction action = new ISecurityAction() {
			public void run() {
				String regPass = getRegisteredPassword();
				registerPassword(enable, regPass);
			}
		};

		if (!enable) {
			return AccessController.doPrivileged(action);
		}
		action.run();
		// Enabling ends any running session, so the next privileged action asks for the password
		// again.
		SecuritySession.getSecuritySession().expireManually();
		return true;
	}

	public static long getSessionInterval() {
		return SecurityPref.getLong("interval", DEFAULT_INTERVAL);
	}

	public static void setSessionInterval(long interval) {
		SecurityPref.putLong("interval", interval);
	}

	static String getRegisteredPassword() {
		String encryptPass = SecurityPref.get(PASS_KEY, DEFAULT_PASSWORD);
		if (encryptPass.equals(DEFAULT_PASSWORD)) {
			return encryptPass;
		}
		String decrypt = DESCipher.getInstance().dcipher(encryptPass);
		// Drops the flag character, so a decoded "1abc" gives "abc".
		return decrypt.substring(1);
	}

	private static void registerPassword(boolean enable, String src) {
		if (enable) {
			// The flag must come first, because getSecurityPolicyEnabled reads the first character
			// and getRegisteredPassword strips it.
			src = "1" + src;
		} else {
			src = "0" + src;
		}
		
		String enPass = DESCipher.getInstance().ecipher(src);
		SecurityPref.put(PASS_KEY, enPass);
	}

	public static void registerPassword(final String newPass) {
		AccessController.doPrivileged(new ISecurityAction() {
			public void run() {
				registerPassword(true, newPass);
			}
		});
	}
}
