/*
 * Carries the login name with the old and new passwords beside the inherited token fields. This
 * class only holds the values and checks none of them.
 */
package com.zalberia.http.request;

/**
 * 修改登录密码
 */
public class ShopSetPwdRequest extends BaseTokenRequest {

    private String oldPwd;//原密码
    private String newPwd;//新密码
    private String loginName;//登录名

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }
}
