/*
 * Gives every item the same offsets, columnSpace on its right and rowSpace below it with nothing
 * on the left or top, so the last column and the last row also get the space.
 */
package com.zalberia.common.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 条目间距 (px)：rowSpace 为行下方间距，columnSpace 为列右侧间距
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int rowSpace;
    private int columnSpace;

    public SpaceItemDecoration(int rowSpace, int columnSpace) {
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, columnSpace, rowSpace);
    }
}
