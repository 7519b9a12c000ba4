/*
 * Converts the payment status codes 0, 1 and 2 to constants with fromCode, and back to codes with
 * getCode.
 */
package com.zalberia.common.enums;

public enum PaymentStatus {
    TRADING_IN(0), A_SUCCESSFUL_DEAL(1), TRANSACTION_FAILURE(2);

    private final int code;

    PaymentStatus(int code) {
        this.code = code;
    }

    /**
     * A code that matches nothing falls back to TRADING_IN, so an unknown value such as 7 is
     * treated as still in progress.
     */
    public static PaymentStatus fromCode(int code) {
        for (PaymentStatus value : PaymentStatus.values()) {
            if (value.getCode() == code) {
                return value;
            }
        }

        return TRADING_IN;
    }

    public int getCode() {
        return code;
    }
}
