/*
 * Encrypts data with an RSA public key supplied as Base64 text. The input is split into 245-byte
 * blocks, each block is encrypted separately with PKCS#1 padding, and the ciphertexts are
 * concatenated. The constructor decodes both keys once. Each call to encrypt rebuilds the key
 * factory, public key and cipher, and reads only the public key.
 */
package com.zalberia.common.crypto;

import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * 使用Base64编码密钥的RSA加密
 */
public class RsaEncryptor {

	private final String algorithm = "RSA";
	private final String provider = "BC";// bouncy castle
	private final byte[] publicKey;

	/**
	 * Either key may be null, and the matching field then stays null. Otherwise Base64.DEFAULT
	 * decoding turns the text into the encoded key bytes kept for later calls.
	 */
	public RsaEncryptor(String publicKey, String privateKey) {
		if (publicKey != null)
			this.publicKey = Base64.decode(publicKey, Base64.DEFAULT);
		else
			this.publicKey = null;
		if (privateKey != null)
			this.privateKey = Base64.decode(privateKey, Base64.DEFAULT);
		else
			this.privateKey = null;

	}

	private final byte[] privateKey;

	/**
	 * RSA公钥分块加密数据
	 * 
	 * @throws IOException
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 * @throws InvalidKeySpecException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws NoSuchPaddingException
	 */
	public byte[] encrypt(byte[] data) throws IOException, InvalidKeyException,
			NoSuchAlgorithmException, NoSuchProviderException,
			InvalidKeySpecException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		// publicKey must hold an X.509 SubjectPublicKeyInfo encoding, or generatePublic throws
		// InvalidKeySpecException.
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
		KeyFactory keyFactory;
		// On API levels 17 through 27 the key factory is requested from the provider named "BC".
		// On every other level the platform default provider is used.
		if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			keyFactory = KeyFactory.getInstance(algorithm, provider);
		} else {
			keyFactory = KeyFactory.getInstance(algorithm);
		}
		PublicKey pubKey = keyFactory.generatePublic(keySpec);
		Cipher cipher = Cipher.getInstance(algorithm+"/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, pubKey);
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// With a 2048-bit key, 245 is the largest block PKCS#1 v1.5 padding allows (256 bytes
		// minus 11). Each block yields one modulus-sized output, so 500 bytes read as 245, 245 and
		// 10 produce 768 bytes of ciphertext.
		byte[] b = new byte[245]; // 每次加密的明文块
		int read;
		// doFinal runs once per block, so the cipher resets after each one. An empty input ends
		// the loop at once and returns an empty array.
		while ((read = bais.read(b)) != -1) {
			baos.write(cipher.doFinal(b, 0, read));
		}
		return baos.toByteArray();

	}
}
