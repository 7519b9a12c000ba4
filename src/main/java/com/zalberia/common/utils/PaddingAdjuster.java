/*
 * Keeps room on the right of a text view for the tag, corner and side views beside it. The
 * constructor registers a pre-draw listener on each view. Before every frame the right padding is
 * recomputed from the widths of the views that are visible, and it is applied only when it
 * changes. updateTags sets which of these views are visible, so the next pre-draw picks up the new
 * widths.
 */
package com.zalberia.common.utils;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.zalberia.common.AppResources;

// 根据标签视图的宽度动态调整主视图的右侧内边距
public class PaddingAdjuster implements ViewTreeObserver.OnPreDrawListener {
    private TextView mainView;
    private TextView tagView;
    private TextView cornerView;
    private TextView sideView;


    /**
     * Starts at 0, so the first pre-draw always sets padding, since the computed value is at least
     * 20.
     */
    private int appliedPadding;

    /**
     * mainView and tagView are required; the corner and side views may be null.
     */
    public PaddingAdjuster(TextView mainView, TextView tagView, TextView cornerView, TextView sideView) {
        this.mainView = mainView;
        mainView.getViewTreeObserver().addOnPreDrawListener(this);
        this.tagView = tagView;
        this.tagView.getViewTreeObserver().addOnPreDrawListener(this);
        this.cornerView = cornerView;
        if (cornerView != null)
            this.cornerView.getViewTreeObserver().addOnPreDrawListener(this);
        this.sideView = sideView;
        if (sideView != null)
            this.sideView.getViewTreeObserver().addOnPreDrawListener(this);
    }

    //根据标志更新标签视图的文本和可见性
    public void updateTags(boolean isShowTag, boolean isAdvance, boolean isHome) {
        if (isShowTag) {
            // The corner view follows isAdvance and the side view follows isHome, even when
            // isShowTag is false.
            if (isAdvance & isHome) {
                tagView.setVisibility(View.VISIBLE);
                tagView.setText(AppResources.StringRes.buy_in_advance__home_shopping);
            } else if (isAdvance) {
                tagView.setText(AppResources.StringRes.buy_in_advance);
                tagView.setVisibility(View.VISIBLE);
            } else if (isHome) {
                tagView.setText(AppResources.StringRes.home_shopping);
                tagView.setVisibility(View.VISIBLE);
            } else
                tagView.setVisibility(View.GONE);
        } else
            tagView.setVisibility(View.GONE);

        if (cornerView != null)
            cornerView.setVisibility(isAdvance ? View.VISIBLE : View.GONE);

        if (sideView != null)
            sideView.setVisibility(isHome ? View.VISIBLE : View.GONE);

    }

    //按各种视图的宽度计算填充
    //并根据计算出的填充设置主视图的右侧内边距
    private void updatePadding() {
        // Example: a visible tag 60 px wide, a visible corner 30 px and a gone side give 20 + 60 +
        // 30 = 110.
        int newPadding = 20;
        if (tagView != null && tagView.getVisibility() == View.VISIBLE)
            newPadding += tagView.getWidth();
        if (cornerView != null && cornerView.getVisibility() == View.VISIBLE)
            newPadding += cornerView.getWidth();
        if (sideView != null && sideView.getVisibility() == View.VISIBLE)
            newPadding += sideView.getWidth();

        // Setting padding only on change avoids a new layout pass on every frame.
        if (appliedPadding != newPadding) {
            // The left, top and bottom padding are reset to 0.
            mainView.setPadding(0, 0, newPadding, 0);
            appliedPadding = newPadding;
        }

    }

    @Override
    public boolean onPreDraw() {
        updatePadding();
        // Returning true lets the frame draw.
        return true;
    }
}
