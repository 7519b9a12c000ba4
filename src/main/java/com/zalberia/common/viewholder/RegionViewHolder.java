/*
 * Shows one region row with its native and English names, highlights the search text in each, and
 * can show the parent region's names. bind stores the list and position, and onClick reads the
 * region at that position to report its name, id and level to the listener given at construction.
 * Parent names are filled only for level-2 regions when showParent is true and cleared otherwise,
 * so a recycled row never keeps another row's parent text.
 */
package com.zalberia.common.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.model.bean.RegionBean;

import java.util.List;

public class RegionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView nameView;
    private TextView engNameView;
    private TextView parentNameView;
    private TextView parentEngNameView;
    private OnRegionClickListener listener;
    private List<RegionBean> regions;
    private int position;

    public RegionViewHolder(View itemView, BaseActivity activity, OnRegionClickListener listener) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(AppResources.IdRes.item_item_name);
        engNameView = (TextView) itemView.findViewById(AppResources.IdRes.item_item_eng_name);
        parentNameView = (TextView) itemView.findViewById(AppResources.IdRes.item_item_search_name);
        parentEngNameView = (TextView) itemView.findViewById(AppResources.IdRes.item_item_eng_search_name);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public void bind(List<RegionBean> regions, int position, boolean showParent, String searchStr) {
        // Kept for onClick, which reads the region at this position only when the row is clicked.
        this.regions = regions;
        this.position = position;
        SpannableStringBuilder ss = new SpannableStringBuilder();
        SpannableStringBuilder sse=new SpannableStringBuilder();
        ss.append(regions.get(position).getRegionName());
        sse.append(regions.get(position).getRegionNameEn());
        int x=-1, y=-1;
        // Highlight the search text in red
        if(!TextUtils.isEmpty(searchStr)) {
            // The native name is matched case-sensitively and the English name case-insensitively;
            // only the first match in each is coloured.
            x=regions.get(position).getRegionName().indexOf(searchStr);
            // For example, searching "ber" in "Berlin" gives y = 0, so characters 0 to 2 become
            // red.
            y=regions.get(position).getRegionNameEn().toLowerCase().indexOf(searchStr.toLowerCase());
            if(x > -1) {
                // The span end is exclusive, so exactly searchStr.length() characters are
                // coloured.
                ss.setSpan(new ForegroundColorSpan(-65536), x, x + searchStr.length(), 256);
            }
            if(y > -1) {
                sse.setSpan(new ForegroundColorSpan(-65536), y, y + searchStr.length(), 256);
            }
        }
        nameView.setText(ss);
        engNameView.setText(sse);
        // Both parent names come from getParentRegionBean, which is read only when this condition
        // holds.
        if(regions.get(position).getRegionLevel() == 2 && showParent) {
            parentNameView.setText(regions.get(position).getParentRegionBean().getRegionName());
            parentEngNameView.setText(regions.get(position).getParentRegionBean().getRegionNameEn());
        }else {
            parentNameView.setText("");
            parentEngNameView.setText("");
        }
        if(regions.get(position).getCityList() != null) {

        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, a click does nothing.
        if(listener!=null)
        listener.onRegionClick(regions.get(position).getRegionName(), regions.get(position).getRegionId(),  regions.get(position).getRegionLevel());
    }

    /**
     * Receives the name, id and level of the clicked region.
     */
    public static interface OnRegionClickListener {
        public void onRegionClick(String regionName, String regionId, int regionLevel);
    }
}
