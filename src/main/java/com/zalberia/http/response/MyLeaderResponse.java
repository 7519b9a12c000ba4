/*
 * Holds one guide's id, photo, name, sex and phone number exactly as set, with no validation in
 * any getter or setter.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

public class MyLeaderResponse extends BaseResponse {
    private String leaderId;// 导游 id
    private String leaderHead;
    private String leaderName;
    /**
     * Sex is an int code, and this class gives no meaning to its values. As a primitive it reads 0
     * when never set, which cannot be told apart from a real 0.
     */
    private int leaderSex;
    private String leaderPhone;

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderHead() {
        return leaderHead;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public int getLeaderSex() {
        return leaderSex;
    }

    public void setLeaderSex(int leaderSex) {
        this.leaderSex = leaderSex;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }
}
