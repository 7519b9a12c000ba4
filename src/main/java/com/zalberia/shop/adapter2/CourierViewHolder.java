/*
 * Shows one courier in a selectable list row and reports taps to an OnCourierSelectListener. bind
 * stores the courier and sets its name. The click handler, registered on the whole row in the
 * constructor, passes the stored courier's id and name on, so bind must run before the row is
 * tapped.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.bean.response.CourierListResponse.Courier;
import com.zalberia.shop.R;

public class CourierViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

    private Courier courier;
    private TextView nameView;
    private View lineView;

    private OnCourierSelectListener listener;

    public CourierViewHolder(View itemView, OnCourierSelectListener listener) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.item_express_selection_name);
        lineView = itemView.findViewById(R.id.item_express_selection_line);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public void bind(Courier courier, int position) {
        this.courier = courier;
        // Only the first row shows the line view and every other position sets it to GONE; because
        // both branches set visibility, a recycled holder is reset.
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        nameView.setText(courier.getCourierName());
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onCourierSelected(courier.getCourierId(), courier.getCourierName());
        }
    }

    public interface OnCourierSelectListener {

        void onCourierSelected(String courierId, String courierName);
    }
}
