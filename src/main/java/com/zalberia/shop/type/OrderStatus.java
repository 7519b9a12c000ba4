/*
 * Order states, each carrying the numeric code that getCode returns; no constant uses code 4 or 5.
 */
package com.zalberia.shop.type;

public enum OrderStatus {

    FOR_DISTRIBUTION(1),TO_SEND_THE_GOODS(2),TO_PICK_UP_THE_GOODS(3),HAS_BEEN_SHIPPED(6),HAS_BEEN_COMPLETED(7);

    private int code;

    OrderStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
