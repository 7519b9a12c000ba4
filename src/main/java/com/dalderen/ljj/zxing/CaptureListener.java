package com.dalderen.ljj.zxing;

public interface CaptureListener extends ScanResultListener {
    /**
     * <p>
     * Title: onDecodeFailed
     * </p>
     * <p>
     * Description: 解码出错时回调
     * </p>
     */
    void onDecodeFailed();

    /**
     * <p>
     * Title: onScanStopped
     * </p>
     * <p>
     * Description: 停止扫描时回调
     * </p>
     */
    void onScanStopped();

}
