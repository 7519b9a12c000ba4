/*
 * Holds a shorter commodity record on top of ApiResponse: ids, link, shop, names, yes/no flags,
 * image list, signs, evaluations and specifications. It also defines CommoditySign, the sign type
 * that CommodityDetail reuses for its own sign list. All members are plain fields with getters and
 * setters, and nothing is computed or checked.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import java.io.Serializable;
import java.util.List;

/**
 * 首页商品详情
 **/
public class CommoditySummary extends ApiResponse implements Serializable {

    private String commodityId;
    private String commodityLink;
    /**
     * CommodityDetail keeps these four flags as ints, but this class stores them as Strings, so a
     * value of "1" here equals 1 there only after parsing.
     */
    private String selfSupport;
    private String tax;
    private String directMail;
    private String clearance; // 字段说明：是否是保税
    private String subtitle; // 字段说明：英文介绍
    private String commodityName; // 字段说明：中文介绍
    private String shopId;
    private String shopName; // 字段说明：店名
    /**
     * The getter returns the stored list itself and not a copy, so changes made through it show up
     * in this object.
     */
    private List<String> rotationImageList; // 字段说明：进入商品详情轮播图
    private List<CommoditySign> signList; // 字段说明：产品签
    /**
     * Both lists are untyped, so readers must cast each element, and a wrong cast fails only at
     * run time with a ClassCastException.
     */
    private List<Object> evaluateList; // 字段说明：评论；
    private List<Object> specificationList; // 字段说明：商品规格

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityLink() {
        return commodityLink;
    }

    public void setCommodityLink(String commodityLink) {
        this.commodityLink = commodityLink;
    }

    public String getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(String selfSupport) {
        this.selfSupport = selfSupport;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getDirectMail() {
        return directMail;
    }

    public void setDirectMail(String directMail) {
        this.directMail = directMail;
    }

    public String getClearance() {
        return clearance;
    }

    public void setClearance(String clearance) {
        this.clearance = clearance;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<String> getRotationImageList() {
        return rotationImageList;
    }

    public void setRotationImageList(List<String> rotationImageList) {
        this.rotationImageList = rotationImageList;
    }

    public List<CommoditySign> getSignList() {
        return signList;
    }

    public void setSignList(List<CommoditySign> signList) {
        this.signList = signList;
    }

    public List<Object> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<Object> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<Object> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<Object> specificationList) {
        this.specificationList = specificationList;
    }

    /**
     * Static nested, so it can be built without an outer CommoditySummary. It is Serializable,
     * which lets lists of it inside the Serializable CommodityDetail and CommoditySummary be
     * written by Java serialization. Both fields start as null until their setters run.
     */
    public static class CommoditySign implements Serializable {
        private String signName; // 字段说明：标签名称
        private String signId; // 字段说明：标签id

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }
    }
}
