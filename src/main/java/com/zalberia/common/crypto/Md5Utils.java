/*
 * Computes MD5 digests and renders byte arrays as lowercase hexadecimal, two characters per byte.
 */
package com.zalberia.common.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Utils {
    public static byte[] digest(byte[] content) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        digest.update(content);
        return digest.digest();
    }

    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer("");
        for (int offset = 0; offset < bytes.length; offset++) {
            // Java bytes are signed, so adding 256 maps -1 to 255 before formatting. Values under
            // 16 get a leading 0, so 10 becomes "0a" rather than "a". An empty array gives "".
            int i = bytes[offset];
            if (i < 0)
                i += 256;
            if (i < 16)
                sb.append("0");
            sb.append(Integer.toHexString(i));
        }
        return sb.toString();
    }
}
