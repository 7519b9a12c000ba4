package com.zalberia.http.request;

/**
 * Submits one commodity and specification, with its leader, address and selected time.
 */
public class SubmitOrderRequest extends BaseTokenRequest {

    /**
     * 提交结算商品信息
     * token 必传的 string 通行标识
     * addressId 必传的 String 当前默认的地址
     * specificationId 必传的 String 商品规格
     * commodityId 必传的 String 商品id
     * shopId   String  不传的
     * buyType 必传的 int 付款方式 0首款支付，1全款
     * selectTime  必传的 String 选中的时间
     * leaderId 必传的 String 领队id
     * num 必传的 int 商品数量
     * isScheduled 必传的 int 预约方式 0无
     */

    private String addressId;
    private String specificationId;
    private String commodityId;
    /**
     * shopId is listed as not sent, so leave it unset for this request.
     */
    private String shopId;
    /**
     * buyType defaults to 0, the first-payment option, so full payment needs an explicit 1.
     */
    private int buyType;
    private String selectTime;
    private String leaderId;
    /**
     * num defaults to 0 when never set, so set the item count before submitting.
     */
    private int num;
    private int isScheduled;//预约方式 0无


    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }


    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }


    public String getSelectTime() {
        return selectTime;
    }

    public void setSelectTime(String selectTime) {
        this.selectTime = selectTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getBuyType() {
        return buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIsScheduled() {
        return isScheduled;
    }

    public void setIsScheduled(int isScheduled) {
        this.isScheduled = isScheduled;
    }
}
