/*
 * Holds one specification: price, label price, discount and mail price text, a discount flag kept
 * as a String, a currency code, an id, an int num, and a list of nested ModelListBean entries. The
 * accessors only read and write fields. The nested static class holds a pair of Strings, modelName
 * and modelTypeName, and can be created on its own without a SpecificationBean instance.
 */
package com.zalberia.http.bean;

import java.util.List;

public class SpecificationBean {

    private String commodityDiscount;
    private String commodityLabelPrice;
    private String commodityMailPrice;
    private String commodityPrice;
    /**
     * num is the only primitive field here, so it reads 0 when never set, while every other field
     * reads null.
     */
    private int num;
    private String currencyEn;
    /**
     * isDiscount is a String, not a boolean, so its getter is getIsDiscount, and any test of the
     * flag is a String comparison done by the caller.
     */
    private String isDiscount;
    private String specificationId;
    private List<ModelListBean> modelList;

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

    public List<ModelListBean> getModelList() {
        return modelList;
    }

    public void setModelList(List<ModelListBean> modelList) {
        this.modelList = modelList;
    }

    public static class ModelListBean {

        private String modelName;
        private String modelTypeName;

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
