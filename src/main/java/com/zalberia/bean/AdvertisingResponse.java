/*
 * Carries two ad lists from one reply, launch images and home-page images, both using
 * AdvertisingItem, an Advertising subtype that adds nothing.
 */
package com.zalberia.bean;

import com.zalberia.common.advertising.model.Advertising;
import com.zalberia.common.network.ApiResponse;
import java.util.List;

/**
 * 启动图与首页广告图
 */
public class AdvertisingResponse extends ApiResponse {

    private List<AdvertisingItem> advertising;//启动图
    private List<AdvertisingItem> homeAdvertising;//首页广告图

    /**
     * Returns the stored list itself, so edits by the caller change this response.
     */
    public List<AdvertisingItem> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<AdvertisingItem> advertising) {
        this.advertising = advertising;
    }

    public List<AdvertisingItem> getHomeAdvertising() {
        return homeAdvertising;
    }

    public void setHomeAdvertising(List<AdvertisingItem> homeAdvertising) {
        this.homeAdvertising = homeAdvertising;
    }

    /**
     * 一条广告：id、linkType、URL、image、startTime、endTime，与 Advertising 相同
     */
    public static class AdvertisingItem extends Advertising {
    }
}
