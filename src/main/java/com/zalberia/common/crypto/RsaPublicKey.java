/*
 * Decodes the Base64 text once in the constructor and keeps the raw bytes in a public final field.
 */
package com.zalberia.common.crypto;

import android.util.Base64;

/**
 * An RSA public key given as Base64 of X.509 SubjectPublicKeyInfo; keyBytes holds it decoded.
 */
public class RsaPublicKey {
    public final byte[] keyBytes;

    public RsaPublicKey(String publicKey) {
        keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
    }
}
