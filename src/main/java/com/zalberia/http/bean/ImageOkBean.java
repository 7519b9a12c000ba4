package com.zalberia.http.bean;

import com.zalberia.model.bean.ImageInfo;

/**
 * 认证资料的一张图片（GetLeaderCerResponse），即 ImageInfo
 */
public class ImageOkBean extends ImageInfo {
}
