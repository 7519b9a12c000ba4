/*
 * Verifies a passport while recovering a password, using the phone, holder name and passport
 * number, each a String stored as set. Unlike IdVerifyRequest, it carries no card or certificate
 * type.
 */
package com.zalberia.request;

/**
 * 找回密码：护照验证
 */
public class PassportVerifyRequest extends LogoutRequest {

    private String phone;//手机号
    private String nickname;//姓名
    private String passportNo;//护照号

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPassportNo() {
        return passportNo;
    }

    public void setPassportNo(String passportNo) {
        this.passportNo = passportNo;
    }
}
