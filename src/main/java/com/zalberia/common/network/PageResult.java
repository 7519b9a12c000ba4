/*
 * Generic paged reply: pageData holds the items of type T, while currentPage, totalPage and
 * pageTime describe the position within the whole list.
 */
package com.zalberia.common.network;

import java.util.List;

/**
 * One page of a list. pageTime is echoed back with the request for the next page.
 */
public class PageResult<T> extends ApiResponse {

    private int currentPage;
    private int totalPage;
    /**
     * Kept as the server's text and never parsed here, so its format stays opaque to the client.
     */
    private String pageTime;
    /**
     * Null until set; an empty page and a missing pageData differ only as empty versus null.
     */
    private List<T> pageData;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }

    public List<T> getPageData() {
        return pageData;
    }

    public void setPageData(List<T> pageData) {
        this.pageData = pageData;
    }
}
