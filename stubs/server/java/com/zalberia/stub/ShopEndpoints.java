package com.zalberia.stub;

/*
 * Shop and goods endpoints of the shop platform's backend stand-in (tests and the start command): shop
 * detail, the goods list (filters, keyword, classification, pages), the shop's classifications, goods
 * detail and label descriptions.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class ShopEndpoints {

    static void register() {
        StubServer.route("/shopapp/shop/app/api/v1/store/getBusinessDetailApp", ShopEndpoints::businessDetail);
        StubServer.route("/shopapp/shop/app/api/v1/goods/getGoodsList", ShopEndpoints::goodsList);
        StubServer.route("/shopapp/shop/app/api/v1/store/getCustomClassListByStoreId", ShopEndpoints::customClassList);
        StubServer.route("/shopapp/shop/app/api/v2/goods/getGoodsInfo", ShopEndpoints::goodsInfo);
        StubServer.route("/shopapp/shop/app/api/v1/label/getLabelInfo", ShopEndpoints::labelInfo);
    }

    /** ShopFilter{shopId} -> ShopDetail. */
    static JSONObject businessDetail(Call call) {
        JSONObject reply = Call.ok();
        reply.putAll(call.shop());
        return reply;
    }

    /**
     * ShopFilter{shopId, tax, selfSupport, directMail (1 = only such goods, 0 = any), keyword,
     * classificationId (a class or its parent), currentPage, pageTime} -> CommodityListResponse, newest first.
     */
    static JSONObject goodsList(Call call) {
        final String shopId = call.shop().getString("shopId");
        final int tax = call.integer("tax", 0);
        final int selfSupport = call.integer("selfSupport", 0);
        final int directMail = call.integer("directMail", 0);
        final String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim().toLowerCase();
        final String classificationId = call.str("classificationId");
        List<JSONObject> goods = call.state.where("goods", g ->
                shopId.equals(g.getString("shopId"))
                        && (tax != 1 || g.getIntValue("tax") == 1)
                        && (selfSupport != 1 || g.getIntValue("selfSupport") == 1)
                        && (directMail != 1 || g.getIntValue("directMail") == 1)
                        && (keyword.isEmpty() || text(g, "commodityName").contains(keyword) || text(g, "subtitle").contains(keyword))
                        && (classificationId == null || classificationId.isEmpty() || inClass(call, g, classificationId)));
        goods.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        return call.page(goods, "createTime", g -> Call.copy(new JSONObject(true), g, "commodityId", "commodityName",
                "commoditySmallImage", "commodityBigImage", "selfSupportPrice", "directMailPrice", "currency"));
    }

    private static String text(JSONObject item, String key) {
        return item.getString(key) == null ? "" : item.getString(key).toLowerCase();
    }

    private static boolean inClass(Call call, JSONObject goods, String classificationId) {
        String own = goods.getString("classificationId");
        if (classificationId.equals(own)) return true;
        JSONObject parent = call.state.find("classifications", "classificationId", classificationId);
        if (parent == null || parent.getJSONArray("classificationRowArray") == null) return false;
        for (Object row : parent.getJSONArray("classificationRowArray")) {
            if (((JSONObject) row).getString("classificationId").equals(own)) return true;
        }
        return false;
    }

    /** ShopRequest{shopId} -> ClassificationResponse{classificationArray}. */
    static JSONObject customClassList(Call call) {
        final String shopId = call.shop().getString("shopId");
        JSONArray array = new JSONArray();
        for (JSONObject c : call.state.where("classifications", c -> shopId.equals(c.getString("shopId")))) {
            array.add(Call.copy(new JSONObject(true), c, "classificationId", "classificationName", "classificationRowArray"));
        }
        JSONObject reply = Call.ok();
        reply.put("classificationArray", array);
        return reply;
    }

    /** GoodsDetailsRequest{commodityId} -> CommodityDetail (with the shop's name). */
    static JSONObject goodsInfo(Call call) {
        JSONObject goods = call.state.find("goods", "commodityId", call.need("commodityId", "缺少商品编号"));
        if (goods == null) throw new Call.Failure(StubServer.FAIL, "商品不存在或已下架");
        JSONObject reply = Call.ok();
        reply.putAll(goods);
        JSONObject shop = call.state.find("shops", "shopId", goods.getString("shopId"));
        if (shop != null) reply.put("shopName", shop.getString("shopName"));
        return reply;
    }

    /** SignRequest{signArray: label ids} -> SignResponse{signArray: name, id, colour, description}. */
    static JSONObject labelInfo(Call call) {
        JSONArray array = new JSONArray();
        for (String id : call.strings("signArray")) {
            JSONObject label = call.state.find("labels", "signId", id);
            if (label != null) array.add(label);
        }
        JSONObject reply = Call.ok();
        reply.put("signArray", array);
        return reply;
    }
}
