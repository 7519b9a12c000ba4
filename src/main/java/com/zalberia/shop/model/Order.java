/*
 * An order record with a creation time, recipient, phone and address, tracking and payment
 * numbers, a note and a quantity, on top of OrderBase's code and status.
 */
package com.zalberia.shop.model;

public class Order extends OrderBase{

    /**
     * The creation time is a long, unlike the string received time in Logistics.
     */
    private long createTime;
    private String recipient;
    private String phone;
    private String address;
    /**
     * This trackingNo is its own field, separate from the trackingNumber in Logistics.
     */
    private String trackingNo;
    private String paymentNo;
    private String note;
    /**
     * Quantity is an int here, while OrderItem keeps its quantity as a String.
     */
    private int quantity;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }
}
