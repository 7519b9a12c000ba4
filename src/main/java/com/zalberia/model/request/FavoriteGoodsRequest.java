/*
 * Pairs a group id with a commodity id, alongside LogoutRequest's session fields, to share one
 * commodity into a group. Both are plain strings, stored as set and null until set.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 分享商品到团
 */
public class FavoriteGoodsRequest extends LogoutRequest {

    private String groupId;//团id
    private String commodityId;//商品id

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }
}
