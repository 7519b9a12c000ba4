/*
 * Shares a news item into a group: id names the item and groupId names the group, alongside
 * LogoutRequest's session fields.
 */
package com.zalberia.model.request;

import com.zalberia.request.LogoutRequest;

/**
 * 分享资讯到团
 */
public class FavoriteInformationRequest extends LogoutRequest {

    private String id;
    private String groupId;//团id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
