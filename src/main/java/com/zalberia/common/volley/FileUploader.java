/*
 * Posts a local file as a multipart form and reads the JSON reply. The call blocks the current
 * thread, so it must run off the UI thread. A failed HTTP status, a reply code other than 10000,
 * an unparsable reply or an IO error all give null.
 */
package com.zalberia.common.volley;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.base.FileUpload;
import com.zalberia.urls.ApiUrls;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one local file as the multipart part "file" to uploadFileUrl, on the calling thread.
 * Returns the remote path from the reply's "url" when its code is 10000, else null.
 */
public class FileUploader {

    public static String upload(FileUpload fileUpload, String localPath) {
        File file = new File(localPath);
        // The file is read only when the request is written, so a missing path fails inside the
        // try and also gives null.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().post(body).url(ApiUrls.uploadFileUrl).build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole reply body and closes it.
                JSONObject reply = JSON.parseObject(response.body().string());
                if (reply.getIntValue("code") == 10000) {
                    return reply.getString("url");
                }
            }
        } catch (Exception e) {
            // the caller reports a null path as an upload error
        }
        return null;
    }
}
