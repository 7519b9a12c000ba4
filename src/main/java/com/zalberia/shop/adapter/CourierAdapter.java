/*
 * Adapts a courier list to a single row type; each row is a CourierViewHolder bound to its courier
 * and wired to the select listener that the activity passes in.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.bean.response.CourierListResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.CourierViewHolder;

import java.util.List;

public class CourierAdapter extends RecyclerView.Adapter {

    private List<CourierListResponse.Courier> couriers;
    private CourierViewHolder.OnCourierSelectListener listener;


    public CourierAdapter(List<CourierListResponse.Courier> couriers, CourierViewHolder.OnCourierSelectListener listener) {
        this.couriers = couriers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, not copied; a null list shows no rows.
        return couriers == null ? 0 : couriers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourierHolder(parent, viewType);
    }

    /**
     * The second parameter receives the view type, not a position, and is not used.
     */
    public CourierViewHolder createCourierHolder(ViewGroup parent, int position) {
        return new CourierViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_selection, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCourier((CourierViewHolder) holder, position);
    }

    public void bindCourier(CourierViewHolder holder, int position) {
        // Passes the row's position along with the courier to the holder.
        holder.bind(couriers.get(position), position);
    }


}
