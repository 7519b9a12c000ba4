/*
 * Holds one message of a message list reply as three strings, and time is kept as text rather than
 * a date, so sorting or comparing by time needs parsing first.
 */
package com.zalberia.http.bean;

/**
 * 消息（MessageResponse 列表项）
 */
public class MessageBean {
    private String title;//标题
    private String content;//内容
    private String time;//时间

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
