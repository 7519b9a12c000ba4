/*
 * Example: create(5, HEADER) gives (1 << 24) | 5 = 16777221; getKind shifts back to HEADER and
 * getIndex masks to 5.
 */
package com.dalderen.ljj.adapter.model;

/**
 * ViewType 由类型和序号合成：高位为类型，低位为该类型中从0开始的序号。
 * ITEM 的类型位为0，所以 ITEM 的 ViewType 就是其序号。
 */
public class ViewType {

    private static final int SHIFT = 24;
    /**
     * Keeps the low 24 bits, so an index must stay below 16777216.
     */
    private static final int INDEX_MASK = (1 << SHIFT) - 1;

    public enum Kind {
        ITEM, HEADER, FOOTER
    }

    public static int create(int index, Kind kind) {
        return (kind.ordinal() << SHIFT) | index;
    }

    public static Kind getKind(int viewType) {
        return Kind.values()[viewType >>> SHIFT];
    }

    public static int getIndex(int viewType) {
        return viewType & INDEX_MASK;
    }
}
