/*
 * Binds a CommodityLabel item to a two-text row. The ItemLayout annotation pairs the model class
 * with its layout, and the constructor looks up the title and content views once. Each later bind
 * copies the model's title and content into them.
 */
package com.zalberia.shop.adapter2;

import android.view.View;
import android.widget.TextView;

import com.dalderen.ljj.adapter.annotation.ItemLayout;
import com.dalderen.ljj.adapter.holder.BaseHolder;
import com.zalberia.shop.R;
import com.zalberia.shop.model.CommodityLabel;

@ItemLayout(model = CommodityLabel.class, layout = R.layout.item_commodity_label)
public class CommodityLabelViewHolder extends BaseHolder<CommodityLabel> {

    private final TextView titleView;
    private final TextView contentView;

    public CommodityLabelViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) findView(R.id.item_commodity_label_title_textView);
        contentView = (TextView) findView(R.id.item_commodity_label_content_textView);
    }

    @Override
    public void bind(int position, CommodityLabel data) {
        titleView.setText(data.getTitle());
        contentView.setText(data.getContent());
    }
}
