/*
 * Shows the first letter of a region as a header row in a RecyclerView. bind reads getFirstLetter
 * from the region at the given position.
 */
package com.zalberia.common.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.model.bean.RegionBean;

import java.util.List;

public class LetterViewHolder extends RecyclerView.ViewHolder {

    private TextView letterView;

    public LetterViewHolder(View itemView, BaseActivity activity) {
        super(itemView);
        letterView = (TextView) itemView.findViewById(AppResources.IdRes.item_item_letter);
        // The background is set only when the running app's package name equals this exact string;
        // other apps keep the layout's own background.
        if(activity.getPackageName().equals("com.zalberia.yunyoupayment"))
            letterView.setBackgroundColor(Color.parseColor("#f0f0f0"));
    }

    public void bind(List<RegionBean> regions, int position) {
        // position must be a valid index into regions.
        letterView.setText(regions.get(position).getFirstLetter());
    }
}
