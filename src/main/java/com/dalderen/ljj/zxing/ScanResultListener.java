/*
 * Callback receiving the decoded text of a scan.
 */
package com.dalderen.ljj.zxing;

public interface ScanResultListener {

    void handleResult(String text);

}
