/*
 * Filters each edit to an amount field. A dot typed into an empty field becomes "0.", and new
 * input is dropped once two digits follow the dot or the field already holds 11 characters.
 */
package com.zalberia.common.helper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits amount input to two decimal places and at most 11 characters.
 */
public class AmountInputFilter implements InputFilter {
    public AmountInputFilter() {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.equals(".") && dest.toString().length() == 0) {
            return "0.";
        }
        if (dest.toString().contains(".")) {
            int index = dest.toString().indexOf(".");
            // substring(index) includes the dot, so length 3 means two decimals are present; for
            // example "12.34" gives ".34".
            if (dest.toString().substring(index).length() == 3) {
                return "";
            }
        }
        if (dest.length() == 11) {
            return "";
        }
        // Returning null accepts the typed text unchanged.
        return null;
    }
}
