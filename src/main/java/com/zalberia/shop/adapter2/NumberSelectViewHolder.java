/*
 * Drives a quantity stepper in the selection dialog by changing the num of the bound LabelItem. It
 * then asks the dialog adapter to redraw so the new count appears. Decrements stop at 1 with a
 * toast, and increments have no upper bound here.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.model.bean.LabelItem;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.SelectDialogAdapter;

/**
 * 购买数量选择
 */
public class NumberSelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ImageView reduceView;
    private ImageView addView;
    private TextView numView;

    private LabelItem item;

    /**
     * This is the dialog adapter itself. It is notified after every tap, which rebinds this holder
     * and refreshes numView.
     */
    private SelectDialogAdapter listener;

    public NumberSelectViewHolder(View itemView, SelectDialogAdapter listener) {
        super(itemView);
        reduceView = (ImageView) itemView.findViewById(R.id.item_select_dialog_num_reduction_of);
        addView = (ImageView) itemView.findViewById(R.id.item_select_dialog_num_add);
        numView = (TextView) itemView.findViewById(R.id.item_select_dialog_num_display);
        this.listener = listener;

        reduceView.setOnClickListener(this);
        addView.setOnClickListener(this);
    }

    public void bindItem(LabelItem item){
        this.item = item;
        // Concatenating with an empty string turns the int count into text.
        numView.setText(""+item.getNum());
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.item_select_dialog_num_reduction_of){
            // A decrement happens only above 1, so 2 becomes 1 and a tap at 1 leaves it at 1 and
            // shows the minimum-quantity toast.
            if(item.getNum()>1){
                item.setNum(item.getNum()-1);
            }else{
                Toast.makeText(v.getContext(),numView.getContext().getString(R.string.min_buy_num),Toast.LENGTH_SHORT).show();
            }
        }else{
            // Any click that is not on the minus view counts as the plus view and adds 1.
            item.setNum(item.getNum()+1);
        }
        // The redraw runs even when the count did not change, such as after the minimum toast.
        listener.notifyDataSetChanged();
    }
}
