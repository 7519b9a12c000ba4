/*
 * Binds GoodBean items from BaseListAdapter's list to rows of image, name, and price with currency
 * code. Tapping a row opens CommodityDetailsActivity with that goods' commodity id. The
 * BaseActivity serves both as the image-loading context and as the activity that starts the
 * details screen.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.common.utils.AmountFormatter;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.http.bean.GoodBean;
import com.zalberia.shop.R;
import com.zalberia.shop.activity.CommodityDetailsActivity;

/**
 * Goods rows of a shop's goods list; a tap opens the goods' details.
 */
public class GoodsAdapter extends BaseListAdapter<GoodBean, GoodsAdapter.GoodsHolder> {

    private BaseActivity activity;

    public GoodsAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_goods_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        final GoodBean goods = getItems().get(position);
        // Each bind issues a new image load into the row's view, so a recycled row is given the
        // image of the goods it now shows.
        ImageHelper.display(activity, goods.getCommodityImageURL(), holder.imageView);
        holder.nameView.setText(goods.getCommodityName());
        // Same format as the collection rows: the formatted price, one space, then the English
        // currency code.
        holder.priceView.setText(AmountFormatter.format(goods.getCommodityPrices()) + " " + goods.getCurrencyEn());
        // A fresh handler on each bind captures this position's goods, so a recycled row opens the
        // goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommodityDetailsActivity.start(activity, goods.getCommodityId());
            }
        });
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;
        private TextView priceView;

        /**
         * The three views are looked up once per row, so binding only sets their values.
         */
        GoodsHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.item_store_goods_image);
            nameView = (TextView) itemView.findViewById(R.id.item_store_goods_name);
            priceView = (TextView) itemView.findViewById(R.id.item_store_goods_price);
        }
    }
}
