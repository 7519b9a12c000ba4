/*
 * Plain data holder for the logged-in shop account: identity strings, the login token, and two int
 * flags about payment setup. Every field has a matching getter and setter with no checks, so
 * whatever the reply or a caller supplies is stored unchanged, including null and empty strings.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

/**
 * 登录的店铺用户（登录返回，保存在 BaseApplication.userInfo）
 */
public class ShopInfo extends ApiResponse {

    /**
     * Ids are kept as strings, so they are compared as text: "007" and "7" are different ids.
     */
    private String userId;//用户id
    private String token;//登入凭证
    private String storeId;//店铺id
    private String shopName;//店名
    private String shopLogo;//店铺logo
    private String nickname;//姓名
    private String phone;//手机号
    private String loginName;//登录名（账号）
    private String groupId;//团id
    /**
     * Being a primitive int, it holds 0 until a setter runs, so an unset flag can't be told apart
     * from an explicit 0.
     */
    private int isPaymentPassword;//是否设置支付密码 1：已设置
    /**
     * Same int-flag convention as isPaymentPassword, with the same default of 0.
     */
    private int bindCollection;//是否绑定收款卡 1：已绑定

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getIsPaymentPassword() {
        return isPaymentPassword;
    }

    public void setIsPaymentPassword(int isPaymentPassword) {
        this.isPaymentPassword = isPaymentPassword;
    }

    public int getBindCollection() {
        return bindCollection;
    }

    public void setBindCollection(int bindCollection) {
        this.bindCollection = bindCollection;
    }
}
