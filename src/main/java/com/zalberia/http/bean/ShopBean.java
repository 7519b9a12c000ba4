/*
 * Holds one shop entry: its name in two forms, two image links, a star rating, an id, and view and
 * comment counts. It only stores values. The counts are ints that start at 0, and everything else
 * is a String that starts as null.
 */
package com.zalberia.http.bean;

public class ShopBean {
/*
    •shopName：商店名称
    •browseNum：浏览量
    •commentsNum：留言通数
    •shopId：商店ID*/
    private String shopName;
    /**
     * Kept apart from shopName; neither is derived from the other, so each must be set on its own.
     */
    private String shopNameEn;
    /**
     * One of two separate image fields; shopLogoURL is the other, and each has its own accessors.
     */
    private String shopImageURL;
    /**
     * The rating is a String while the counts below are ints, so only the counts can be compared
     * without parsing.
     */
    private String starRating;
    private String shopId;
    /**
     * The counts read 0 until set, so an unset count looks the same as a real zero.
     */
    private int browseNum;
    private int commentsNum;
    private String shopLogoURL;

    public String getShopNameEn() {
        return shopNameEn;
    }

    public void setShopNameEn(String shopNameEn) {
        this.shopNameEn = shopNameEn;
    }

    public String getShopLogoURL() {
        return shopLogoURL;
    }

    public void setShopLogoURL(String shopLogoURL) {
        this.shopLogoURL = shopLogoURL;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public void setCommentsNum(int commentsNum) {
        this.commentsNum = commentsNum;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopImageURL() {
        return shopImageURL;
    }

    public void setShopImageURL(String shopImageURL) {
        this.shopImageURL = shopImageURL;
    }

    public String getStarRating() {
        return starRating;
    }

    public void setStarRating(String starRating) {
        this.starRating = starRating;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
