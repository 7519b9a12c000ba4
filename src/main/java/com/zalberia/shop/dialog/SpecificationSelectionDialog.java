/*
 * Shows a dialog at the bottom of the screen where the user picks labels for a commodity's
 * specification and confirms the resulting specification ID. The label list arrives prebuilt: type
 * 1 entries are selectable labels and a type 2 entry carries a quantity. SelectDialogAdapter
 * renders the list in a chips layout and reports changes through onSelected. onCreate, onSelected
 * and onClick all call applySelection, which intersects the specification IDs of the checked
 * labels, copies the quantity into the cart item and shows the price, stock and product number of
 * the matching specification. onClick passes an ID to the listener only when the checked-label
 * count equals requiredCount.
 */
package com.zalberia.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.model.bean.CommoditySpec;
import com.zalberia.model.bean.GoodsOrder;
import com.zalberia.model.bean.LabelItem;
import com.zalberia.bean.CommodityDetail;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.SelectDialogAdapter;
import com.zalberia.shop.adapter2.LabelViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 规格选择的弹出框
 */
public class SpecificationSelectionDialog extends Dialog implements View.OnClickListener, LabelViewHolder.OnLabelSelectedListener {

    private Context context;
    /**
     * applySelection changes this object on every call by copying in the quantity of any type 2
     * item, including the preview calls made from onSelected.
     */
    private GoodsOrder cartItem;
    private CommodityDetail commodity;
    private ArrayList<LabelItem> items;
    private OnSpecificationSelectedListener listener;
    //商品图像
    private ImageView imageView;
    //价格
    private TextView priceView;
    //库存
    private TextView stockView;
    //商品编号
    private TextView commodityNumberView;
    private RecyclerView recyclerView;
    /**
     * The number of checked type 1 labels a complete selection needs. onClick and onSelected both
     * require their count to equal it exactly.
     */
    private int requiredCount;

    /**
     * 回调接口
     */
    public interface OnSpecificationSelectedListener {
        void onSpecificationSelected(String specificationId);
    }

    public SpecificationSelectionDialog(Context context, GoodsOrder cartItem, ArrayList<LabelItem> items, int requiredLabels, OnSpecificationSelectedListener listener, CommodityDetail detail) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.cartItem = cartItem;
        this.items = items;
        this.listener = listener;
        this.requiredCount = requiredLabels;
        this.commodity = detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_specification_selection);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        getWindow().setGravity(Gravity.BOTTOM);
        imageView = (ImageView) findViewById(R.id.dialog_specification_selection_imageView);
        priceView = (TextView) findViewById(R.id.dialog_specification_selection_price_textView);
        stockView = (TextView) findViewById(R.id.dialog_specification_selection_stock_textView);
        commodityNumberView = (TextView) findViewById(R.id.dialog_specification_selection_commodityNumber_textView);
        recyclerView = (RecyclerView) findViewById(R.id.dialog_specification_selection_recyclerView);
        findViewById(R.id.dialog_specification_selection_button).setOnClickListener(this);
        // Must run after the views above are looked up, because applySelection writes to
        // priceView, stockView and commodityNumberView. Here it shows the details for the labels
        // that start out checked.
        applySelection();
        // Casts context to BaseActivity, so the dialog must be constructed with one.
        ImageHelper.display((BaseActivity) context, commodity.getCommoditySmallImage(), imageView);
        recyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getContext()).build());
        SelectDialogAdapter adapter = new SelectDialogAdapter(items).setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 确认选择
     */
    @Override
    public void onClick(View v) {
        // Counts the checked selectable labels. If the count differs from requiredCount in either
        // direction, the dialog stays open and a toast asks the user to finish selecting.
        int check = 0;
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).getType() == 1 && items.get(j).isCheck()) {
                check++;
            }
        }
        if (check != requiredCount) {
            Toast.makeText(v.getContext(), R.string.complete_selection, Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            // The value is null when the checked labels share no specification ID, because the
            // count check above does not look at the IDs.
            listener.onSpecificationSelected(applySelection()); //产生回调 的标签
        }
        dismiss();
    }

    @Override
    public void onSelected() {
        // Refreshes price and stock only once the selection is complete. A partial selection
        // leaves the previous values on screen.
        int check = 0;
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).getType() == 1 && items.get(j).isCheck()) {
                check++;
            }
        }
        if (check == requiredCount) {
            applySelection();
        }
    }

    public String applySelection() {
        // Stays null until the first checked label, which seeds the list; each later checked label
        // narrows it with retainAll. Example: Red with IDs [s1, s2] and size M with [s2, s3] leave
        // [s2].
        List<String> idList = null; //标签id
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == 1 && items.get(i).isCheck()) { //当前选中的标签才处理
                if (idList == null) {
                    idList = new ArrayList<>();
                    idList.addAll(items.get(i).getId()); //选中的tag所对应的规格ID
                } else {
                    //取两个列表的交集
                    idList.retainAll(items.get(i).getId());
                }
            }
            if (items.get(i).getType() == 2) { //数量
                cartItem.setNum(items.get(i).getNum());
            }
        }
        String specificationId = null;
        // If no label is checked or the intersection is empty, the views are not touched and null
        // is returned. Otherwise only the first remaining ID is used, both for display and as the
        // result.
        if (idList != null && idList.size() != 0) {
            for (int k = 0; k < commodity.getSpecificationList().size(); k++) {
                if (idList.get(0).equals(((CommoditySpec) commodity.getSpecificationList().get(k)).getSpecificationId())) {
                    CommoditySpec spec = (CommoditySpec) commodity.getSpecificationList().get(k);
                    // When getSelfSupport() is 1 the regular price is shown. Otherwise the mail
                    // price is shown only if getDirectMail() is 1, and the regular price in every
                    // other case.
                    if (commodity.getSelfSupport() == 1) { //是否自营
                        priceView.setText(Currency.fromCode(commodity.getCurrency()).getSymbol() + MoneyFormatter.format(spec.getCommodityPrice()));
                    } else {
                        if (commodity.getDirectMail() == 1) { //是否支持直邮
                            priceView.setText(Currency.fromCode(commodity.getCurrency()).getSymbol() + MoneyFormatter.format(spec.getCommodityMailPrice()));
                        } else {
                            priceView.setText(Currency.fromCode(commodity.getCurrency()).getSymbol() + MoneyFormatter.format(spec.getCommodityPrice()));
                        }
                    }
                    stockView.setText(getContext().getString(R.string.stock) + ((CommoditySpec) commodity.getSpecificationList().get(k)).getNum() + getContext().getString(R.string.piece));
                    // An empty product number hides its view rather than showing the bare prefix
                    // text.
                    if (TextUtils.isEmpty(commodity.getProductSn())) {
                        commodityNumberView.setVisibility(View.GONE);
                    } else {
                        commodityNumberView.setText(getContext().getString(R.string.commodity_number) + commodity.getProductSn());
                    }
                }
            }
            specificationId = idList.get(0);   //规格ID
        }
        return specificationId;
    }
}
