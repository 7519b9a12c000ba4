/*
 * Renders a region search list that mixes letter headers and region rows in one RecyclerView. A
 * region whose name is null is treated as a letter header, so the list's own entries decide each
 * row's type and holder. Both holders receive the whole list plus the position. Region rows also
 * get the selectable flag and the current search text; the setters only change fields, so new
 * values reach rows only when those rows are bound again.
 */
package com.zalberia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.viewholder.LetterViewHolder;
import com.zalberia.common.viewholder.RegionViewHolder;
import com.zalberia.model.bean.RegionBean;

import java.util.List;

public class CitySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum ViewType {
        /**
         * These ordinals are the view-type ints that getItemViewType returns and
         * onCreateViewHolder compares.
         */
        ITEM_TYPE_Letter,//0
        ITEM_TYPE_Name,//1
    }

    private BaseActivity activity;
    private List<RegionBean> cities;
    /**
     * Null until setSearchText is called; it is passed unchanged to each region row at bind time.
     */
    private String searchText;
    private RegionViewHolder.OnRegionClickListener citySelectListener;
    /**
     * Stays false until setSelectable is called.
     */
    private boolean selectable = false;

    public CitySearchAdapter(List<RegionBean> cities, BaseActivity activity, RegionViewHolder.OnRegionClickListener citySelectListener) {
        this.activity = activity;
        this.cities = cities;
        this.citySelectListener = citySelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.ITEM_TYPE_Letter.ordinal()) {
            return new LetterViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_search_city_letter, parent, false), activity);
        }
        if (viewType == ViewType.ITEM_TYPE_Name.ordinal()) {

            return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_search_city, parent, false), activity, citySelectListener);

        }
        // Reached only for a view type other than the two ordinals, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LetterViewHolder) {
            ((LetterViewHolder) holder).bind(cities, position);
        } else if (holder instanceof RegionViewHolder) {
            ((RegionViewHolder) holder).bind(cities, position, selectable, searchText);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an entry with a null region name yields 0 (letter header), and an entry with a
        // name yields 1 (region row).
        return cities.get(position).getRegionName() == null ? ViewType.ITEM_TYPE_Letter.ordinal() : ViewType.ITEM_TYPE_Name.ordinal();
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
