/*
 * Three layout kinds with no extra data, told apart only by name and declaration order.
 */
package com.zalberia.shop.type;

/**
 * Shop Layout Type
 */
public enum ShopLayoutType {

    THE_FIRST_LAYOUT,
    CLASSIFICATION_OF_GOODS,
    ORDERS_AT_THE_BOTTOM_OF_THE_LAYOUT
}
