/*
 * Wraps the page index given to either setCurrentItem overload into the adapter's range, so
 * stepping past the last page lands on the first and stepping before the first lands on the last.
 * Wrapping is skipped when boundaryLooping is off or the adapter is missing or empty.
 */
package com.zalberia.common.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager 可首尾循环：boundaryLooping 为 true 时，越过最后一页回到第一页，越过第一页到最后一页
 */
public class LoopViewPager extends ViewPager {
    private boolean boundaryLooping = true;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBoundaryLooping(boolean boundaryLooping) {
        this.boundaryLooping = boundaryLooping;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loop(item), smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(loop(item));
    }

    private int loop(int item) {
        PagerAdapter adapter = getAdapter();
        if (boundaryLooping && adapter != null && adapter.getCount() > 0) {
            int count = adapter.getCount();
            // Adding count after the remainder keeps negative indices in range: with 5 pages, -1
            // gives 4 and 5 gives 0.
            return (item % count + count) % count;
        }
        return item;
    }
}
