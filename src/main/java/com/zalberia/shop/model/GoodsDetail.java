/*
 * Holds the data behind the goods detail header: a name and description, five prices as strings
 * under one currency code, banner image URLs, freight text, chosen specs and sign labels.
 * GoodsDetailHeaderViewHolder reads every field except remark, which has only a setter.
 */
package com.zalberia.shop.model;

import com.dalderen.ljj.adapter.model.ListItem;
import com.zalberia.bean.CommoditySummary.CommoditySign;

import java.util.List;

public class GoodsDetail extends ListItem {

    private String name;
    private String content;
    /**
     * The direct-mail and since prices go through AmountFormatter and are split on the decimal
     * point, while the other three go through MoneyFormatter; a price that formats as "0.00" is
     * hidden.
     */
    private String directMailPrice;
    private String sincePrice;
    private String afterTaxPrice;
    private String domesticReferencePrice;
    private String counterPrice;
    /**
     * Gives the currency symbol for every price row except the domestic reference price.
     */
    private String currencyCode;
    private List<String> images;
    /**
     * Null or empty freight hides the freight row; otherwise the header passes this text to
     * onFreightClick.
     */
    private String freight;
    private String remark;
    /**
     * Each entry becomes one chip; null or empty means no chips and a blank remark.
     */
    private List<String> chosenSpecs;
    /**
     * Only the first three signs are displayed.
     */
    private List<CommoditySign> signs;

    public List<String> getChosenSpecs() {
        return chosenSpecs;
    }

    public void setChosenSpecs(List<String> chosenSpecs) {
        this.chosenSpecs = chosenSpecs;
    }

    public List<CommoditySign> getSigns() {
        return signs;
    }

    public void setSigns(List<CommoditySign> signs) {
        this.signs = signs;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirectMailPrice() {
        return directMailPrice;
    }

    public void setDirectMailPrice(String directMailPrice) {
        this.directMailPrice = directMailPrice;
    }

    public String getSincePrice() {
        return sincePrice;
    }

    public void setSincePrice(String sincePrice) {
        this.sincePrice = sincePrice;
    }

    public String getAfterTaxPrice() {
        return afterTaxPrice;
    }

    public void setAfterTaxPrice(String afterTaxPrice) {
        this.afterTaxPrice = afterTaxPrice;
    }

    public String getDomesticReferencePrice() {
        return domesticReferencePrice;
    }

    public void setDomesticReferencePrice(String domesticReferencePrice) {
        this.domesticReferencePrice = domesticReferencePrice;
    }

    public String getCounterPrice() {
        return counterPrice;
    }

    public void setCounterPrice(String counterPrice) {
        this.counterPrice = counterPrice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
