/*
 * Keeps a debug-only text log of network calls in a file inside an app files directory. init must
 * run before logRequest or readLog, since both use the static File it sets. Each logRequest
 * appends the URL, the pretty-printed request and response, and a separator line. readLog returns
 * the whole file as one string.
 */
package com.zalberia.common.utils;

import com.zalberia.AppConfig;
import com.zalberia.common.base.BaseApplication;
import com.dalderen.ljj.util.FileUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetLogWriter {
    private static File logDir;
    private static File netLogFile;
    private static String logDirName = "LogShow";
    private static String netLogFileName = "netLog";
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static void init(BaseApplication application) {
        logDir = FileUtils.getFilesDirectory(application,logDirName);
        netLogFile = new File(logDir,netLogFileName);
    }

    public static void logRequest(String url, String request, String response) {
        if (AppConfig.debugEnabled) {
            try {
                // Append mode keeps earlier entries, so the file grows with every logged request
                // while debugging is on.
                BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(netLogFile,true));
                bufferedWriter.write("请求地址："+url);
                bufferedWriter.newLine();
                writeSection(bufferedWriter, request, "请求入参：");
                writeSection(bufferedWriter, response, "请求回参：");
                bufferedWriter.write("===========================");
                bufferedWriter.newLine();
                bufferedWriter.flush();
                bufferedWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty string when debugging is off or the file cannot be read, for instance
     * before any request has been logged.
     */
    public static String readLog(){
        if (!AppConfig.debugEnabled) {
            return "";
        }else {
            try {
                BufferedReader reader = new BufferedReader(new FileReader(netLogFile));
                String content = reader.readLine();
                StringBuilder stringBuilder = new StringBuilder();
                while (content != null) {
                    // Lines are rejoined with a newline character, whatever line ending was used
                    // when writing.
                    stringBuilder.append(content).append("\n");
                    content = reader.readLine();
                }
                reader.close();

                return stringBuilder.toString();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * JSON objects and arrays are re-indented by 4 spaces. Text that fails to parse, or does not
     * start with { or [, is written unchanged. A null content throws NullPointerException, which
     * logRequest does not catch.
     */
    public static void writeSection(BufferedWriter bufferedWriter, String content, String titled) {
        try {
            if (content.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(content);
                content = jsonObject.toString(4);
            } else if (content.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(content);
                content = jsonArray.toString(4);
            }
        } catch (JSONException e) {
        }
        // The title gets its own line. Splitting on the separator lets newLine write each line
        // with the platform line ending.
        content = titled + LINE_SEPARATOR + content;
        String[] lines = content.split(LINE_SEPARATOR);
        try {
            for (String line : lines) {
                bufferedWriter.write(line);
                bufferedWriter.newLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
