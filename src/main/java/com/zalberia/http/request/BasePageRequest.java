/*
 * Adds only the clerk's phone number to the paging fields it inherits from ShopRequestBase.
 */
package com.zalberia.http.request;

import com.zalberia.request.ShopRequestBase;

/**
 * 分页请求：页码和游标即 ShopRequestBase 的 currentPage、pageTime（由 ListLoader 设置）；token 同 BaseTokenRequest
 */
public class BasePageRequest extends ShopRequestBase {

    private String shopUserName;//店员手机号

    public String getShopUserName() {
        return shopUserName;
    }

    public void setShopUserName(String shopUserName) {
        this.shopUserName = shopUserName;
    }
}
