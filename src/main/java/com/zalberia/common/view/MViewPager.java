package com.zalberia.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MViewPager extends ViewPager {

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Exceptions from the pager's own touch handling are printed and swallowed. The event then
     * counts as not intercepted, which leaves the gesture to child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        boolean result = false;
        try {
            result = super.onInterceptTouchEvent(arg0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // On failure the event is still reported as handled, so it does not pass on to parent
        // views.
        boolean result = true;
        try {
            result = super.onTouchEvent(arg0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
