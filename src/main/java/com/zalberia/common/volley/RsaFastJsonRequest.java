/*
 * The md5 field links the two steps: getBody sets it while building the encrypted body, and
 * parseNetworkResponse uses it as the AES key. So each instance can decrypt only the reply to the
 * body it sent itself, and getBody must run before parsing. Non-200 replies skip decryption and go
 * straight to the parent's checks.
 */
package com.zalberia.common.volley;

import android.app.Dialog;
import android.os.Build;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.zalberia.common.crypto.RsaPublicKey;
import com.zalberia.common.callback.result.UploadResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
* 请求体先取MD5，再用RSA公钥分段加密后Base64编码；
* 响应先Base64解码，再以该MD5作为AES密钥解密。
*/
public class RsaFastJsonRequest extends FastJsonRequest {

    private RsaPublicKey rsaEncoded;
    private byte[] md5;

	public RsaFastJsonRequest(int method, String url, Response.ErrorListener listener, Dialog dialog) {
		super(method, url, listener, dialog);
		// publicKey is an instance field initializer, which Java runs after super() and before
		// this line, so it is already set here.
		rsaEncoded = new RsaPublicKey(publicKey);
	}
    
	@Override
    public byte[] getBody() throws AuthFailureError {
    	String source = JSON.toJSONString(request);
    	byte[] data = null;
    	// 加密(先md5,然后rsa加密)
    	try {
    		try {
    			data = source.getBytes("UTF-8");
    		} catch (UnsupportedEncodingException e1) {
    			// UTF-8 is a charset every Java platform must provide, so this fallback is not
    			// expected to run.
    			data = source.getBytes();
    		}
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            // MD5 yields 16 bytes, which later serve as a 128-bit AES key.
            this.md5 = messageDigest.digest();

            byte[] decoded = rsaEncoded.keyBytes;
            X509EncodedKeySpec pubKey = new X509EncodedKeySpec(decoded);
            KeyFactory keyFactory = null;
			// API levels 17 to 27 ask for the BC provider by name; other levels take the platform
			// default.
			if (Build.VERSION.SDK_INT > 16 && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
				keyFactory = KeyFactory.getInstance("RSA", "BC");
			}else {
				keyFactory = KeyFactory.getInstance("RSA");
			}
            PublicKey pubKeyGen = keyFactory.generatePublic(pubKey);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pubKeyGen);
            
            ByteArrayInputStream ins = new ByteArrayInputStream(data);
        	ByteArrayOutputStream outs = new ByteArrayOutputStream();
        	// The plaintext is encrypted in chunks of at most 245 bytes, each through its own
        	// doFinal, and the cipher outputs are joined. For example, a 500-byte body goes in as
        	// 245, 245 and 10 bytes and comes out as three blocks.
        	byte[] buffer = new byte[245];
        	int len = 0;
        	while ((len = ins.read(buffer)) != -1) {
        		outs.write(cipher.doFinal(buffer, 0, len));
        	}
        	data = outs.toByteArray();
    	} catch (Exception e) {
    		// Any failure in the digest, key or cipher steps surfaces as an AuthFailureError, so
    		// the request fails instead of sending a body.
    		throw new AuthFailureError("数据加密失败！", e);
    	}
    	// base64 编码
    	data = Base64.encode(data, Base64.DEFAULT);
    	new String(data);
    	return data;
    }
	
	@Override
	protected Response<BaseResponse> parseNetworkResponse(NetworkResponse response) {
		if (response.statusCode == 200) {
			try {
				new String(response.data);
				byte[] data = Base64.decode(response.data, Base64.DEFAULT);
				// If md5 was never set, building the key throws and the catch returns an
				// UploadResult error.
				SecretKeySpec keySpec = new SecretKeySpec(md5, "AES");
				Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
				cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec("16-Bytes--String".getBytes()));
				data = cipher.doFinal(data);
				// The decrypted bytes replace the body while status, headers and timing are kept,
				// so the parent parses plain JSON.
				response = new NetworkResponse(response.statusCode, data, response.headers, response.notModified, response.networkTimeMs);
			} catch (Exception e) {
				return Response.error(new UploadResult());
			}
		}
		return super.parseNetworkResponse(response);
	}

	// 公钥
	String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoiZCkmNc7jI+viI3VpH2\n" +
    		"pKnK41xvpZcWliqeCDGBiCNi5ywEstW6cojPgnku66Cq8nB0MFWdGOCMVxmXhs2G\n" +
    		"ltmm84LXAAqOQAQJpeR2I+CnL+gcum2knw5U4v/5bg8xEuJCNolvwVEaArUZAw/L\n" +
    		"+KG4tfqtnhKC/cjYIQTqmiWWdL7wDjAMmdDBufDjiU5bJ1k8amO44ncnTd3jiWK5\n" +
    		"BuCZXtP57uTio1MqIzqfqX4LiDcwnoxqaYdaiMxI5gFIRAPzw85KXEid2z0IcOWH\n" +
    		"iwx+xHvwnY447J23PdeCpYSDmq3pmxNbVVD5PRAJSmVPlHBayNumtKcDJuBnfHVw\n" +
    		"SwIDAQAB";
}
