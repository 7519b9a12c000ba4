/*
 * A variant of ApiRequest whose body is an RSA-encrypted, Base64-encoded signature of the request
 * JSON, and whose 200 replies are Base64 AES ciphertext. The MD5 of the request JSON, computed in
 * getBody, is the key for decrypting the reply, so getBody must run before parseNetworkResponse on
 * the same instance. After decryption, the parent's normal parsing takes over.
 */
package com.zalberia.common.network;

import android.app.Dialog;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.dalderen.ljj.log.LogHelper;
import com.zalberia.AppConfig;
import com.zalberia.common.crypto.AesUtils;
import com.zalberia.common.crypto.Md5Utils;
import com.zalberia.common.crypto.RsaEncryptor;
import com.zalberia.common.callback.result.UploadResult;
import com.zalberia.common.utils.SignUtils;

import java.io.UnsupportedEncodingException;

public class EncryptedRequest extends ApiRequest {

    private RsaEncryptor rsaEncoded;
    private byte[] md5;

    /**
     * Read once when the class loads; a system property overrides the configured key.
     */
    public static String publicKey = System.getProperty("app.rsaPublicKey", AppConfig.rsaPublicKey);

    public EncryptedRequest(int method, String url, Response.ErrorListener listener, Dialog dialog) {
        super(method, url, listener, dialog);
        rsaEncoded = new RsaEncryptor(publicKey, null);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        String json = JSON.toJSONString(request);

        byte[] encrypted;
        try {
            byte[] jsonBytes;
            try {
                jsonBytes = json.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                jsonBytes = json.getBytes();
            }
            // Kept on the instance as the AES key for this request's reply.
            md5 = Md5Utils.digest(jsonBytes);

            String sign = SignUtils.sign(json);

            byte[] signBytes;
            try {
                signBytes = sign.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                signBytes = sign.getBytes();
            }
            // The body is built from the signature string alone, not from the JSON bytes.
            encrypted = rsaEncoded.encrypt(signBytes);

        } catch (Exception e) {
            LogHelper.error("数据加密失败", "", e);
            // Any failure while hashing, signing or encrypting fails the request with an
            // AuthFailureError before anything is sent.
            throw new AuthFailureError("数据加密失败！", e);
        }
        encrypted =  Base64.encode(encrypted, Base64.DEFAULT);
        LogHelper.debug("加密后的内容：", new String(encrypted));
        return encrypted;
    }

    @Override
    protected Response<ApiResponse> parseNetworkResponse(NetworkResponse response) {
        // Other statuses are passed on undecrypted, and the parent turns them into a CodeResult.
        if (response.statusCode == 200) {//解密
            try {
                LogHelper.debug("接到，加密内容", new String(response.data));
                byte[] decrypted = AesUtils.decrypt(Base64.decode(response.data, Base64.DEFAULT), md5);
                // A new NetworkResponse is built because the data array is replaced; the status,
                // headers and timing are kept.
                response = new NetworkResponse(response.statusCode, decrypted, response.headers, response.notModified, response.networkTimeMs);
            } catch (Exception e) {
                LogHelper.error("--MLog", "解密失败！", e);
                // Unlike a parse failure in the parent, a decryption failure shows no toast.
                return Response.error(new UploadResult());
            }

        }
        return super.parseNetworkResponse(response);
    }
}
