/*
 * Describes one purchasable specification of a product: its id, several prices and a discount
 * text, the currency, the stock count and the list of attribute pairs, such as colour and size,
 * that define it. Every price is a string, so it is shown as given and needs parsing for
 * arithmetic. The nested ModelInfo holds one attribute pair, and both classes are serializable, so
 * a whole spec and its list can be passed on in one piece.
 */
package com.zalberia.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商品规格实体类
 */
public class CommoditySpec implements Serializable{

    private String specificationId;//规格id
    private String commodityPrice;//该规格商品零售价
    private String commodityLabelPrice;//该规格商品标签价格
    private String commodityDomesticPrice;// 国内商品价格
    private String commodityTaxPrice; // 保税购商品价格
    private String commodityDiscount;//该规格商品折扣信息
    private String commodityMailPrice;//该规格商品直邮价
    /**
     * A text flag, not an int, so a check against it compares the string 1, not a number; null
     * counts as neither value.
     */
    private String isDiscount;// 是否是打折商品，0标识非打折商品，1：打折商品
    private String currencyEn;//该规格商品的货币类型

    /**
     * Stock left for this spec; a new object holds 0.
     */
    private int num;//该规格商品的库存数
    /**
     * Null until set; the list serializes only if every element does, which ModelInfo meets by
     * implementing Serializable.
     */
    private List<ModelInfo> modelList;

    public String getCommodityDomesticPrice() {
        return commodityDomesticPrice;
    }

    public void setCommodityDomesticPrice(String commodityDomesticPrice) {
        this.commodityDomesticPrice = commodityDomesticPrice;
    }

    public String getCommodityTaxPrice() {
        return commodityTaxPrice;
    }

    public void setCommodityTaxPrice(String commodityTaxPrice) {
        this.commodityTaxPrice = commodityTaxPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCommodityPrice() {
        return commodityPrice;
    }

    public void setCommodityPrice(String commodityPrice) {
        this.commodityPrice = commodityPrice;
    }

    public String getCommodityLabelPrice() {
        return commodityLabelPrice;
    }

    public void setCommodityLabelPrice(String commodityLabelPrice) {
        this.commodityLabelPrice = commodityLabelPrice;
    }

    public String getCommodityDiscount() {
        return commodityDiscount;
    }

    public void setCommodityDiscount(String commodityDiscount) {
        this.commodityDiscount = commodityDiscount;
    }

    public String getCommodityMailPrice() {
        return commodityMailPrice;
    }

    public void setCommodityMailPrice(String commodityMailPrice) {
        this.commodityMailPrice = commodityMailPrice;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getCurrencyEn() {
        return currencyEn;
    }

    public void setCurrencyEn(String currencyEn) {
        this.currencyEn = currencyEn;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public List<ModelInfo> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelInfo> modelList) {
        this.modelList = modelList;
    }

    /**
     * 规格具体信息
     */
    public static class ModelInfo implements Serializable{
        /**
         * One pair names a dimension and its value, for example modelTypeName 颜色 with modelName
         * 红色; a spec defined by colour and size carries two such pairs.
         */
        private String modelTypeName;//规格类型名称/规格类型:例如颜色
        private String modelName;//规格名称
        public String getModelName() {
            return modelName;
        }
        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
        public String getModelTypeName() {
            return modelTypeName;
        }
        public void setModelTypeName(String modelTypeName) {
            this.modelTypeName = modelTypeName;
        }
    }
}
