/*
 * Renders the header of a goods detail page: an image banner, the name and description, up to
 * three sign labels, a freight row, five price rows and the chosen specification chips. bind fills
 * these views from a GoodsDetail and keeps that detail for later clicks. Taps on the size row, the
 * chip area, the label image and the freight row go through onClick to a GoodsDetailListener. That
 * listener arrives only through setCallback, which must have received a GoodsDetailListener before
 * any of those views is tapped.
 */
package com.zalberia.shop.adapter2;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.ljj.adapter.annotation.ItemLayout;
import com.dalderen.ljj.adapter.holder.BaseHolder;
import com.dalderen.ljj.adapter.listener.HolderCallback;
import com.dalderen.ljj.util.SpanBuilder;
import com.youth.banner.Banner;
import com.zalberia.bean.CommoditySummary.CommoditySign;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.utils.AmountFormatter;
import com.zalberia.common.utils.BannerImageLoader;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.shop.R;
import com.zalberia.shop.model.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

@ItemLayout(model = GoodsDetail.class, layout = R.layout.item_goods_details_header)
public class GoodsDetailHeaderViewHolder extends BaseHolder<GoodsDetail> implements View.OnClickListener{

    private Banner banner;
    private TextView nameView;
    private TextView contentView;
    private TextView directMailView;
    private TextView directMailSignView;
    private TextView sinceView;
    private TextView sinceSignView;
    private TextView afterTaxPriceView;
    private TextView domesticPriceView;
    private TextView counterPriceView;
    /**
     * Set only by setCallback, and only when the callback is a GoodsDetailListener; onClick calls
     * it with no null check.
     */
    private GoodsDetailListener listener;
    private RelativeLayout sizeClickLayout;
    private TextView sizeRemarkView;
    private LinearLayout sizeLayout;
    /**
     * Detail from the latest bind; onClick reads its freight text from here.
     */
    private GoodsDetail goodsDetail;
    private TextView labelThreeView;
    private TextView labelOneView;
    private TextView labelTwoView;
    private LinearLayout labelLayout;


    public GoodsDetailHeaderViewHolder(View itemView) {
        super(itemView);

        banner = (Banner) itemView.findViewById(R.id.item_goods_details_header_banner);
        nameView = (TextView) findView(R.id.item_goods_details_header_name_textView);
        contentView = (TextView) findView(R.id.item_goods_details_header_content_textView);
        directMailView = (TextView) findView(R.id.item_goods_details_header_directMail_textView);
        directMailSignView = (TextView) findView(R.id.item_goods_details_header_directMail_sign_textView);
        sinceView = (TextView) findView(R.id.item_goods_details_header_since_textView);
        sinceSignView = (TextView) findView(R.id.item_goods_details_header_since_sign_textView);
        afterTaxPriceView = (TextView) findView(R.id.item_goods_details_header_afterTaxPrice_textView);
        domesticPriceView = (TextView) findView(R.id.item_goods_details_header_domesticReferencePrice_textView);
        counterPriceView = (TextView) findView(R.id.item_goods_details_header_counterPriceInTheShop_textView);
        sizeClickLayout = (RelativeLayout) findView(R.id.item_goods_details_header_pleaseSelectASize_click);
        sizeRemarkView = (TextView) findView(R.id.item_goods_details_header_pleaseSelectASize_remark);
        sizeLayout = (LinearLayout) findView(R.id.item_goods_details_header_pleaseSelectASize_layout);
        labelThreeView = (TextView) findView(R.id.item_goods_details_header_label_three);
        labelOneView = (TextView) findView(R.id.item_goods_details_header_label_one);
        labelTwoView = (TextView) findView(R.id.item_goods_details_header_label_two);
        labelLayout = (LinearLayout) findView(R.id.item_label_layout);

        // The size row and the chip container both lead to onSizeClick, so a tap on either reaches
        // the same callback.
        sizeClickLayout.setOnClickListener(this);
        sizeLayout.setOnClickListener(this);
        findView(R.id.item_goods_details_header_label_imageView).setOnClickListener(this);
        findView(R.id.item_goods_details_header_the_freight).setOnClickListener(this);
    }

    @Override
    public void bind(int position, GoodsDetail detail) {
        goodsDetail = detail;
        nameView.setText(detail.getName());
        contentView.setText(detail.getContent());

        // Label views are indexed by sign position, so sign i fills views.get(i); with five signs
        // only the first three are shown and the i < 3 check skips the rest.
        List<TextView> views = new ArrayList<>();
        views.add(labelOneView);
        views.add(labelTwoView);
        views.add(labelThreeView);
        List<CommoditySign> signList = detail.getSigns();

        if (signList != null && signList.size() > 0){
            for (int i = 0; i < signList.size(); i++) {
                if (i < 3){
                    views.get(i).setVisibility(View.VISIBLE);
                    views.get(i).setText(signList.get(i).getSignName());
                }
            }
        }else {
            // A null or empty sign list hides the whole label row rather than the single label
            // views.
            labelLayout.setVisibility(View.GONE);
        }

        // The freight row and its companion view are shown or hidden together; GONE views take no
        // taps, so onFreightClick only fires while freight text is non-empty.
        if (!TextUtils.isEmpty(detail.getFreight())) {
            findView(R.id.item_goods_details_header_the_freight).setVisibility(View.VISIBLE);
            findView(R.id.item_goods_details_header_the_freight_view).setVisibility(View.VISIBLE);
        } else {
            findView(R.id.item_goods_details_header_the_freight).setVisibility(View.GONE);
            findView(R.id.item_goods_details_header_the_freight_view).setVisibility(View.GONE);
        }

        // The loader and the image list are set on every bind, and start() runs last so the banner
        // begins with the current images.
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(detail.getImages());
        banner.start();

        // One 12dip span styles the currency symbol and the decimal part, leaving the integer part
        // at the view's own text size.
        SpanBuilder.Span span = new SpanBuilder.Span.Builder().setTextSizeDip(12).build();
        String directMailPrice = AmountFormatter.format(detail.getDirectMailPrice());
        // The formatted amount is split on the dot and index 1 is read, so the text must contain a
        // '.'. If format returns "128.50", the row shows the symbol and ".50" small, with "128" at
        // normal size.
        String[] splitDirectMail = directMailPrice.split("\\.");
        directMailView.setText(new SpanBuilder()
                .appendStyled(Currency.fromCode(detail.getCurrencyCode()).getSymbol(), span)
                .append(splitDirectMail[0])
                .appendStyled("." + splitDirectMail[1], span)
                .build());
        // A formatted value of exactly "0.00" hides both the price and its sign label; the check
        // compares strings, so it relies on AmountFormatter's text for zero.
        if ("0.00".equals(directMailPrice)) {
            directMailView.setVisibility(View.GONE);
            directMailSignView.setVisibility(View.GONE);
        }
        String sincePrice = AmountFormatter.format(detail.getSincePrice());
        String[] splitSincePrice = sincePrice.split("\\.");
        sinceView.setText(new SpanBuilder()
                .appendStyled(Currency.fromCode(detail.getCurrencyCode()).getSymbol(), span)
                .append(splitSincePrice[0])
                .appendStyled("." + splitSincePrice[1], span)
                .build());
        if ("0.00".equals(sincePrice)) {
            sinceView.setVisibility(View.GONE);
            sinceSignView.setVisibility(View.GONE);
        }
        // Unlike the two rows above, this row uses MoneyFormatter and plain text: the resource
        // label, then the symbol for the item's currency, then the amount, with no split or span.
        afterTaxPriceView.setText(afterTaxPriceView.getResources().getString(R.string.after_tax_price_) + Currency.fromCode(detail.getCurrencyCode()).getSymbol() + MoneyFormatter.format(detail.getAfterTaxPrice()));
        if ("0.00".equals(MoneyFormatter.format(detail.getAfterTaxPrice()))) {
            afterTaxPriceView.setVisibility(View.GONE);
        }
        // The symbol here comes from Currency.fromCode(null), not from the item's currency code.
        domesticPriceView.setText(domesticPriceView.getResources().getString(R.string.domestic_reference_price_) + Currency.fromCode(null).getSymbol() + MoneyFormatter.format(detail.getDomesticReferencePrice()));
        if ("0.00".equals(MoneyFormatter.format(detail.getDomesticReferencePrice()))) {
            domesticPriceView.setVisibility(View.GONE);
        }
        counterPriceView.setText(counterPriceView.getResources().getString(R.string.counter_price_in_the_shop_) + Currency.fromCode(detail.getCurrencyCode()).getSymbol() + MoneyFormatter.format(detail.getCounterPrice()));
        if ("0.00".equals(MoneyFormatter.format(detail.getCounterPrice()))) {
            counterPriceView.setVisibility(View.GONE);
        }
        List<String> sizes = detail.getChosenSpecs();

        // The holder is reused across binds, so old chips are removed first; otherwise chips from
        // an earlier bind would stay and the new ones would be appended after them.
        sizeLayout.removeAllViews();
        // With chosen specs, the remark shows the have_chosen string and one chip is added per
        // spec, in list order. With none, the remark is cleared and the layout stays empty.
        if (sizes != null && sizes.size() > 0) {
            sizeRemarkView.setText(sizeRemarkView.getContext().getString(R.string.have_chosen));
            for (String size : sizes) {
                TextView sizeView = new TextView(sizeLayout.getContext());
                sizeView.setBackgroundResource(R.drawable.goods_type_bg);
                // setTextSize(float) takes scaled pixels, so chip text is 12sp.
                sizeView.setTextSize(12);
                // Padding is 10dip left and right and 3dip top and bottom, converted for screen
                // density and truncated by the int cast; at density 2.0 that is 20px and 6px.
                sizeView.setPadding((int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, sizeLayout.getContext().getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3, sizeLayout.getContext().getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, sizeLayout.getContext().getResources().getDisplayMetrics()),
                        (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 3, sizeLayout.getContext().getResources().getDisplayMetrics()));
                sizeView.setText(size);
                sizeView.setGravity(Gravity.CENTER);
                sizeView.setTextColor(Color.parseColor("#ff7673"));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Only a 10dip right margin is set, which spaces one chip from the next.
                params.setMargins(0,0,(int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, sizeLayout.getContext().getResources().getDisplayMetrics()),0);
                sizeView.setLayoutParams(params);
                sizeLayout.addView(sizeView);
            }
        }else {
            sizeRemarkView.setText("");
        }

    }

    @Override
    public void onClick(View v) {

        // Both size views share one branch, while the label image and the freight row each have
        // their own; any other view id is ignored.
        if (v.getId() == R.id.item_goods_details_header_pleaseSelectASize_click || v.getId() == R.id.item_goods_details_header_pleaseSelectASize_layout){
            listener.onSizeClick();
        }else if (v.getId() == R.id.item_goods_details_header_label_imageView){
            listener.onLabelClick();
        }else if ( v.getId() == R.id.item_goods_details_header_the_freight){
            listener.onFreightClick(goodsDetail.getFreight());
        }
    }

    @Override
    public void setCallback(HolderCallback callback) {
        super.setCallback(callback);
        if (callback instanceof GoodsDetailListener) {
            listener = (GoodsDetailListener) callback;
        }
    }

    public interface GoodsDetailListener extends HolderCallback {

        void onSizeClick();

        void onLabelClick();

        void onFreightClick(String freight);
    }
}
