/*
 * Bean for one news detail page: link, title, image and id as strings, plus an int type and an int
 * collect flag.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 资讯详情
 */
public class DetailResponse extends ApiResponse {

    /**
     * An int code, so a missing value reads as 0.
     */
    private int type;//类型（PoiType / ShareType 编码）
    private String link;//页面地址
    private String title;//标题
    /**
     * Only 1 has a stated meaning; a missing value reads as 0.
     */
    private int isCollect;//1：已收藏
    private String id;
    private String image;//图片

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
