/*
 * Fills one goods row of an order from an OrderShippingInfo list: a quantity, a price with
 * currency flag text, a name, an image, a model line and a divider. bind reads the entry at the
 * given position from the list it receives. The context captured in the constructor is not read
 * again.
 */
package com.zalberia.shop.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.GoodsListAdapter;

import java.util.List;

public class OrderGoodsViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    private TextView quantityView;
    private TextView priceView;
    private TextView nameView;
    private ImageView imageView;
    private TextView modelView;
    private View divider;

    public OrderGoodsViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        quantityView = (TextView) itemView.findViewById(R.id.item_get_goods_list_goods_num);
        priceView = (TextView) itemView.findViewById(R.id.item_get_goods_list_goods_money);
        nameView = (TextView) itemView.findViewById(R.id.item_get_goods_list_goods_name);
        imageView = (ImageView) itemView.findViewById(R.id.item_get_goods_list_goods_image);
        modelView = (TextView) itemView.findViewById(R.id.item_get_goods_list_goods_model);
        divider = itemView.findViewById(R.id.item_get_goods_list_goods_view);
    }

    public void bind(List<OrderShippingInfo> goods, int position) {
        OrderShippingInfo snapshot = goods.get(position);
        // The divider shows on the first row and on any row whose getStatusListener value is not
        // RowType.TITLE; only a TITLE row after position 0 hides it.
        if (position == 0 || snapshot.getStatusListener() != GoodsListAdapter.RowType.TITLE){
            divider.setVisibility(View.VISIBLE);
        }else {
            divider.setVisibility(View.GONE);
        }
        // Quantity text is a multiplication sign followed by getOrderTime(); a value of 2 shows as
        // ×2.
        quantityView.setText("×" + snapshot.getOrderTime());
        // The price is MoneyFormatter's text of getRemark(), then a space, then the string
        // resource given by the currency's flag.
        priceView.setText(MoneyFormatter.format(snapshot.getRemark())
                +" "+priceView.getContext().getString(Currency.fromCode(snapshot.getCurrencyCode()).getFlagRes()));
        nameView.setText(snapshot.getProvince());
        // The image view's context is cast to BaseActivity, so this row must be inflated from a
        // BaseActivity.
        ImageHelper.display((BaseActivity) imageView.getContext(), snapshot.getDetailAddress(), imageView);
        modelView.setText(snapshot.getDistrict());
    }
}
