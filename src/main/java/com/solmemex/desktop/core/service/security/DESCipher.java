package com.solmemex.desktop.core.service.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES cipher for the password kept in the preferences; the key is the same in every run
 */
public final class DESCipher {
	private static final byte[] KEY = "sm.desk!".getBytes(StandardCharsets.US_ASCII);

	private static DESCipher INSTANCE_ = null;

	private SecretKey key_;

	private DESCipher() {
		try {
			key_ = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static DESCipher getInstance() {
		if (INSTANCE_ == null) {
			INSTANCE_ = new DESCipher();
		}
		return INSTANCE_;
	}

	/**
	 * @return src encrypted, as Base64 text
	 */
	public String ecipher(String src) {
		return Base64.getEncoder().encodeToString(crypt(Cipher.ENCRYPT_MODE, src.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * @return the text that ecipher was given
	 */
	public String dcipher(String src) {
		return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(src)), StandardCharsets.UTF_8);
	}

	private byte[] crypt(int mode, byte[] data) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode, key_);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
