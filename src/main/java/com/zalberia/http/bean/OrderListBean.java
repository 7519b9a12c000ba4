/*
 * Holds one order row for a list view: order number, guide name, shop and commodity details, and
 * several int status codes plus the time left before cancellation. It is a plain mutable holder.
 * The int fields start at 0 and accept any int, and the String fields start as null. No field is
 * derived from another, so each must be set on its own.
 */
package com.zalberia.http.bean;

public class OrderListBean {
    private String orderNo;       //订单编号
    private String leaderName; //导购员姓名
    /**
     * An int code, while isEvaluation below is a String, so the two need different checks when
     * read.
     */
    private int distributionState; //快递状态
    private String shopName;  //商店名称
    private String commodityName;   //商品名称
    private String commodityId; //商品编号
    /**
     * Quantity kept as text, so any count or total must parse it first.
     */
    private String commodityNum;   //商品数量
    private String isEvaluation;   //是否需要评价
    /**
     * buyType, isScheduled, orderStatus, confirmor and conversionMail are all ints that read 0
     * until set. A reader therefore cannot tell an unset value from an explicit 0.
     */
    private int buyType;//商品类型
    private int isScheduled;//是否预定
    private int orderStatus;//订单状态
    private int confirmor;//是否确认收货
    private int conversionMail;//是否转邮
    /**
     * Stored as given text; no countdown is computed or updated here, so it goes stale unless it
     * is set again.
     */
    private String  timeLeft; //距取消订单的时间

    /**
     * Declared after timeLeft, but it is just another independent field with its own accessor pair
     * at the end of the class.
     */
    private String commodityImageURL; //商品展示图
    public String getLeaderName() {
        return leaderName;
    }

    public int getDistributionState() {
        return distributionState;
    }

    public void setDistributionState(int distributionState) {
        this.distributionState = distributionState;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getIsEvaluation() {
        return isEvaluation;
    }

    public void setIsEvaluation(String isEvaluation) {
        this.isEvaluation = isEvaluation;
    }

    public String getCommodityNum() {
        return commodityNum;
    }

    public void setCommodityNum(String commodityNum) {
        this.commodityNum = commodityNum;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getIsScheduled() {
        return isScheduled;
    }

    public void setIsScheduled(int isScheduled) {
        this.isScheduled = isScheduled;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getConfirmor() {
        return confirmor;
    }

    public void setConfirmor(int confirmor) {
        this.confirmor = confirmor;
    }

    public int getConversionMail() {
        return conversionMail;
    }

    public void setConversionMail(int conversionMail) {
        this.conversionMail = conversionMail;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }

    public String getCommodityImageURL() {
        return commodityImageURL;
    }

    public void setCommodityImageURL(String commodityImageURL) {
        this.commodityImageURL = commodityImageURL;
    }
}
