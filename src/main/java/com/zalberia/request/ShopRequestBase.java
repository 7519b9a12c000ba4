/*
 * Adds paging to LogoutRequest for DealQueryRequest and OrderQuery. A fresh request has
 * currentPage 0 and pageTime null, so the first page must be set to 1 explicitly.
 */
package com.zalberia.request;

/**
 * 分页请求：PageLoader 设置 currentPage 和上一页返回的 pageTime
 */
public class ShopRequestBase extends LogoutRequest {

    //页码，从 1 开始
    private int currentPage;
    //上一页返回的时间，第一页为空
    private String pageTime;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getPageTime() {
        return pageTime;
    }

    public void setPageTime(String pageTime) {
        this.pageTime = pageTime;
    }
}
