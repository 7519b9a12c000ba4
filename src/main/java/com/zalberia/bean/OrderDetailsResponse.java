/*
 * Bean for one shop order. It holds the recipient, an address split into province, city, district
 * and street line, the buyer's identity document data, the order time and the ordered goods. The
 * goods reuse ShopItem.Commodity through CommodityEntry, so list and detail screens read the same
 * item fields.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.ShopItem;
import java.util.List;

/**
 * 店铺订单详情
 */
public class OrderDetailsResponse extends ApiResponse {

    private String receiver;//收货人
    private String phone;//手机号
    /**
     * Address parts are stored separately; showing a full address means joining province, city,
     * district and address in that order.
     */
    private String province;//省
    private String city;//市
    private String district;//区
    private String address;//详细地址
    private String nickname;//姓名
    /**
     * Document type and number are plain strings, with no format check in this class.
     */
    private String certificateType;//证件类型
    private String licenseNumber;//证件号
    /**
     * Holds the photos as strings, one per image, not as image data.
     */
    private List<String> photoArray;//证件照片
    /**
     * A long, so a missing time reads as 0.
     */
    private long time;//下单时间
    /**
     * Stays null when never set; each entry has the same fields as an order-list commodity.
     */
    private List<CommodityEntry> commodityArray;//订单商品

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public List<String> getPhotoArray() {
        return photoArray;
    }

    public void setPhotoArray(List<String> photoArray) {
        this.photoArray = photoArray;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Returns the stored list itself, so a caller's changes alter this response.
     */
    public List<CommodityEntry> getCommodityArray() {
        return commodityArray;
    }

    public void setCommodityArray(List<CommodityEntry> commodityArray) {
        this.commodityArray = commodityArray;
    }

    /**
     * 订单里的一件商品，与订单列表的 ShopItem.Commodity 相同
     */
    public static class CommodityEntry extends ShopItem.Commodity {
    }
}
