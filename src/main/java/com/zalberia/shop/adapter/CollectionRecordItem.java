/*
 * Binds ReceivablesBean records from BaseListAdapter's item list to rows showing the payer name,
 * receipt time, and amount with currency. Tapping a row opens GetMoneyInfoActivity for that
 * record. The context given to the constructor is used only to start that activity.
 */
package com.zalberia.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.common.utils.AmountFormatter;
import com.zalberia.http.bean.ReceivablesBean;
import com.zalberia.shop.R;
import com.zalberia.shop.activity.GetMoneyInfoActivity;

/**
 * Rows of the collection record list; a tap opens the receipt's details.
 */
public class CollectionRecordItem extends BaseListAdapter<ReceivablesBean, CollectionRecordItem.RecordHolder> {

    private Context context;

    public CollectionRecordItem(Context context) {
        this.context = context;
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecordHolder holder, int position) {
        // Declared final so the anonymous click handler can capture it. Each bind makes a new
        // handler, so a recycled row opens the record it now shows.
        final ReceivablesBean record = getItems().get(position);
        holder.nameView.setText(record.getPaymentName());
        holder.timeView.setText(record.getReceiptTime());
        // Formats the total with AmountFormatter, then appends a space and the English currency
        // code; if the formatter gives 12.00 and the code is USD, the row shows 12.00 USD.
        holder.moneyView.setText(AmountFormatter.format(record.getReceiptTotal()) + " " + record.getCurrencyEn());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetMoneyInfoActivity.start(context, record);
            }
        });
    }

    static class RecordHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private TextView timeView;
        private TextView moneyView;

        RecordHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_collection_record_name);
            timeView = (TextView) itemView.findViewById(R.id.item_collection_record_time);
            moneyView = (TextView) itemView.findViewById(R.id.item_collection_record_money);
        }
    }
}
