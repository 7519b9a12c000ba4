/*
 * Adds only the group id. The shop being shared travels in the shopId inherited from
 * LogoutRequest, so callers must set that field too.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 分享店铺到团：店铺id 用 LogoutRequest 的 shopId
 */
public class FavoriteShopRequest extends LogoutRequest {

    private String groupId;//团id

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
