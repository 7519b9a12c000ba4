package com.zalberia.shop.wxapi;

/**
 * WeChat 回调
 */
public class WXEntryActivity extends com.dalderen.ljj.share.b.WXEntryActivity {
}
