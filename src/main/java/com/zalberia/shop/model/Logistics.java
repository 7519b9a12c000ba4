/*
 * An order record that adds shipping details to the code and status from OrderBase: a carrier, a
 * tracking number and a received time, all kept as strings.
 */
package com.zalberia.shop.model;

public class Logistics extends OrderBase {

    private String carrier;
    private String trackingNumber;
    private String receivedTime;

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        this.receivedTime = receivedTime;
    }
}
