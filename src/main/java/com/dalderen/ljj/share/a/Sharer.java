package com.dalderen.ljj.share.a;

import android.graphics.Bitmap;

/**
 * 分享器
 * 由各第三方平台的分享器创建
 * 只能用于分享网页连接
 */

public interface Sharer {
    /**
     * 分享
     * @param packageName   分享的文本(微博使用)   非必选项
     * @param url           分享的链接地址         必须项
     * @param title         链接展示的标题         非必选项
     * @param description   链接展示的介绍         非必选项
     * @param thumbnail     链接展示的缩略图       非必选项
     */
    void share(String packageName, String url, String title, String description, Bitmap thumbnail);
}
