/*
 * Builds the goods detail page from a CommodityDetail passed in the arguments under "details".
 * onViewCreated must run first: it fills the specification labels, picks the first specification
 * as the default choice in goodsRequest, and puts one header item (goodsInfo) into a RecyclerView
 * adapter. Taps on the header come back through the GoodsDetailListener methods, which open
 * dialogs. The specification dialog gets goodsRequest and the shared specifications list, and it
 * reports the choice to onSpecificationSelected. That method copies the chosen specification's
 * prices and names into goodsInfo, stores its id in goodsRequest and redraws the header.
 */
package com.zalberia.shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalderen.ljj.adapter.MultiTypeAdapter;
import com.zalberia.bean.CommodityDetail;
import com.zalberia.model.bean.CommoditySpec;
import com.zalberia.model.bean.GoodsOrder;
import com.zalberia.model.bean.LabelItem;
import com.zalberia.common.view.ContentDialog;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.GoodsDetailHeaderViewHolder;
import com.zalberia.shop.helper.SpecificationLabels;
import com.zalberia.shop.dialog.CommodityLabelDialog;
import com.zalberia.shop.dialog.SpecificationSelectionDialog;
import com.zalberia.shop.model.GoodsDetail;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsGoodsFragment extends Fragment implements GoodsDetailHeaderViewHolder.GoodsDetailListener, SpecificationSelectionDialog.OnSpecificationSelectedListener {

    /**
     * Order being built for this goods item; its goodsSonId holds the currently chosen
     * specification id and is read by onSizeClick.
     */
    private GoodsOrder goodsRequest;
    private MultiTypeAdapter adapter;
    private GoodsDetail goodsInfo;
    /**
     * Label entries filled by SpecificationLabels.buildLabels, plus one entry appended at the end
     * with num 1 and type 2; their check flags are recomputed on every onSizeClick.
     */
    private ArrayList<LabelItem> specifications;
    /**
     * Size of the label list that buildLabels fills; that list is kept only for this count, which
     * is handed to the selection dialog.
     */
    private int modelCount;
    private CommodityDetail goodsDetails;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_goods_details_recyclerView);
        // 创建 model
        goodsRequest = new GoodsOrder();
        // 获取 goodsDetails
        goodsDetails = (CommodityDetail) getArguments().getSerializable("details");
        // 创建 specifications
        ArrayList<LabelItem> labelList = new ArrayList<>();
        specifications = new ArrayList<>();
        // Fills both lists from goodsDetails; labelList is used afterwards only for its size.
        SpecificationLabels.buildLabels(goodsDetails, labelList, specifications);

        // 创建 num
        LabelItem labelItem = new LabelItem();
        // Appended after buildLabels, so this entry is always the last one in specifications.
        labelItem.setNum(1);
        labelItem.setType(2);
        specifications.add(labelItem);
        // 创建 modelCount
        modelCount = labelList.size();
        // 设置固有信息
        goodsRequest.setGoodsId(goodsDetails.getCommodityId());
        goodsRequest.setShopId(goodsDetails.getShopId());
        // 设置默认 选择的商品
        if (goodsDetails.getSpecificationList() != null && goodsDetails.getSpecificationList().size() > 0) {
            // The first specification is the default choice, matching the prices shown in the
            // header below.
            goodsRequest.setGoodsSonId(goodsDetails.getSpecificationList().get(0).getSpecificationId());
        }
        // 创建 adapter
        adapter = new MultiTypeAdapter(getActivity()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{
                        GoodsDetailHeaderViewHolder.class
                };
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Registers this fragment, which implements GoodsDetailListener, so the header holder's
        // size, freight and label taps reach the methods below.
        adapter.addHolderCallback(this);
        recyclerView.setAdapter(adapter);
        // 设置头布局
        goodsInfo = new GoodsDetail();

        List<String> imageList = new ArrayList<>();
        // Drops empty entries and the "noUrl" placeholder; for example ["a.jpg", "", "noUrl"]
        // becomes ["a.jpg"].
        for (String s : goodsDetails.getRotationImageList())
        {
            if (!TextUtils.isEmpty(s) && !"noUrl".equals(s))
            {
                imageList.add(s);
            }
        }
        goodsInfo.setImages(imageList);
        goodsInfo.setName(goodsDetails.getCommodityName());
        goodsInfo.setContent(goodsDetails.getSubtitle());
        goodsInfo.setCurrencyCode(goodsDetails.getCurrency());
        goodsInfo.setSigns(goodsDetails.getSignList());
        goodsInfo.setFreight(goodsDetails.getFreightStandard());
        // Header prices and chosen names come from the first specification, the same one set as
        // goodsSonId above.
        if (goodsDetails.getSpecificationList() != null && goodsDetails.getSpecificationList().size() > 0) {
            CommoditySpec commoditySpec = goodsDetails.getSpecificationList().get(0);
            goodsInfo.setDirectMailPrice(commoditySpec.getCommodityMailPrice());
            goodsInfo.setAfterTaxPrice(commoditySpec.getCommodityTaxPrice());
            goodsInfo.setCounterPrice(commoditySpec.getCommodityLabelPrice());
            goodsInfo.setSincePrice(commoditySpec.getCommodityPrice());
            goodsInfo.setDomesticReferencePrice(commoditySpec.getCommodityDomesticPrice());
            List<CommoditySpec.ModelInfo> modelList = goodsDetails.getSpecificationList().get(0).getModelList();
            List<String> modeNames = new ArrayList<>();
            for (int i = 0; i < modelList.size(); i++) {
                modeNames.add(modelList.get(i).getModelName());
            }
            goodsInfo.setChosenSpecs(modeNames);
        }
        // goodsInfo is the adapter's only item; later changes edit this same object and are shown
        // through notifyDataSetChanged.
        adapter.getItems().add(goodsInfo);
    }

    @Override
    public void onSizeClick() {
        // Clears every check flag and then sets it on each entry whose id list contains the
        // current goodsSonId. For example, with goodsSonId "s2", an entry with ids ["s1", "s2"] is
        // checked and one with ["s3"] is not, so the dialog opens showing the current choice.
        for (int i = 0; i < specifications.size(); i++) {
            specifications.get(i).setCheck(false);
            if (specifications.get(i).getId() != null && specifications.get(i).getId().size() != 0) {
                for (int j = 0; j < specifications.get(i).getId().size(); j++) {
                    if (goodsRequest.getGoodsSonId().equals(specifications.get(i).getId().get(j))) {
                        specifications.get(i).setCheck(true);
                    }
                }
            }
        }
        // Passing this as the listener routes the user's choice back to onSpecificationSelected.
        SpecificationSelectionDialog dialog = new SpecificationSelectionDialog(getActivity(), goodsRequest, specifications, modelCount, this, goodsDetails);
        dialog.show();
    }

    @Override
    public void onFreightClick(String tip) {
        // The tip text comes from the header holder and is shown under the freight-standard title.
        new ContentDialog.ContentDialogBuilder(getActivity())
                .setTitle(getString(R.string.freight_standard))
                .setContent(tip)
                .setImageResId(R.drawable.dialog_postage)
                .show();
    }

    @Override
    public void onSpecificationSelected(String goodsSonId) {
        // Looks for the specification with the given id and copies its prices into goodsInfo. The
        // remark joins the model names with no separator, so "Red" and "XL" give "RedXL". If no
        // specification matches, the prices stay as they were, but the chosen names and the remark
        // become empty.
        StringBuffer mRemark = new StringBuffer();
        List<String> modeNames = new ArrayList<>();
        for (CommoditySpec commoditySpec : goodsDetails.getSpecificationList()) {
            if (commoditySpec.getSpecificationId().equals(goodsSonId)) {
                // 更改价格
                goodsInfo.setDirectMailPrice(commoditySpec.getCommodityMailPrice());
                goodsInfo.setAfterTaxPrice(commoditySpec.getCommodityTaxPrice());
                goodsInfo.setCounterPrice(commoditySpec.getCommodityLabelPrice());
                goodsInfo.setSincePrice(commoditySpec.getCommodityPrice());
                goodsInfo.setDomesticReferencePrice(commoditySpec.getCommodityDomesticPrice());
                // 更改备注
                for (CommoditySpec.ModelInfo modelInfo : commoditySpec.getModelList()) {
                    modeNames.add(modelInfo.getModelName());
                    mRemark.append(modelInfo.getModelName());
                }
            }
        }
        goodsInfo.setChosenSpecs(modeNames);
        goodsInfo.setRemark(mRemark.toString());

        // Stored so that the next onSizeClick pre-checks this specification.
        goodsRequest.setGoodsSonId(goodsSonId);
        // Redraws the header item with the updated prices and names.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLabelClick() {
        // Shows the same sign list that was copied into goodsInfo in onViewCreated.
        CommodityLabelDialog dialog = new CommodityLabelDialog(getActivity(), goodsInfo.getSigns());
        dialog.show();
    }
}
