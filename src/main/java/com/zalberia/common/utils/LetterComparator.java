/*
 * Orders RegionBean items by their first-letter string. "@" comes before everything, "#" after
 * everything, and the rest follow String.compareTo.
 */
package com.zalberia.common.utils;

import com.zalberia.model.bean.RegionBean;

import java.util.Comparator;

public class LetterComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {

        // Elements that are not RegionBean fail with ClassCastException.
        return compareLetters((RegionBean) o1, (RegionBean) o2);
    }

    // "@" sorts before all other letters, "#" after them
    public int compareLetters(RegionBean region1, RegionBean region2) {
        String char1 = region1.getFirstLetter();
        String char2 = region2.getFirstLetter();
        if (char1.equals(char2)) {
            return 0;
        }

        // "@" vs "A" returns -1, "#" vs "A" returns 1, and "B" vs "A" falls through to compareTo.
        // A null first letter in region1 throws NullPointerException.
        if (!char1.equals("@") && !char2.equals("#")) {
            if (!char1.equals("#") && !char2.equals("@")) {
                return char1.compareTo(char2);
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }
}
