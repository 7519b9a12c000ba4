/*
 * Renders one refunded goods row inside an order list, with image, name, a "×" count and a
 * horizontal strip of model images. A divider below the row is shown only when the next entry in
 * the shared list is also goods. A tap reports the row's code to the OrderListener.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.utils.ImageHelper;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.ModelListAdapter;
import com.zalberia.shop.adapter.OrderAdapter;
import com.zalberia.shop.model.OrderBase;
import com.zalberia.shop.model.Refund;

import java.util.List;

/**
 * 商品
 */
public class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    private ImageView  imageView;
    private TextView countView;
    private TextView nameView;
    private RecyclerView modelRecycler;

    private View lineView;

    private OrderAdapter.OrderListener listener;
    private Refund goods;
    /**
     * This is created in the constructor and reused across binds. Each bind refills its model list
     * in place.
     */
    private ModelListAdapter adapter;

    public GoodsViewHolder(View itemView, OrderAdapter.OrderListener listener) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.item_order_goods_image);
        countView = (TextView) itemView.findViewById(R.id.item_order_goods_num);
        nameView = (TextView) itemView.findViewById(R.id.item_order_goods_name);
        modelRecycler = (RecyclerView) itemView.findViewById(R.id.item_order_goods_model_recycler);
        lineView = itemView.findViewById(R.id.item_order_goods_line);
        this.listener = listener;

        itemView.setOnClickListener(this);

        adapter = new ModelListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext());
        // A horizontal LinearLayoutManager lays the model items side by side.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        modelRecycler.setLayoutManager(manager);
        modelRecycler.setAdapter(adapter);
    }

    public void bindGoods(int position, List<OrderBase> list, Refund goods){
        this.goods =goods;
        // The divider shows only for a middle row whose next entry is a Refund. For example, in a
        // list of 4, position 1 with a Refund at 2 is visible, while positions 0 and 3 are always
        // invisible. The bounds check also keeps list.get(position+1) from running past the end.
        if (position != 0 && position != list.size()-1) { //界于其中的
            if(list.get(position+1) instanceof  Refund){
                lineView.setVisibility(View.VISIBLE);
            }else {
                lineView.setVisibility(View.INVISIBLE);
            }
        }else{
            lineView.setVisibility(View.INVISIBLE);
        }

        // The image is loaded from the value returned by getRefundNo.
        ImageHelper.display(imageView.getContext(), goods.getRefundNo(), imageView);
        nameView.setText(goods.getRemark());
        // The count text is a multiplication sign followed by getStatusCode.
        countView.setText("\u00d7"+goods.getStatusCode());

        if (adapter == null) {
            adapter = new ModelListAdapter();
            modelRecycler.setAdapter(adapter);
        }
        // Clearing before addAll stops a recycled holder from keeping models from a previous row,
        // and notifyDataSetChanged redraws the strip.
        adapter.getModels().clear();
        adapter.getModels().addAll(goods.getImages());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if(listener !=null){
            // The code comes from the goods most recently bound.
            listener.onOrderSelected(goods.getCode());
        }
    }
}
