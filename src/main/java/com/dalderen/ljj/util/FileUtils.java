/*
 * Writes bitmaps to disk and finds storage directories. saveBitmap picks the file name from the
 * compression format, creates the directory, deletes or rejects an existing file, then compresses
 * into a stream. getFilesDirectory prefers the app's external files directory and falls back to
 * internal storage; each directory helper creates a missing directory but only logs a failed
 * creation.
 */
package com.dalderen.ljj.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
	
	public static final String tag = "--" + FileUtils.class.getSimpleName();
	
	/**
	 * 保存图片文件
	 *
	 * @param bitmap    图片
	 * @param dir       保存路径
	 * @param fileName  文件名（不含扩展名）
	 * @param format    文件格式
	 * @param overwrite 文件已存在时是否删除后重新保存
	 * @return File file
	 * @throws IOException IOException
	 */
	public static File saveBitmap(Bitmap bitmap, File dir, String fileName, Bitmap.CompressFormat format,
			boolean overwrite) throws IOException {
		File file;
		// The extension follows the format: with fileName "a", JPEG writes a.jpg, PNG a.png and
		// WEBP a.webp; any other constant falls back to .png.
		switch (format) {
			case JPEG:
				file = new File(dir, fileName + ".jpg");
				break;
			case PNG:
				file = new File(dir, fileName + ".png");
				break;
			case WEBP:
				file = new File(dir, fileName + ".webp");
				break;
			default:
				file = new File(dir, fileName + ".png");
				break;
		}
		FileUtils.ensureDirectory(dir); // 检查目录
		// Runs after the directory exists; with overwrite false an existing file throws before
		// anything is written, so the old file is left as it was.
		FileUtils.prepareOutputFile(file, overwrite); // 文件已存在时按 overwrite 删除或抛出异常
		
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(file);
			// Quality 90 on the 0 to 100 scale; the finally block closes the stream on every path,
			// including when compress or flush throws.
			bitmap.compress(format, 90, fos);
			fos.flush();
			fos.close();
		} catch (IOException e) {
			throw e;
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception ignored) {
				}
			}
		}
		return file;
	}
	
	/**
	 * 保证目录存在，如果不存在会递归创建子目录
	 *
	 * @param directory directory
	 * @throws IOException IOException
	 */
	public static void ensureDirectory(File directory) throws IOException {
		if (!directory.exists()) {
			// mkdirs creates every missing parent; a false result becomes an IOException.
			if (directory.mkdirs()) {
			} else {
				throw new IOException("创建目录失败");
			}
		}
	}
	
	/**
	 * 检查输出文件：文件已存在时，overwrite 为 true 则删除，否则抛出异常。
	 *
	 * @param file      file
	 * @param overwrite 文件已存在时是否删除
	 * @throws IOException 文件已存在且不允许覆盖，或删除失败
	 */
	public static void prepareOutputFile(File file, boolean overwrite) throws IOException {
		boolean exists = file.exists();
		if (exists) {
			if (overwrite) {
				if (file.delete()) {
				} else {
					throw new IOException("删除文件失败");
				}
			} else {
				throw new IOException("文件已存在");
			}
		}
	}
	
	// 以下是关于 Android 可行性操作
	
	/**
	 * 判断是否有外部存储空间以及处于可读或可写的状态
	 */
	public static boolean isExternalStorageMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
	
	public static File getFilesDirectory(Context context, String child) {
		File directory = FileUtils.getExternalFilesDirectory(context, child);
		// A null external result, which happens when external storage is not mounted, selects the
		// internal files directory.
		if (directory == null) {
			directory = FileUtils.getInternalFilesDirectory(context, child);
		}
		if (directory == null) {
			Log.e(tag, "(getFilesDirectory)获取文件目录失败，原因是手机未知异常！");
		} else {
			if (!directory.exists()) {
				if (!directory.mkdirs()) {
					Log.e(tag, "(getFilesDirectory)获取文件目录失败，原因是创建目录失败！");
				}
			}
		}
		// The directory can be non-null yet absent when mkdirs failed, because that case is only
		// logged; exists() tells the caller whether creation worked.
		return directory;
	}
	
	public static File getInternalFilesDirectory(Context context, String child) {
		File directory;
		// An empty or null child selects the files directory itself rather than a subdirectory.
		if (TextUtils.isEmpty(child)) {
			directory = context.getFilesDir();
		} else {
			directory = new File(context.getFilesDir(), child);
		}
		if (!directory.exists()) {
			if (!directory.mkdirs()) {
				Log.e(tag, "(getInternalFilesDirectory)获取内部目录失败，原因是创建目录失败！");
			}
		}
		return directory;
	}
	
	public static File getExternalFilesDirectory(Context context, String child) {
		File directory = null;
		if (FileUtils.isExternalStorageMounted()) { // SD 卡存在
			directory = context.getExternalFilesDir(child);
			if (directory == null) {
				// 获取失败时手动拼接外部存储下的应用目录
				directory = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName() + "/files/" + child);
			}
			if (!directory.exists()) {
				if (!directory.mkdirs()) {
					Log.e(tag, "(getExternalFilesDirectory)获取外部目录失败，原因是创建目录失败！");
				}
			}
		} else {
			// Returning null here is what makes getFilesDirectory switch to internal storage.
			Log.e(tag, "(getExternalFilesDirectory)获取外部目录失败，原因是SD卡不存在或者SD卡安装失败！");
		}
		return directory;
	}
	
}
