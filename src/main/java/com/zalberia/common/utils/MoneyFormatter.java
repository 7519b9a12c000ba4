/*
 * Stateless static helpers; format, formatMoney and formatPhone are aliases that forward
 * unchanged, so changing a target changes each alias with it.
 */
package com.zalberia.common.utils;

import com.zalberia.common.crypto.Md5Utils;

/**
 * Text shown or sent for amounts, phones, names and card numbers. format and formatMoney are
 * AmountFormatter.format.
 *
 * encrypt is the login password's transform: the lower-case hex MD5 (32 characters) of the
 * password's UTF-8 bytes, e.g. "123456" gives "e14fcd72fc01736928c70c08a0328de5". The server
 * checks the password by comparing that hex with the MD5 of the stored password.
 */
public class MoneyFormatter {

    public static String format(Object value) {
        return AmountFormatter.format(value);
    }

    public static String formatMoney(Object value) {
        return AmountFormatter.format(value);
    }

    /**
     * Keeps the first 3 and last 4 digits: "13812345678" gives "138****5678". Shorter text is
     * returned as it is.
     */
    public static String maskPhone(String phone) {
        // At exactly 7 characters the two kept parts just meet: "1234567" gives "123****4567";
        // longer input still gets four stars, e.g. "861381234567" gives "861****4567".
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String formatPhone(String phone) {
        return maskPhone(phone);
    }

    /**
     * Hides all but the last character of a name: "张小明" gives "**明".
     */
    public static String formatName(String name) {
        // One star per hidden character, so "李四" gives "*四"; a null, empty or one-character name
        // comes back unchanged.
        if (name == null || name.length() < 2) {
            return name;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 1; i < name.length(); i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }

    public static String removeSpaces(String text) {
        // Removes only the ASCII space, leaving tabs and full-width spaces; null text throws
        // NullPointerException.
        return text.replace(" ", "");
    }

    public static String encrypt(String password) {
        try {
            return Md5Utils.toHex(Md5Utils.digest(password.getBytes("UTF-8")));
        } catch (Exception e) {
            return password;
        }
    }
}
