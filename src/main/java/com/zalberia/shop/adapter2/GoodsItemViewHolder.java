/*
 * Binds a Goods item to a clickable row that shows its image, name and two formatted prices. A tap
 * anywhere on the row sends the bound item to a GoodsClickListener. The listener comes from
 * setCallback, which keeps only callbacks that implement GoodsClickListener. The row must be bound
 * before it is tapped.
 */
package com.zalberia.shop.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalderen.ljj.adapter.annotation.ItemLayout;
import com.dalderen.ljj.adapter.holder.BaseHolder;
import com.dalderen.ljj.adapter.listener.HolderCallback;
import com.zalberia.common.utils.AmountFormatter;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.shop.R;
import com.zalberia.shop.model.Goods;

@ItemLayout(model = Goods.class, layout = R.layout.item_goods)
public class GoodsItemViewHolder extends BaseHolder<Goods> implements View.OnClickListener {

    private ImageView imageView;
    private TextView nameView;
    private LinearLayout sinceLayout;
    private TextView sinceView;
    private LinearLayout directMailLayout;
    private TextView directMailView;

    private GoodsClickListener listener;
    private Goods goods;

    public GoodsItemViewHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) findView(R.id.item_goods_imageView);
        nameView = (TextView) findView(R.id.item_goods_goodsName_textView);
        sinceLayout = (LinearLayout) findView(R.id.item_goods_since_linearLayout);
        sinceView = (TextView) findView(R.id.item_goods_since_textView);
        directMailLayout = (LinearLayout) findView(R.id.item_goods_directMail_linearLayout);
        directMailView = (TextView) findView(R.id.item_goods_directMail_textView);

        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, Goods data) {
        goods = data;
        ImageHelper.with(imageView.getContext())
                .setUrl(data.getImageUrl())
                .into(imageView);
        nameView.setText(data.getGoodsName());
        // If formatting the since price with its currency throws, the whole since block is hidden.
        // A successful format shows it again, so a recycled row never keeps the previous item's
        // visibility.
        try {
            sinceView.setText(
                    AmountFormatter.formatWithSymbol(data.getSincePrice(), data.getCurrency()));
            sinceLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            sinceLayout.setVisibility(View.GONE);
        }
        // The direct-mail price is handled on its own in the same way, so either price can be
        // hidden while the other still shows.
        try {
            directMailView.setText(
                    AmountFormatter.formatWithSymbol(data.getDirectMailPrice(), data.getCurrency()));
            directMailLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            directMailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCallback(HolderCallback callback) {
        super.setCallback(callback);
        if (callback instanceof GoodsClickListener) {
            listener = (GoodsClickListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        // Needs setCallback to have supplied a GoodsClickListener first.
        listener.onGoodsClick(goods);
    }

    public interface GoodsClickListener extends HolderCallback {

        void onGoodsClick(Goods goods);
    }
}
