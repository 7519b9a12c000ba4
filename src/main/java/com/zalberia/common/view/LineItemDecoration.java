/*
 * Draws a horizontal line over the bottom edge of each item on screen and pads every item by fixed
 * offsets. Sizes are set in dp through the chained setters and turned into pixels on each call
 * using the screen density.
 */
package com.zalberia.common.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 在recyclerView每个条目底部绘制分割线
 */

public class LineItemDecoration extends RecyclerView.ItemDecoration {
    private int lineMargin = 0;
    private int lineWidth = 1;
    private String lineColor = "#000000";

    private int left = 0;
    private int top = 0;
    private int right = 0;
    private int bottom = 0;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are kept in dp; at density 3 a left of 5 gives a 15 px inset.
        float density = parent.getContext().getResources().getDisplayMetrics().density;
        outRect.set(Math.round(left * density), Math.round(top * density), Math.round(right * density), Math.round(bottom * density));
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        Path path = new Path();
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // on one it cannot read.
        paint.setColor(Color.parseColor(lineColor));
        // Rounded to whole pixels, so a 1 dp margin at density 2.75 becomes 3 px at each end.
        int margin = Math.round(lineMargin * parent.getContext().getResources().getDisplayMetrics().density);
        // Not rounded, so a 1 dp line at density 2.75 is 2.75 px wide, centred on each child's
        // bottom edge.
        paint.setStrokeWidth(lineWidth * parent.getContext().getResources().getDisplayMetrics().density);
        // Only attached children are visited, so just the lines for visible items are drawn. All
        // segments go into one path that is drawn once.
        for (int i = 0; i < parent.getChildCount(); i++) {
            path.moveTo(parent.getPaddingLeft() + margin, parent.getChildAt(i).getBottom());
            path.lineTo(parent.getWidth() - parent.getPaddingRight() - margin, parent.getChildAt(i).getBottom());
        }
        c.drawPath(path, paint);
    }

    public LineItemDecoration setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public LineItemDecoration setLineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    /**
     * Margin of the line at both ends, in dp.
     */
    public LineItemDecoration setLineMargin(int lineMargin) {
        this.lineMargin = lineMargin;
        return this;
    }

    /**
     * Insets around each item, in dp.
     */
    public LineItemDecoration setOffsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }
}
