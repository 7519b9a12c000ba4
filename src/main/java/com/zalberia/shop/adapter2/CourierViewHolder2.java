/*
 * Shows one Logistics entry as a clickable courier label and an editable number field, and writes
 * each edit back into the bound Logistics object. Taps on the label go to the
 * OnCourierClickListener, which takes no arguments. The caller decides what a tap opens.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.shop.R;
import com.zalberia.shop.model.Logistics;

public class CourierViewHolder2 extends RecyclerView.ViewHolder implements TextWatcher,View.OnClickListener{
    private TextView courierView;
    private EditText courierNoView;
    private View itemView;

    private OnCourierClickListener listener;

    /**
     * This is the object that afterTextChanged writes into. It is replaced on every bindCourier
     * call.
     */
    private Logistics courier;

    public CourierViewHolder2(View itemView,OnCourierClickListener listener) {
        super(itemView);
        this.itemView = itemView;
        courierView = (TextView) itemView.findViewById(R.id.item_order_details_courier);
        courierNoView = (EditText) itemView.findViewById(R.id.item_order_details_courier_no);
        this.listener = listener;

        courierView.setOnClickListener(this);
        courierNoView.addTextChangedListener(this);
    }

    public void bindCourier(Logistics courier){
        // The new courier is stored before setText runs, because setText fires afterTextChanged.
        // That write-back then lands on the new object and not on the one bound before.
        this.courier = courier;
        // The editable field shows and stores the receivedTime value, and the label shows the
        // tracking number.
        courierNoView.setText(courier.getReceivedTime());
        courierView.setText(courier.getTrackingNumber());
    }

    @Override
    public void onClick(View v) {
        // With no listener, a tap on the courier label does nothing.
        if(listener!=null){
            listener.onCourierClick();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every change to the text overwrites receivedTime with the full current text. This
        // includes the programmatic setText made in bindCourier.
        courier.setReceivedTime(s.toString());
    }

    public interface OnCourierClickListener{
        void onCourierClick();
    }
}
