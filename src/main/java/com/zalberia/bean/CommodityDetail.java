/*
 * Holds the full record of one commodity on top of the ApiResponse fields: identity, shop, images,
 * counts, yes/no flags, fee rules, and lists of specs, evaluations and signs. Every member is a
 * plain field with a getter and a setter, and no method derives or checks any value. Counts and
 * money amounts are kept as strings and most yes/no flags as ints, so callers parse or compare
 * these values themselves.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.CommoditySpec;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the elements of every list field, so each element
 * type placed in them must itself be Serializable; CommoditySign is.
 */
public class CommodityDetail extends ApiResponse implements Serializable {

    private String commodityId;
    private String commodityName;
    private String subtitle;
    private String shopName;
    private String commodityLink;//详情链接
    private String shopId;//店铺id
    private String contextURL;//富文本
    private String productImageUrl;
    private String currency;
    /**
     * evaluateNum and browseNum are strings, so callers must parse them before any arithmetic or
     * numeric comparison.
     */
    private String evaluateNum;//评论数量
    private String browseNum;//被浏览数量
    /**
     * Because this flag is a String, it must be compared by content, for example
     * "1".equals(value), and not with ==.
     */
    private String isCollection;//商品是否收藏 1为是0为否
    private String productSn;//产品编码

    /**
     * The freight rule is a String, so test it as "1" or "0" text. Nothing here links it to
     * deliveryFee.
     */
    private String freightStandard;//商品运费标准 1为满包邮，0为不满包邮
    /**
     * drawbackLimit is a string amount, and nothing here parses it or checks it against any price.
     */
    private String drawbackLimit;//起退金额限制
    /**
     * No code in this class scales the value: getDeliveryFee returns the raw string, so the
     * division by 100 is left to the caller.
     */
    private String deliveryFee;//商品固定运费需要除以100(3940.00 表示39.4)

    /**
     * These flags are ints here but Strings in CommoditySummary, so values copied between the two
     * classes need a conversion such as Integer.parseInt. A flag that was never set reads 0.
     */
    private int clearance; // 字段说明：是否是保税
    private int selfSupport;//字段说明：是否是自营，1，是自营
    private int tax;//字段说明：是否是完税，1，表示是完税
    private int directMail;
    private int isInstead;//是否为代购商品1 代表是代购

    private List<String> rotationImageList; // 字段说明：进入商品详情轮播图
    /**
     * specificationList holds typed CommoditySpec entries, while CommoditySummary keeps its
     * specifications as plain Objects.
     */
    private List<CommoditySpec> specificationList; // 字段说明：商品规格
    private List<Object> evaluateList; //商品评论列表
    /**
     * Uses the nested sign type from CommoditySummary, so both classes share one sign shape made
     * of a name and an id.
     */
    private List<CommoditySummary.CommoditySign> signList; // 字段说明：商品签

    private String commodityBigImage;//大图
    private String commoditySmallImage;//小图
    /**
     * 1：立即购买
     * 2：立即预定
     */
    private int booked;

    public String getProductImageUrl() {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl) {
        this.productImageUrl = productImageUrl;
    }

    /**
     * Returns 0 when booked was never set, and 0 matches neither of the two listed options.
     */
    public int getBooked() {
        return booked;
    }

    public void setBooked(int booked) {
        this.booked = booked;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getProductSn() {
        return productSn;
    }

    public void setProductSn(String productSn) {
        this.productSn = productSn;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getFreightStandard() {
        return freightStandard;
    }

    public void setFreightStandard(String freightStandard) {
        this.freightStandard = freightStandard;
    }

    public int getIsInstead() {
        return isInstead;
    }

    public void setIsInstead(int isInstead) {
        this.isInstead = isInstead;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContextURL() {
        return contextURL;
    }

    public void setContextURL(String contextURL) {
        this.contextURL = contextURL;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public List<CommoditySpec> getSpecificationList() {
        return specificationList;
    }

    public void setSpecificationList(List<CommoditySpec> specificationList) {
        this.specificationList = specificationList;
    }

    public List<Object> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<Object> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<String> getRotationImageList() {
        return rotationImageList;
    }

    public void setRotationImageList(List<String> rotationImageList) {
        this.rotationImageList = rotationImageList;
    }

    public int getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(int selfSupport) {
        this.selfSupport = selfSupport;
    }

    public int getTax() {
        return tax;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public int getDirectMail() {
        return directMail;
    }

    public void setDirectMail(int directMail) {
        this.directMail = directMail;
    }

    public int getClearance() {
        return clearance;
    }

    public void setClearance(int clearance) {
        this.clearance = clearance;
    }

    public String getCommodityLink() {
        return commodityLink;
    }

    public void setCommodityLink(String commodityLink) {
        this.commodityLink = commodityLink;
    }

    public List<CommoditySummary.CommoditySign> getSignList() {
        return signList;
    }

    public void setSignList(List<CommoditySummary.CommoditySign> signList) {
        this.signList = signList;
    }

    public String getCommodityBigImage() {
        return commodityBigImage;
    }

    public void setCommodityBigImage(String commodityBigImage) {
        this.commodityBigImage = commodityBigImage;
    }

    public String getCommoditySmallImage() {
        return commoditySmallImage;
    }

    public void setCommoditySmallImage(String commoditySmallImage) {
        this.commoditySmallImage = commoditySmallImage;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getDrawbackLimit() {
        return drawbackLimit;
    }

    public void setDrawbackLimit(String drawbackLimit) {
        this.drawbackLimit = drawbackLimit;
    }
}
