/*
 * Maps integer codes to the kinds of page an in-app link can open. Each constant holds a fixed
 * code, and fromCode scans the constants to find the one that matches.
 */
package com.zalberia.common.enums;

/**
 * 跳转内部连接
 */
public enum PageType {
    UNRECOGNIZED(-1), PLAIN_WEB_PAGE(1), PAYMENT(2),
    TAKE_DELIVERY_OF_GOODS(3), GROUP(4), COMMODITY(5),
    BUSINESS(6),
    THE_LEADER_SIGN_IN_CODE(7);

    private final int code;

    PageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * This is a linear scan over values(). Any code that is not listed, such as 0 or 8, returns
     * UNRECOGNIZED, and so does -1.
     */
    public static PageType fromCode(int code) {
        for (PageType value : PageType.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }

        return UNRECOGNIZED;
    }
}
