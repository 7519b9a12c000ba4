package com.zalberia.model.bean;

import java.io.Serializable;

/**
 * 认证资料的一张图片（LeaderCertification 以 JSON 保存，未读取其字段）
 */
public class ImageInfo implements Serializable {
}
