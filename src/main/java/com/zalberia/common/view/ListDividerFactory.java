/*
 * Collects divider settings through a fluent Builder whose setters all return the same instance,
 * so calls can be chained in any order before build(). build() passes the collected values to
 * LineItemDecoration: height as the line width, the colour string, one margin for both ends, and
 * the four offsets. A later setter overwrites an earlier one, and setSpace and bottom write the
 * same field, so whichever of them runs last wins.
 */
package com.zalberia.common.view;

import android.support.v7.widget.RecyclerView;

/**
 * 列表分割线：用 Builder 设置后生成 LineItemDecoration (单位 dp)
 */
public class ListDividerFactory {

    public static class Builder {
        private int margin = 0;
        private int height = 1;
        private String color = "#EEEEEE";
        private int left = 0;
        private int top = 0;
        private int right = 0;
        private int bottom = 0;

        /**
         * 分割线两端的边距
         */
        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * Left and right share the single margin field, so setMarginLeft and setMarginRight each
         * set both ends and the last call decides.
         */
        public Builder setMarginLeft(int margin) {
            return setMargin(margin);
        }

        public Builder setMarginRight(int margin) {
            return setMargin(margin);
        }

        /**
         * 条目之间的间距
         */
        public Builder setSpace(int space) {
            this.bottom = space;
            return this;
        }

        /**
         * 分割线的高度
         */
        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setColor(int color) {
            // Formats the ARGB int as eight uppercase hex digits, so 0xFFEEEEEE becomes
            // "#FFEEEEEE", the same string form as the default.
            this.color = String.format("#%08X", color);
            return this;
        }

        public Builder left(int left) {
            this.left = left;
            return this;
        }

        public Builder top(int top) {
            this.top = top;
            return this;
        }

        public Builder right(int right) {
            this.right = right;
            return this;
        }

        public Builder bottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        public RecyclerView.ItemDecoration build() {
            return new LineItemDecoration()
                    .setLineWidth(height)
                    .setLineColor(color)
                    .setLineMargin(margin)
                    .setOffsets(left, top, right, bottom);
        }
    }
}
