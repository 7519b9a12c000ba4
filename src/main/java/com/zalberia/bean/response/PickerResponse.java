/*
 * Holds the reply that lists a picker and the goods waiting for them. Identity fields sit at the
 * top, followed by a list of orders; each order holds a list of commodities, and each commodity
 * holds a list of spec entries. Every field starts as null and is filled only through its setter,
 * and nothing here checks or derives a value. The property names and their nesting (orderList,
 * then commodityArray, then modelList) are the same keys the deliveryGoodsList endpoint in this
 * document writes, so its JSON maps onto this tree by name.
 */
package com.zalberia.bean.response;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.CommoditySpec;
import java.util.List;

/**
 * 提货人及其待提货商品
 */
public class PickerResponse extends ApiResponse {

    private String headImageURL;//提货人头像
    private String pickerName;//提货人姓名
    private String pickerPhone;//提货人手机号
    private String pickerPassportNo;//提货人护照号
    private List<PickerOrder> orderList;//待提货订单

    public String getHeadImageURL() {
        return headImageURL;
    }

    public void setHeadImageURL(String headImageURL) {
        this.headImageURL = headImageURL;
    }

    public String getPickerName() {
        return pickerName;
    }

    public void setPickerName(String pickerName) {
        this.pickerName = pickerName;
    }

    public String getPickerPhone() {
        return pickerPhone;
    }

    public void setPickerPhone(String pickerPhone) {
        this.pickerPhone = pickerPhone;
    }

    public String getPickerPassportNo() {
        return pickerPassportNo;
    }

    public void setPickerPassportNo(String pickerPassportNo) {
        this.pickerPassportNo = pickerPassportNo;
    }

    /**
     * Returns the list object held by the field, not a copy, so changes made through it change
     * this response; it is null if the reply carried no orderList.
     */
    public List<PickerOrder> getOrderList() {
        return orderList;
    }

    /**
     * Keeps the given list as it is; passing null leaves no orders at all rather than an empty
     * list.
     */
    public void setOrderList(List<PickerOrder> orderList) {
        this.orderList = orderList;
    }

    /**
     * 一个待提货订单
     */
    public static class PickerOrder {

        /**
         * PickerOrder and PickerCommodity are static nested classes, so either can be created on
         * its own without an enclosing PickerResponse.
         */
        private String orderNo;//订单号
        private List<PickerCommodity> commodityArray;//订单商品

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Like the outer list getter, this hands back the stored list itself and gives null when
         * the order carried no commodityArray.
         */
        public List<PickerCommodity> getCommodityArray() {
            return commodityArray;
        }

        public void setCommodityArray(List<PickerCommodity> commodityArray) {
            this.commodityArray = commodityArray;
        }

        /**
         * 订单里的一件商品
         */
        public static class PickerCommodity {

            private String commodityId;//商品id
            private String commodityName;//商品名称
            private String commoditySubtitle;//商品副标题
            private String commoditySmallImage;//商品小图
            /**
             * The price is kept as text exactly as received, for example "690.00"; nothing here
             * parses it or joins it with the currency.
             */
            private String commodityPrice;//商品价格
            /**
             * The count is text as well: the endpoint in this document writes it with
             * String.valueOf of an integer, so a quantity of 2 arrives as "2" and must be parsed
             * before any arithmetic.
             */
            private String commodityNum;//数量
            private String currency;//币种
            /**
             * Each entry is a PickerModel, which adds nothing to CommoditySpec.ModelInfo, so an
             * entry can be passed anywhere a ModelInfo is expected.
             */
            private List<PickerModel> modelList;//规格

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

            public String getCommoditySubtitle() {
                return commoditySubtitle;
            }

            public void setCommoditySubtitle(String commoditySubtitle) {
                this.commoditySubtitle = commoditySubtitle;
            }

            public String getCommoditySmallImage() {
                return commoditySmallImage;
            }

            public void setCommoditySmallImage(String commoditySmallImage) {
                this.commoditySmallImage = commoditySmallImage;
            }

            public String getCommodityPrice() {
                return commodityPrice;
            }

            public void setCommodityPrice(String commodityPrice) {
                this.commodityPrice = commodityPrice;
            }

            public String getCommodityNum() {
                return commodityNum;
            }

            public void setCommodityNum(String commodityNum) {
                this.commodityNum = commodityNum;
            }

            public String getCurrency() {
                return currency;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public List<PickerModel> getModelList() {
                return modelList;
            }

            public void setModelList(List<PickerModel> modelList) {
                this.modelList = modelList;
            }

            /**
             * 规格：modelTypeName、modelName，与 CommoditySpec.ModelInfo 相同
             */
            public static class PickerModel extends CommoditySpec.ModelInfo {
            }
        }
    }
}
