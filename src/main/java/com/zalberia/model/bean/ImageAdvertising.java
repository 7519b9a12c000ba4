/*
 * Read-only view of an image ad that exposes the link type code, the target id and the image URL.
 */
package com.zalberia.model.bean;

/**
 * 带链接的图片广告：linkType（ContentType 编码）、id、URL
 */
public interface ImageAdvertising {

    int getLinkType();

    String getId();

    String getURL();
}
