package com.dalderen.ljj.zxing;

/**
 * 扫描模式
 */
public enum ScanType {
    /**
     * 支持所有
     */
    ALL,
    /**
     * 条形码
     */
    BAR_CODE,
    /**
     * 二维码
     */
    QR_CODE
}
