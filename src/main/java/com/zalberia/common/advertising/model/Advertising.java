/*
 * Describes one advert as a plain object: its id, a linkType code, a URL, the remote image, a
 * display window from startTime to endTime, and the saved file. Implementing ImageAdvertising lets
 * it be passed wherever that interface is expected.
 */
package com.zalberia.common.advertising.model;

import com.zalberia.model.bean.ImageAdvertising;

/**
 * 广告 (启动图 / 首页广告图)，以 JSON 保存在 SharedPreferences 中；file 为本地图片路径
 */
public class Advertising implements ImageAdvertising {
    private String id;
    private int linkType;
    private String URL;
    private String image;
    /**
     * Both times are longs whose unit is not fixed here, and nothing checks that startTime
     * precedes endTime.
     */
    private long startTime;
    private long endTime;
    private String file;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
