/*
 * Holds one entry of a shop's order list: the order number, buy pattern, order time, pick-up
 * person, receiver, the address split into parts, and a list of nested Commodity entries for the
 * goods in the order. Every field is a plain property with a getter and setter, and nothing is
 * validated or defaulted, so unset strings stay null, numbers stay 0 and the goods list stays null
 * until set. Both classes implement Serializable, so an order and its goods serialize together,
 * provided the lists assigned are serializable list implementations.
 */
package com.zalberia.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺订单（订单列表的一项）
 */
public class ShopItem implements Serializable {

    private String orderNo;//订单号
    /**
     * A plain int with no codes defined here; an order whose buy pattern was never set reads 0.
     */
    private int buyPattern;//购买方式
    /**
     * Kept as a long exactly as set; this class does no unit or time zone handling.
     */
    private long time;//下单时间
    private String pickUpPerson;//提货人
    private String receiver;//收货人
    private String address;//详细地址
    /**
     * The address is held as separate province, city, district and detail fields, and nothing here
     * joins them into one string.
     */
    private String city;//市
    private String district;//区
    private String province;//省
    /**
     * The setter and getter pass the same list object, so edits made through either side show in
     * the other; it stays null until set.
     */
    private List<Commodity> commodityArray;//订单商品

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getBuyPattern() {
        return buyPattern;
    }

    public void setBuyPattern(int buyPattern) {
        this.buyPattern = buyPattern;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPickUpPerson() {
        return pickUpPerson;
    }

    public void setPickUpPerson(String pickUpPerson) {
        this.pickUpPerson = pickUpPerson;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<Commodity> getCommodityArray() {
        return commodityArray;
    }

    public void setCommodityArray(List<Commodity> commodityArray) {
        this.commodityArray = commodityArray;
    }

    /**
     * 订单里的一件商品；规格为 CommoditySpec.ModelInfo
     */
    public static class Commodity implements Serializable {

        private String commodityId;//商品id
        private String commodityName;//商品名称
        private String commoditySmallImage;//商品小图
        /**
         * A list of spec entries sits next to a single specificationId, and the class does not
         * check that the two agree.
         */
        private List<CommoditySpec.ModelInfo> modelList;//规格
        /**
         * There are no bounds, so 0 or negative counts are stored unchanged.
         */
        private int num;//数量
        private String specificationId;//规格id

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public String getCommoditySmallImage() {
            return commoditySmallImage;
        }

        public void setCommoditySmallImage(String commoditySmallImage) {
            this.commoditySmallImage = commoditySmallImage;
        }

        public List<CommoditySpec.ModelInfo> getModelList() {
            return modelList;
        }

        public void setModelList(List<CommoditySpec.ModelInfo> modelList) {
            this.modelList = modelList;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }
    }
}
