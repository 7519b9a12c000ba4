/*
 * Turns pages of ShopItem orders into a flat list of rows for an order list screen of one
 * OrderStatus. applyPage converts each order into an OrderCount head row, one Refund row per
 * commodity and an Order footer row, appending them to items. getItemViewType maps each row class
 * to a ShopLayoutType ordinal, and onCreateViewHolder picks the matching holder, with the footer
 * holder decided by the mode. Head, goods and footer holders receive the OrderListener, and the
 * distribution footer also gets the OnDistributedListener.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.model.bean.ShopItem;
import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.common.network.PageResult;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.DistributionViewHolder;
import com.zalberia.shop.adapter2.GoodsViewHolder;
import com.zalberia.shop.adapter2.OrderAddressViewHolder;
import com.zalberia.shop.adapter2.OrderHeadViewHolder;
import com.zalberia.shop.model.OrderBase;
import com.zalberia.shop.model.OrderCount;
import com.zalberia.shop.model.Order;
import com.zalberia.shop.model.Refund;
import com.zalberia.shop.type.OrderStatus;
import com.zalberia.shop.type.ShopLayoutType;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends BaseListAdapter<ShopItem, RecyclerView.ViewHolder> {

    /**
     * Fixed at construction; it is stamped on every row and decides which footer holder is built.
     */
    private OrderStatus mode;
    /**
     * Rows are kept in this list of OrderBase, which only applyPage fills.
     */
    private List<OrderBase> items;
    private DistributionViewHolder.OnDistributedListener listener;
    private OrderListener callback;

    public interface OrderListener{
        void onOrderSelected(String orderNo);
    }

    public OrderAdapter(OrderStatus mode, DistributionViewHolder.OnDistributedListener listener, OrderListener callback) {
        this.mode = mode;
        this.listener = listener;
        this.callback = callback;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Head and goods rows have fixed holders. Any other view type is a footer:
        // DistributionViewHolder with the distribution listener in FOR_DISTRIBUTION mode, and
        // OrderAddressViewHolder otherwise.
        return viewType == ShopLayoutType.THE_FIRST_LAYOUT.ordinal() ?
                new OrderHeadViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_head, parent, false), callback) :
                viewType == ShopLayoutType.CLASSIFICATION_OF_GOODS.ordinal() ?
                        new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods, parent, false), callback) :
                        mode == OrderStatus.FOR_DISTRIBUTION ?
                                new DistributionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_have_bottom, parent, false), listener, callback) :
                                new OrderAddressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_bottom, parent, false), callback);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class implies the row's class, since the view type came from it: head rows
        // are OrderCount, goods rows Refund and footers Order.
        if (holder instanceof OrderHeadViewHolder) {
            ((OrderHeadViewHolder) holder).bindOrderHead(position, items, (OrderCount) items.get(position));
        } else if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bindGoods(position, items, (Refund) items.get(position));
        } else if (holder instanceof DistributionViewHolder) {
            ((DistributionViewHolder)holder).bindOrder((Order)items.get(position));
        } else {
            ((OrderAddressViewHolder)holder).bindOrder((Order) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is neither OrderCount nor Refund is treated as a footer.
        return items.get(position) instanceof OrderCount ? ShopLayoutType.THE_FIRST_LAYOUT.ordinal() :
                items.get(position) instanceof Refund ? ShopLayoutType.CLASSIFICATION_OF_GOODS.ordinal() : ShopLayoutType.ORDERS_AT_THE_BOTTOM_OF_THE_LAYOUT.ordinal();
    }

    @Override
    public void applyPage(PageResult<ShopItem> page) {
        // Page 1 starts the list over and later pages append, so pages must arrive in order. A
        // first page of 2 orders with 3 and 1 commodities gives 8 rows: 1+3+1 and 1+1+1.
        if (page.getCurrentPage() == 1) {
            items.clear();
        }

        List<ShopItem> stores = page.getPageData();
        for (ShopItem store : stores) {

            // The head row carries the order number, the mode and the buy pattern as its count.
            OrderCount orderCount = new OrderCount();
            orderCount.setCode(store.getOrderNo());
            orderCount.setStatus(mode);
            orderCount.setCount(store.getBuyPattern());
            items.add(orderCount);

            for (int j = 0; j < store.getCommodityArray().size(); j++) {
                ShopItem.Commodity commodity = store.getCommodityArray().get(j);
                // Refund here holds commodity data: reason gets the commodity id, remark the name,
                // refundNo the small image, images the model list, statusCode the quantity and
                // contact the specification id, while code ties the row to its order number.
                Refund refund = new Refund();
                refund.setStatus(mode);
                refund.setReason(commodity.getCommodityId());
                refund.setRemark(commodity.getCommodityName());
                refund.setRefundNo(commodity.getCommoditySmallImage());
                refund.setImages(commodity.getModelList());
                refund.setStatusCode(commodity.getNum());
                refund.setContact(commodity.getSpecificationId());
                refund.setCode(store.getOrderNo());
                items.add(refund);
            }



            // The footer goes last, so each order's rows stay contiguous: head, goods, footer.
            // Store fields go into the setters the row holders read, as OrderDetailsActivity does;
            // the address parts are shown as province, city, district, then address.
            Order order = new Order();
            order.setCode(store.getOrderNo());
            order.setQuantity(store.getBuyPattern());
            order.setCreateTime(store.getTime());
            order.setStatus(mode);
            order.setRecipient(store.getPickUpPerson());
            order.setPhone(store.getReceiver());
            order.setPaymentNo(store.getAddress());
            order.setNote(store.getCity());
            order.setTrackingNo(store.getDistrict());
            order.setAddress(store.getProvince());
            items.add(order);
        }
    }


}
