/*
 * Lazily creates one shared instance whose ICU Transliterator turns Han characters into Latin and
 * then strips accents to ASCII, before toPinyin deletes every whitespace character.
 */
package com.zalberia.common.utils;

import android.icu.text.Transliterator;

/**
 * Chinese text to pinyin without tones or spaces, e.g. "北京" gives "beijing"; other letters stay.
 */
public class PinyinHelper {

    private static PinyinHelper instance;
    private Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    /**
     * synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String chinese) {
        return transliterator.transliterate(chinese).replaceAll("\\s", "");
    }
}
