/*
 * Each handler reads the request through Call and works on the shared records in call.state. scan
 * must run first, since it is the only place a pickup session is created. Both later endpoints go
 * through session, which checks the session's picker and shop and that the session is still open.
 * Confirming marks the waiting orders (state 3) as 7 and closes the session, so a repeated confirm
 * or list call on that session fails with BAD_STATE.
 */
package com.zalberia.stub;

/*
 * QR scan and pickup endpoints of the shop platform's backend stand-in (tests and the start command): a
 * scanned code is resolved against the known codes (a customer's pickup code opens a pickup session for
 * the scanning shop; pay, goods, shop, web, sign-in and group codes by their type); the session lists the
 * picker's orders waiting at this shop and confirming hands them over (once).
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.UUID;

final class PickupEndpoints {

    static final int PAYMENT = 2, TAKE_DELIVERY_OF_GOODS = 3;

    static void register() {
        StubServer.route("/qr/pay/v2/scan", PickupEndpoints::scan);
        StubServer.route("/shopapp/shop/app/api/v1/order/deliveryGoodsList", PickupEndpoints::deliveryGoodsList);
        StubServer.route("/shopapp/shop/app/api/v1/order/confirmReceiveGoods", PickupEndpoints::confirmReceiveGoods);
    }

    /** QrCode{qr} -> ScanResponse{type, ...}. */
    static JSONObject scan(Call call) {
        String qr = call.need("qr", "二维码内容为空");
        JSONObject reply = Call.ok();
        if (qr.startsWith(MoneyEndpoints.PAY_QR_PREFIX)) {
            JSONObject payQr = call.state.find("payQrs", "qr", qr);
            if (payQr == null || !payQr.getBooleanValue("valid")) throw new Call.Failure(StubServer.FAIL, "收款码已失效");
            JSONObject shop = call.state.find("shops", "shopId", payQr.getString("shopId"));
            reply.put("type", PAYMENT);
            reply.put("receiptHead", shop.getString("shopLogo"));
            reply.put("receiptName", shop.getString("shopName"));
            reply.put("receiptId", shop.getString("shopId"));
            reply.put("currency", shop.getString("shopCurrency"));
            reply.put("exchangeRate", shop.getString("exchangeRate"));
            return reply;
        }
        JSONObject code = call.state.find("qrCodes", "qr", qr);
        if (code == null) throw new Call.Failure(StubServer.FAIL, "无法识别的二维码");
        if (code.getIntValue("type") == TAKE_DELIVERY_OF_GOODS) {
            if (!code.getBooleanValue("valid")) throw new Call.Failure(StubServer.FAIL, "提货码已失效");
            JSONObject session = new JSONObject(true);
            session.put("session", UUID.randomUUID().toString().replace("-", ""));
            session.put("pickerId", code.getString("pickerId"));
            session.put("shopId", call.shop().getString("shopId"));
            session.put("open", true);
            session.put("time", System.currentTimeMillis());
            call.state.list("pickupSessions").add(session);
            reply.put("type", TAKE_DELIVERY_OF_GOODS);
            return Call.copy(reply, session, "pickerId", "shopId", "session");
        }
        for (String key : code.keySet()) {
            if (!"qr".equals(key) && !"valid".equals(key)) reply.put(key, code.get(key));
        }
        return reply;
    }

    /** The open session the PickerRequest{pickerId, shopId, session} names, or a failure. */
    private static JSONObject session(Call call) {
        JSONObject session = call.state.find("pickupSessions", "session", call.need("session", "请重新扫描提货码"));
        if (session == null || !session.getString("pickerId").equals(call.str("pickerId"))
                || !session.getString("shopId").equals(call.shop().getString("shopId"))) {
            throw new Call.Failure(StubServer.FAIL, "提货码已失效，请重新扫码");
        }
        if (!session.getBooleanValue("open")) throw new Call.Failure(StubServer.BAD_STATE, "该提货已确认，请勿重复操作");
        return session;
    }

    private static List<JSONObject> waitingOrders(Call call, JSONObject session) {
        return call.state.where("orders", o -> o.getIntValue("state") == 3
                && session.getString("pickerId").equals(o.getString("pickerId"))
                && session.getString("shopId").equals(o.getString("shopId")));
    }

    /** PickerRequest (encrypted) -> PickerResponse: the picker and the orders waiting for them at this shop. */
    static JSONObject deliveryGoodsList(Call call) {
        JSONObject session = session(call);
        JSONObject picker = call.state.find("pickers", "pickerId", session.getString("pickerId"));
        JSONObject reply = Call.copy(Call.ok(), picker, "headImageURL", "pickerName", "pickerPhone", "pickerPassportNo");
        JSONArray orders = new JSONArray();
        for (JSONObject order : waitingOrders(call, session)) {
            JSONArray commodities = new JSONArray();
            for (Object o : order.getJSONArray("commodityArray")) {
                JSONObject c = (JSONObject) o;
                JSONObject row = Call.copy(new JSONObject(true), c, "commodityId", "commoditySmallImage", "commodityName",
                        "commodityPrice", "currency", "commoditySubtitle", "modelList");
                row.put("commodityNum", String.valueOf(c.getIntValue("num")));
                commodities.add(row);
            }
            JSONObject row = new JSONObject(true);
            row.put("orderNo", order.getString("orderNo"));
            row.put("commodityArray", commodities);
            orders.add(row);
        }
        reply.put("orderList", orders);
        return reply;
    }

    /** PickerRequest (encrypted): the waiting orders become completed (7) and the session closes. */
    static JSONObject confirmReceiveGoods(Call call) {
        JSONObject session = session(call);
        List<JSONObject> orders = waitingOrders(call, session);
        if (orders.isEmpty()) throw new Call.Failure(StubServer.BAD_STATE, "没有待提货的订单");
        long now = System.currentTimeMillis();
        for (JSONObject order : orders) {
            order.put("state", 7);
            order.put("pickedUpTime", now);
        }
        session.put("open", false);
        session.put("confirmedTime", now);
        return Call.ok("提货成功，共" + orders.size() + "个订单");
    }
}
