/*
 * Stateless static helpers: two only forward their argument, while highlight builds a fresh
 * SpannableString on every call.
 */
package com.zalberia.common.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.zalberia.common.utils.AmountFormatter;
import com.zalberia.common.utils.MoneyFormatter;

/**
 * Text helpers of the old screens: format is AmountFormatter.format, encode is
 * MoneyFormatter.encrypt (the password transform).
 */
public class StringUtils {

    public static String format(String amount) {
        return AmountFormatter.format(amount);
    }

    public static String encode(String password) {
        return MoneyFormatter.encrypt(password);
    }

    /**
     * Colours the characters from start (inclusive) to end (exclusive) of text with color, e.g.
     * "#ff0000".
     */
    public static CharSequence highlight(String text, int start, int end, String color) {
        SpannableString spannable = new SpannableString(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncoloured;
        // Color.parseColor throws IllegalArgumentException on an unknown colour, and setSpan
        // throws when end passes the text, e.g. end 6 on "hello".
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
