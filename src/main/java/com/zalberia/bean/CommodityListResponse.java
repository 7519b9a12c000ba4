/*
 * Holds one page of commodity results. Paging comes from PageResult, with CommodityItem as its
 * element type. Each item carries an id, a name, small and big image references, two prices and a
 * currency, all kept as strings.
 */
package com.zalberia.bean;

import com.zalberia.common.network.PageResult;

/**
 * The generic argument fixes PageResult's element type, so the elements of this page are typed as
 * CommodityItem and need no cast.
 */
public class CommodityListResponse extends PageResult<CommodityListResponse.CommodityItem> {

    /**
     * A plain mutable bean with one getter and setter pair per field. No setter checks or converts
     * its value, so null passes through unchanged.
     */
    public static class CommodityItem {
        private String commodityId;
        private String commodityName;
        private String commoditySmallImage;
        private String commodityBigImage;
        /**
         * Both prices are text, stored next to a separate currency field. Nothing here parses
         * them, so any numeric work falls to the caller.
         */
        private String selfSupportPrice;
        private String directMailPrice;
        private String currency;

        public String getCommoditySmallImage() {
            return commoditySmallImage;
        }

        public void setCommoditySmallImage(String commoditySmallImage) {
            this.commoditySmallImage = commoditySmallImage;
        }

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

        public String getCommodityBigImage() {
            return commodityBigImage;
        }

        public void setCommodityBigImage(String commodityBigImage) {
            this.commodityBigImage = commodityBigImage;
        }

        public String getDirectMailPrice() {
            return directMailPrice;
        }

        public void setDirectMailPrice(String directMailPrice) {
            this.directMailPrice = directMailPrice;
        }

        public String getSelfSupportPrice() {
            return selfSupportPrice;
        }

        public void setSelfSupportPrice(String selfSupportPrice) {
            this.selfSupportPrice = selfSupportPrice;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
