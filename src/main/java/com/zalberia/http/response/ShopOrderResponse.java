/*
 * Describes one shop order in full: the shop, the order's identity and timing, quantities and
 * money, payment, pickup or delivery arrangements, and nested commodity and purchaser objects.
 * Every member is a plain field with a getter and setter, so nothing here checks that related
 * fields agree, such as isDelivery against pickupAddress or leaderDeliveryTime. Money values and
 * times are Strings, while status and flag fields are ints that this class gives no meaning to.
 * Shop details live in the inner class ShopInfo.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.CommodityInfo;
import com.zalberia.http.bean.PurchaserInfo;

public class ShopOrderResponse extends BaseResponse {
    /**
     * The nested shop details are null until setShopInfo runs, so check this field before reading
     * getShopName or getShopLogo.
     */
    private ShopInfo shopInfo;
    private String orderId;
    private String orderNo;
    /**
     * An int status code; an unset primitive defaults to 0, which cannot be told apart from a real
     * 0 code.
     */
    private int orderStatus;//订单状态
    private String orderTime;
    /**
     * The total units bought, held as an int that defaults to 0 when never set.
     */
    private int buyAllNum;// 商品购买总量
    /**
     * The amount is kept as a String; parse it, for example with BigDecimal, before any
     * arithmetic, and expect null if it was never set.
     */
    private String actualAmountMoney;// 消费总金额
    /**
     * Also a String; nothing here says whether it is a rate or an amount, so format it only as
     * received.
     */
    private String discount;// 折扣
    private int distributionState;// 配送状态
    /**
     * isDelivery, isScheduled and conversionMail are int flags rather than booleans, so any int
     * value may be stored in them.
     */
    private int isDelivery;// 配送标识
    private int conversionMail;
    private String payType;
    private String payTime;
    /**
     * The remaining time is kept as text, and no countdown or parsing happens in this class.
     */
    private String timeLeft;


    /**
     * Stored apart from actualAmountMoney and never cross-checked with it.
     */
    private String currencyEn;//币种缩写
    /**
     * An int code for the party that completed the order, with values this class gives no meaning
     * to.
     */
    private int confirmor;//完成订单方
    private String pickupAddress;//  领取地商家地址
    private String pickupTime;// 商家-领取时间
    private String leaderDeliveryTime;//导游配送时间
    private int isScheduled;//是否定时配送
    private String buyType;// 购买类型
    private String buyPatterns;// 配送方式

    private CommodityInfo commodityInfo;//商品信息
    /**
     * The customer's own details are a separate type from ShopInfo, and either may be null
     * independently of the other.
     */
    private PurchaserInfo purchaserInfo;// 客户本人信息

    public String getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public String getActualAmountMoney() {
        return actualAmountMoney;
    }

    public void setActualAmountMoney(String actualAmountMoney) {
        this.actualAmountMoney = actualAmountMoney;
    }

    public int getBuyAllNum() {
        return buyAllNum;
    }

    public void setBuyAllNum(int buyAllNum) {
        this.buyAllNum = buyAllNum;
    }

    public String getBuyPatterns() {
        return buyPatterns;
    }

    public void setBuyPatterns(String buyPatterns) {
        this.buyPatterns = buyPatterns;
    }

    public CommodityInfo getCommodityInfo() {
        return commodityInfo;
    }

    public void setCommodityInfo(CommodityInfo commodityInfo) {
        this.commodityInfo = commodityInfo;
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

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getDistributionState() {
        return distributionState;
    }

    public void setDistributionState(int distributionState) {
        this.distributionState = distributionState;
    }

    public int getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(int isDelivery) {
        this.isDelivery = isDelivery;
    }

    public int getIsScheduled() {
        return isScheduled;
    }

    public void setIsScheduled(int isScheduled) {
        this.isScheduled = isScheduled;
    }

    public String getLeaderDeliveryTime() {
        return leaderDeliveryTime;
    }

    public void setLeaderDeliveryTime(String leaderDeliveryTime) {
        this.leaderDeliveryTime = leaderDeliveryTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(String timeLeft) {
        this.timeLeft = timeLeft;
    }


    /**
     * A non-static inner class, so each instance holds an implicit reference to an enclosing
     * ShopOrderResponse and cannot be created without one, as in outer.new ShopInfo().
     */
    public class ShopInfo {
        private String shopId;
        private String shopName;
        private String shopLogo;// 商家LOGO

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }
    }

    public PurchaserInfo getPurchaserInfo() {
        return purchaserInfo;
    }

    public void setPurchaserInfo(PurchaserInfo purchaserInfo) {
        this.purchaserInfo = purchaserInfo;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }


    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }
}
