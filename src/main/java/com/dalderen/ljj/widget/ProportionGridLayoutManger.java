/*
 * Stacks every adapter item in a single left-aligned column and scrolls it vertically.
 * onLayoutChildren measures each item once and stores its rectangle in childRects in content
 * coordinates, starting at zero, while it sums contentHeight. scrollVerticallyBy clamps the
 * requested distance to the content and updates scrollOffset. Both paths then call
 * layoutVisibleChildren, which adds only the items whose stored rectangle meets the visible
 * window, shifted up by scrollOffset.
 */
package com.dalderen.ljj.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

/**
 * 自定义 LayoutManager**/
public class ProportionGridLayoutManger extends RecyclerView.LayoutManager {
    /**
     * Distance scrolled from the top of the content, kept between zero and contentHeight minus the
     * available height.
     */
    private int scrollOffset = 0;

    /**
     * Sum of all item heights, raised to at least the available height so the scroll limit is
     * never negative.
     */
    private int contentHeight = 0;

    /**
     * Item rectangles keyed by adapter position, in content coordinates; an existing Rect is
     * reused when a position is laid out again.
     */
    private SparseArray<Rect> childRects = new SparseArray<>();


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.d("LayoutManger", "onLayoutChildren() called with: recycler = [" + recycler + "], state = [" + state + "]");
        //如果没有item
        if (getItemCount() <= 0 || state.isPreLayout()) return;
        detachAndScrapAttachedViews(recycler);
        contentHeight = 0;
        //记录一行的位置，其实是已处理item都占用的行数
        int top = 0;
        for (int i = 0; i < getItemCount(); i++) {

            final View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);

            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            //记录item的矩形
            contentHeight += height;

            Rect rect = childRects.get(i);
            if (rect == null) {
                rect = new Rect();
            }
            // Items sit at x zero and follow one another, so heights of 100, 150 and 80 give tops
            // of 0, 100 and 250.
            rect.set(0, top, width, top + height);
            childRects.put(i, rect);
            top += height;


        }
        contentHeight = Math.max(contentHeight, getAvailableHeight());
        layoutVisibleChildren(recycler, state);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        //计算滑动距离
        if (scrollOffset + dy < 0) {
            dy = -scrollOffset;
        } else if (scrollOffset + dy > contentHeight - getAvailableHeight()) {
            dy = contentHeight - getAvailableHeight() - scrollOffset;
        }
        scrollOffset += dy;
        offsetChildrenVertical(-dy);
        layoutVisibleChildren(recycler, state);
        Log.d("--->", " childView count:" + getChildCount());
        // The returned dy, which may be smaller than the one requested, tells RecyclerView how far
        // the content actually moved.
        return dy;
    }

    // 移除 overScrolled
    private void layoutVisibleChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) return;
        //自己想要显示的区域
        Rect displayRect = new Rect(0, scrollOffset, getAvailableWidth(), scrollOffset + getAvailableHeight());

        //view向上移动时分离出屏幕的item
        Rect childRect = new Rect();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            childRect.left = getDecoratedLeft(child);
            childRect.top = getDecoratedTop(child) + scrollOffset;
            childRect.right = getDecoratedRight(child);
            childRect.bottom = getDecoratedBottom(child) + scrollOffset;
            //移除所有 overScoll
            if (!Rect.intersects(displayRect, childRect)) {//不相交的item就是移出屏幕的item
                removeAndRecycleView(child, recycler);//回收移出屏幕的item
            }
        }
        //下一步就是添加应该显示的但是却没有在屏幕内的item
        //重新显示需要出现在屏幕的子View
        for (int i = 0; i < getItemCount(); i++) {
            // This needs a stored rectangle for every position below getItemCount, because
            // Rect.intersects throws on a null entry.
            if (Rect.intersects(displayRect, childRects.get(i))) {//取出所有与屏幕相交的子view
                //这些都是应该显示的view
                final View scrap = recycler.getViewForPosition(i);
                measureChildWithMargins(scrap, 0, 0);
                addView(scrap);
                Rect rect = childRects.get(i);
                // Content coordinates become screen coordinates by subtracting scrollOffset, so a
                // rectangle spanning 900 to 1100 at offset 1000 is placed from -100 to 100.
                layoutDecorated(scrap, rect.left, rect.top - scrollOffset, rect.right, rect.bottom - scrollOffset);
            }
        }
    }

    /**
     * Height inside the vertical padding, used as the viewport size both for clamping and for the
     * visible window.
     */
    private int getAvailableHeight() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    private int getAvailableWidth() {
        return getWidth() - getPaddingRight() - getPaddingLeft();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

}
