/*
 * Pairs OrderBase's code and status with an integer count.
 */
package com.zalberia.shop.model;

public class OrderCount extends OrderBase {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
