/*
 * Uploads the files a request object points to before sending it. start shows a loading dialog and
 * runs upFile on a new thread. upFile swaps each local path for the value the upload returns, then
 * posts success or error through the HttpClient. success sends the request to url; error reports
 * the failing path to showData. The method names given to TaskRunnable are plain strings that must
 * match the public methods here.
 */
package com.zalberia.common.volley;

import android.app.Dialog;

import com.zalberia.common.base.FileUpload;
import com.zalberia.common.base.TaskRunnable;
import com.zalberia.common.view.LoadingDialog;
import com.zalberia.common.callback.result.ResultType;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class UpTask {

	private Dialog progressDialog;
	private String url;
	private Object request;
	private HttpClient http;
	private ResponseCallback showData;
	private String errorFilePath;

	public UpTask(String url, Object request, HttpClient http, ResponseCallback showData) {
		super();
		this.url = url;
		this.request = request;
		this.http = http;
		this.showData = showData;
	}

	public void start() {
		progressDialog = new LoadingDialog(http.context);
		progressDialog.show();
		new Thread(new TaskRunnable("upFile", this)).start();
	}

	public void upFile() {
		try {
			// Only fields declared on the request's own class are scanned, and only those marked
			// with FileUpload are handled.
			Field[] fields = request.getClass().getDeclaredFields();
			for (Field field : fields) {
				FileUpload fileUpload = field.getAnnotation(FileUpload.class);
				if (fileUpload == null) {
					continue;
				}
				String name = field.getName();
				String firstStr = name.substring(0, 1);
				String firstStrUpPer = firstStr.toUpperCase();
				// Accessors are found by capitalizing the first letter: field avatar gives
				// getAvatar and setAvatar. Both must be public, and they return or take a String.
				String filedName = name.replaceFirst(firstStr, firstStrUpPer);
				String mtName = "get" + filedName;
				System.out.println(mtName);
				Method method = request.getClass().getMethod(mtName);
				String str = (String) method.invoke(request);
				// Null, empty or non-file values are left unchanged and do not stop the loop.
				if (str != null && !"".equals(str) && new File(str).isFile()) {
					String targetStr = FileUploader.upload(fileUpload, str);
					if (targetStr != null) {
						String fieldName = field.getName();
						filedName = fieldName.replaceFirst(fieldName.substring(0, 1), fieldName.substring(0, 1).toUpperCase());
						String mtirName = "set" + filedName;
						method = request.getClass().getMethod(mtirName, String.class);
						method.invoke(request, targetStr);
					} else {
						// The first failed upload ends the scan; fields already replaced keep
						// their new values.
						errorFilePath = str;
						http.post(new TaskRunnable("error", this));
						return;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("request get或set方法命名有问题", e.getCause());
		}
		http.post(new TaskRunnable("success", this));
	}

	public void success() {
		progressDialog.dismiss();
		http.sendRequest(url);
	}

	public void error() {
		progressDialog.dismiss();
		if (showData != null) {
			showData.onError(ResultType.UPLOAD, errorFilePath);
		}
	}

}
