package com.zalberia.common.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.dalderen.ljj.log.LogHelper;

/**
 * Sizes itself to the total of its visible items instead of the incoming spec along the getOrientation() axis.
 * For example, three visible 120 px items with a 1080 px widthSpec give setMeasuredDimension(1080, 360).
 */
public class AdaptionLinearLayoutManager extends LinearLayoutManager {
    public AdaptionLinearLayoutManager(Context context) {
        super(context);
    }

    public AdaptionLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public AdaptionLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        try {
            int allHeight = 0;
            int allWidth =0;
            // The horizontal branch sums the measured widths and takes the height from heightSpec.
            // The other branch sums heights and takes the width from widthSpec. Items that are not
            // VISIBLE add nothing.
            if (getOrientation() == HORIZONTAL) {
                for (int i = 0; i < state.getItemCount(); i++) {
                    View itemView = recycler.getViewForPosition(i);
                    if (itemView != null) {
                        if (itemView.getVisibility() == View.VISIBLE) {
                            measureChild(itemView, widthSpec, heightSpec);
                            int width = itemView.getMeasuredWidth();
                            allWidth += width;
                        }
                    }
                    int height = View.MeasureSpec.getSize(heightSpec);
                    setMeasuredDimension(allWidth, height);
                }
            } else {
                for (int i = 0; i < state.getItemCount(); i++) {
                    // A failure while measuring one item only drops that item's height, and the
                    // loop goes on.
                    try {
                        View itemView = recycler.getViewForPosition(i);
                        if (itemView != null) {
                            if (itemView.getVisibility() == View.VISIBLE) {
                                measureChild(itemView, widthSpec, heightSpec);
                                int height = itemView.getMeasuredHeight();
                                allHeight += height;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                int width = View.MeasureSpec.getSize(widthSpec);
                setMeasuredDimension(width, allHeight);
            }
        } catch (Exception e) {
            // Any other failure is only logged, so measuring never throws from here.
            LogHelper.debug("----------------------", "", e);
        }
    }
}
