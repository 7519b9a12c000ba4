/*
 * Decrypts AES data in CBC mode with PKCS5 padding, using a caller-supplied raw key and an IV
 * fixed in the code, and returns the plaintext with its padding removed.
 */
package com.zalberia.common.crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

	public static byte[] decrypt(byte[] encryptedData, byte[] key)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		// The key bytes are used as given, so they must be a valid AES key length (16, 24 or 32
		// bytes) or init throws InvalidKeyException.
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

		// The IV is the bytes of a fixed 16-character literal, so the data must have been
		// encrypted with that same IV.
		cipher.init(Cipher.DECRYPT_MODE, skeySpec,
				new IvParameterSpec("16-Bytes--String".getBytes()));

		byte[] dataLen = cipher.doFinal(encryptedData);
		return dataLen;
	}
}
