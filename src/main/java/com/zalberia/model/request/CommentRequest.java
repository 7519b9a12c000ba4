/*
 * Adds the comment text on top of SoftText's fields; content is stored as set, with no trimming or
 * length check.
 */
package com.zalberia.model.request;

import com.zalberia.request.SoftText;

/**
 * 发表评论
 */
public class CommentRequest extends SoftText {

    private String content;//评论内容

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
