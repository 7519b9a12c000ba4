/*
 * A refund record with a reason, refund number, contact, integer status code, remark and attached
 * images, on top of OrderBase's code and status.
 */
package com.zalberia.shop.model;

import com.zalberia.model.bean.CommoditySpec.ModelInfo;

import java.util.List;

public class Refund extends OrderBase {
    private String reason;
    private String refundNo;
    private String contact;
    /**
     * This plain int status code is kept apart from the inherited OrderStatus.
     */
    private int statusCode;
    private String remark;
    /**
     * Images are CommoditySpec.ModelInfo objects, not URL strings as in GoodsDetail.
     */
    private List<ModelInfo> images;

    /**
     * Reason and contact can be set but have no getters here.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<ModelInfo> getImages() {
        return images;
    }

    public void setImages(List<ModelInfo> images) {
        this.images = images;
    }
}
