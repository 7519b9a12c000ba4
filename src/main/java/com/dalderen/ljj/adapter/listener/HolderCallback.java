package com.dalderen.ljj.adapter.listener;

/**
 * Holder 回调的标记接口
 */
public interface HolderCallback {
}
