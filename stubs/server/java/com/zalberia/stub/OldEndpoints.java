package com.zalberia.stub;

/*
 * Endpoints the old-generation screens call on https://api.example, https://api.mall.example and
 * https://api.merchant.example (paths /v1/rest/...), in the shop platform's backend stand-in (tests and
 * the start command). They work on the same state as the live endpoints: login password, shop, goods,
 * transactions (as receipts), bank cards, messages, pickup codes and orders.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class OldEndpoints {

    static void register() {
        StubServer.route("/v1/rest/systemRestController/doUpdatePwd", OldEndpoints::updatePassword);
        StubServer.route("/v1/rest/storeRestController/getShopLeaderPayment", OldEndpoints::receipts);
        StubServer.route("/v1/rest/goodsRestController/getGoodsInfoBy", OldEndpoints::goodsInfo);
        StubServer.route("/v1/rest/storeRestController/confirmGoodsDeliver", OldEndpoints::confirmGoodsDeliver);
        StubServer.route("/v1/rest/mine/getShopMsgInfo", OldEndpoints::messages);
        StubServer.route("/v1/rest/mine/shopBankCardInfo", OldEndpoints::bankCards);
        StubServer.route("/v1/rest/payment/deleteMyBankcard", OldEndpoints::deleteBankCard);
        StubServer.route("/v1/rest/app/getAPPVersion", AccountEndpoints::appVersion);
        StubServer.route("/v1/rest/goodsRestController/getGoodsListBy", OldEndpoints::goodsList);
        StubServer.route("/v1/rest/account/getQr", OldEndpoints::scan);
        StubServer.route("/v1/rest/storeRestController/getStoreInfo", OldEndpoints::storeInfo);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /** ShopSetPwdRequest{loginName, oldPwd, newPwd} (both as the app transforms them) -> ShopSetPwdResponse{token}. */
    static JSONObject updatePassword(Call call) {
        JSONObject account = call.state.find("accounts", "loginName", call.need("loginName", "请先登录"));
        if (account == null) throw new Call.Failure(StubServer.EXPIRED, "请先登录");
        if (!AccountEndpoints.passwordMatches(account, call.str("oldPwd"))) throw new Call.Failure(StubServer.FAIL, "原密码错误");
        account.put("passwordDigest", call.need("newPwd", "请输入新密码"));
        account.put("token", "TK-" + account.getString("userId") + "-" + UUID.randomUUID().toString().substring(0, 6));
        JSONObject reply = Call.ok("密码修改成功");
        reply.put("token", account.getString("token"));
        return reply;
    }

    /**
     * CollectionRecordRequest{startTime, endTime (yyyy-MM-dd or null), min, max (-1 = open), currentPage,
     * pageTime} -> ReceivablesResponse: the shop's settled collections, newest first.
     */
    static JSONObject receipts(Call call) {
        final String shopId = call.shop().getString("shopId");
        final long from = MoneyEndpoints.day(call.str("startTime"), 0, Long.MIN_VALUE);
        final long to = MoneyEndpoints.day(call.str("endTime"), 1, Long.MAX_VALUE);
        final double min = call.get("min") == null ? -1 : Double.parseDouble(call.str("min"));
        final double max = call.get("max") == null ? -1 : Double.parseDouble(call.str("max"));
        List<JSONObject> deals = call.state.where("transactions", t -> shopId.equals(t.getString("shopId"))
                && t.getIntValue("transactionType") == 1 && t.getIntValue("paymentStatus") == 1
                && t.getLongValue("payTime") >= from && t.getLongValue("payTime") < to
                && (min < 0 || t.getDoubleValue("money") >= min) && (max < 0 || t.getDoubleValue("money") <= max));
        deals.sort((a, b) -> Long.compare(b.getLongValue("payTime"), a.getLongValue("payTime")));
        return call.page(deals, "payTime", t -> {
            JSONObject bean = new JSONObject(true);
            bean.put("transactionNo", t.getString("serialNum"));
            bean.put("paymentName", t.getString("trader"));
            bean.put("receiptTotal", t.getString("money"));
            bean.put("receipTactual", t.getString("actualMoney"));
            bean.put("processingFee", t.getString("fee"));
            bean.put("currencyEn", t.getString("currency"));
            bean.put("receiptTime", time(t.getLongValue("payTime")));
            bean.put("month", new SimpleDateFormat("yyyy-MM").format(new Date(t.getLongValue("payTime"))));
            bean.put("bankName", t.getString("bankName"));
            bean.put("receipBank", t.getString("bankName"));
            bean.put("tailNumber", t.getString("tailNumber"));
            bean.put("transactionRemark", t.getString("remarks"));
            return bean;
        });
    }

    /** GoodsDetailsRequest{commodityId} -> GoodsDescResponse. */
    static JSONObject goodsInfo(Call call) {
        JSONObject reply = ShopEndpoints.goodsInfo(call);
        reply.put("isSinceMention", reply.getIntValue("selfSupport"));
        reply.put("isMail", reply.getIntValue("directMail"));
        reply.put("isDestine", reply.getIntValue("booked") == 2 ? 1 : 0);
        reply.put("productImageUrl", reply.getString("commodityBigImage"));
        return reply;
    }

    /**
     * ShopConfirmGetGoodsRequest{userId (the picker), shopId} -> ShopConfirmGetGoodsResponse{state: 1 done,
     * 2 nothing waiting}: the picker's orders waiting at this shop become completed.
     */
    static JSONObject confirmGoodsDeliver(Call call) {
        final String shopId = call.shop().getString("shopId");
        final String pickerId = call.need("userId", "缺少提货人");
        List<JSONObject> orders = call.state.where("orders", o -> o.getIntValue("state") == 3
                && shopId.equals(o.getString("shopId")) && pickerId.equals(o.getString("pickerId")));
        for (JSONObject order : orders) {
            order.put("state", 7);
            order.put("pickedUpTime", System.currentTimeMillis());
        }
        JSONObject reply = Call.ok(orders.isEmpty() ? "没有待提货的订单" : "提货成功");
        reply.put("state", orders.isEmpty() ? 2 : 1);
        return reply;
    }

    /** ShopOrderListRequest{shopId, currentPage, pageTime} -> MessageResponse of MessageBean{title, content, time}. */
    static JSONObject messages(Call call) {
        final String shopId = call.shop().getString("shopId");
        List<JSONObject> messages = call.state.where("messages", m -> shopId.equals(m.getString("shopId")));
        messages.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return call.page(messages, "time", m -> {
            JSONObject bean = Call.copy(new JSONObject(true), m, "title", "content");
            bean.put("time", time(m.getLongValue("time")));
            return bean;
        });
    }

    /** The account that owns the shop the request names. */
    private static JSONObject shopAccount(Call call) {
        JSONObject account = call.state.find("accounts", "storeId", call.shop().getString("shopId"));
        if (account == null) throw new Call.Failure(StubServer.FAIL, "店铺没有账户");
        return account;
    }

    /** BankCardListRequest{shopId} -> LeaderBankResponse{bankCardList}. */
    static JSONObject bankCards(Call call) {
        final String userId = shopAccount(call).getString("userId");
        JSONArray cards = new JSONArray();
        for (JSONObject card : call.state.where("bankCards", c -> userId.equals(c.getString("userId")))) {
            JSONObject bean = new JSONObject(true);
            bean.put("bankCardId", card.getString("cardId"));
            bean.put("tailNumber", card.getString("tailNumber"));
            bean.put("isDefault", card.getIntValue("defaultCard"));
            bean.put("approvalStatus", 1);
            bean.put("isCredit", String.valueOf(card.getIntValue("cardType")));
            bean.put("bankName", card.getString("bankName"));
            bean.put("bankLogo", "https://app.example/img/bank-" + card.getString("bankType") + ".png");
            cards.add(bean);
        }
        JSONObject reply = Call.ok();
        reply.put("bankCardList", cards);
        return reply;
    }

    /** EditBankCardRequest{bankCardId}: the card is removed. */
    static JSONObject deleteBankCard(Call call) {
        JSONObject account = call.account();
        JSONObject card = call.state.find("bankCards", "cardId", call.need("bankCardId", "请选择银行卡"));
        if (card == null || (account != null && !account.getString("userId").equals(card.getString("userId")))) {
            throw new Call.Failure(StubServer.FAIL, "银行卡不存在");
        }
        call.state.list("bankCards").remove(card);
        return Call.ok("删除成功");
    }

    /**
     * GoodsListAreaRequest{shopId, keyword, sort (1 newest first, 2 oldest first, 3 most viewed, 4 least
     * viewed), isStock (1 = in stock only), currentPage, pageTime} -> GoodListResponse of GoodBean.
     */
    static JSONObject goodsList(Call call) {
        final String shopId = call.shop().getString("shopId");
        final String keyword = call.str("keyword") == null ? "" : call.str("keyword").trim().toLowerCase();
        final int isStock = call.integer("isStock", 0);
        final int sort = call.integer("sort", 1);
        List<JSONObject> goods = call.state.where("goods", g -> shopId.equals(g.getString("shopId"))
                && (keyword.isEmpty() || String.valueOf(g.getString("commodityName")).toLowerCase().contains(keyword)
                        || String.valueOf(g.getString("subtitle")).toLowerCase().contains(keyword))
                && (isStock != 1 || stock(g) > 0));
        goods.sort((a, b) -> {
            switch (sort) {
                case 2: return Long.compare(a.getLongValue("createTime"), b.getLongValue("createTime"));
                case 3: return Integer.compare(b.getIntValue("browseNum"), a.getIntValue("browseNum"));
                case 4: return Integer.compare(a.getIntValue("browseNum"), b.getIntValue("browseNum"));
                default: return Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime"));
            }
        });
        return call.page(goods, "createTime", g -> {
            JSONObject bean = Call.copy(new JSONObject(true), g, "commodityId", "commodityName");
            bean.put("commodityImageURL", g.getString("commoditySmallImage"));
            bean.put("commodityPrices", g.getString("selfSupportPrice"));
            bean.put("currencyEn", g.getString("currency"));
            return bean;
        });
    }

    private static int stock(JSONObject goods) {
        int sum = 0;
        for (Object spec : goods.getJSONArray("specificationList")) sum += ((JSONObject) spec).getIntValue("num");
        return sum;
    }

    /** ScanCodeRequest{qr, shopId} -> ScanResponse{type: 2 pickup code (userId = picker), 3 other known code (URL), 1 unknown}. */
    static JSONObject scan(Call call) {
        JSONObject code = call.state.find("qrCodes", "qr", call.need("qr", "二维码内容为空"));
        JSONObject reply = Call.ok();
        if (code != null && code.getIntValue("type") == PickupEndpoints.TAKE_DELIVERY_OF_GOODS && code.getBooleanValue("valid")) {
            reply.put("type", 2);
            reply.put("userId", code.getString("pickerId"));
        } else if (code != null && code.getIntValue("type") != PickupEndpoints.TAKE_DELIVERY_OF_GOODS) {
            reply.put("type", 3);
            reply.put("URL", code.getString("URL") != null ? code.getString("URL") : code.getString("qr"));
        } else {
            reply.put("type", 1);
        }
        return reply;
    }

    /** ShopDetailsRequest{shopId} -> ShopDetail, with shopIntroduction (the detail page). */
    static JSONObject storeInfo(Call call) {
        JSONObject reply = ShopEndpoints.businessDetail(call);
        reply.put("shopIntroduction", reply.getString("detailLink"));
        return reply;
    }
}
