/*
 * Turns amounts given as numbers or comma-grouped strings into text with two decimals and
 * thousands grouping, and can prefix a currency symbol. formatWithSymbol parses the text itself
 * and looks up the symbol by code. It reports a zero amount through AmountException instead of
 * returning it.
 */
package com.zalberia.common.utils;

import com.zalberia.common.enums.Currency;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class AmountFormatter {

    public static String format(Object input) {
        String result;
        try {
            Object value = input;
            if (input instanceof String) {
                // Grouping commas are stripped so the text parses; "1,234.5" formats to
                // "1,234.50", and HALF_UP turns "2.345" into "2.35".
                value = new BigDecimal(((String) input).replace(",", ""));
            }

            DecimalFormat format = new DecimalFormat("###,###,##0.00");
            format.setRoundingMode(RoundingMode.HALF_UP);
            result = format.format(value);
        } catch (Exception e) {
            // Any parse or format failure, including null input or an object that is not a number,
            // yields "0.00".
            result = "0.00";
        }
        return result;
    }

    public static String formatWithSymbol(String text, String currencyCode) throws AmountException {
        String value = text.replace(",", "");
        BigDecimal bigDecimal = new BigDecimal(value);
        Currency currency = Currency.fromCode(currencyCode);

        // The symbol-prefixed zero text is thrown as the exception message rather than returned.
        // Parsing here is outside any try, so non-numeric text throws NumberFormatException.
        if (bigDecimal.doubleValue() == 0) {
            throw new AmountException(currency.getSymbol() + "0.00");
        } else {
            return currency.getSymbol() + format(text);
        }
    }

    public static class AmountException extends Exception {
        public AmountException() {
            super();
        }

        public AmountException(String msg) {
            super(msg);
        }
    }
}
