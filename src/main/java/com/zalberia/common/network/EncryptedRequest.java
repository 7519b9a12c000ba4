package com.zalberia.common.network;

import android.app.Dialog;
import android.util.Base64;

import com.b.a.i;
import com.b.a.n;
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

    public static String publicKey = AppConfig.PUBLIC_KEY;

    public EncryptedRequest(int method, String url, n.a_2 listener, Dialog dialog) {
        super(method, url, listener, dialog);
        rsaEncoded = new RsaEncryptor(publicKey, null);
    }

    @Override
    public byte[] getBody() throws com.b.a.a_2 {
        String json = com.a.a.a_2.a(request);

        byte[] encrypted;
        try {
            byte[] jsonBytes;
            try {
                jsonBytes = json.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                jsonBytes = json.getBytes();
            }
            md5 = Md5Utils.digest(jsonBytes);

            String sign = SignUtils.sign(json);

            byte[] signBytes;
            try {
                signBytes = sign.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                signBytes = sign.getBytes();
            }
            encrypted = rsaEncoded.encrypt(signBytes);

        } catch (Exception e) {
            LogHelper.error("数据加密失败", "", e);
            throw new com.b.a.a_2("数据加密失败！", e);
        }
        encrypted =  Base64.encode(encrypted, Base64.DEFAULT);
        LogHelper.debug("加密后的内容：", new String(encrypted));
        return encrypted;
    }

    @Override
    protected n<ApiResponse> parseNetworkResponse(i response) {
        if (response.a == 200) {//解密
            try {
                LogHelper.debug("接到，加密内容", new String(response.b));
                byte[] decrypted = AesUtils.decrypt(Base64.decode(response.b, Base64.DEFAULT), md5);
                response = new i(response.a, decrypted, response.c, response.d, response.e);
            } catch (Exception e) {
                LogHelper.error("--MLog", "解密失败！", e);
                return n.a(new UploadResult());
            }

        }
        return super.parseNetworkResponse(response);
    }
}
