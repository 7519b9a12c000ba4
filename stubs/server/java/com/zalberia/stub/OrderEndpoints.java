package com.zalberia.stub;

/*
 * Order endpoints of the shop platform's backend stand-in (tests and the start command): the shop's
 * orders by state (1 for distribution, 2 to send, 3 to pick up, 6 shipped, 7 completed) in pages, an
 * order's detail, the shop's couriers, and confirming: distribution 1 -> 3 (ready for pickup), sending
 * 2 -> 6 with courier and tracking number.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class OrderEndpoints {

    static void register() {
        StubServer.route("/shopapp/shop/app/api/v1/order/getStoreOrderList", OrderEndpoints::orderList);
        StubServer.route("/shopapp/shop/app/api/v1/order/getOrderListInStore", OrderEndpoints::orderList);
        StubServer.route("/shopapp/shop/app/api/v1/order/confirmDeliver", OrderEndpoints::confirmDeliver);
        StubServer.route("/shopapp/shop/app/api/v1/order/getStoreOrderDetail", OrderEndpoints::orderDetail);
        StubServer.route("/shopapp/shop/app/api/v1/store/getLogisticsListByShopId", OrderEndpoints::logisticsList);
    }

    /** OrderQuery{type (state), currentPage, pageTime} -> ShopPage of ShopItem, newest first. */
    static JSONObject orderList(Call call) {
        final String shopId = call.shop().getString("shopId");
        final int type = call.integer("type", -1);
        if (type < 0) throw new Call.Failure(StubServer.FAIL, "缺少订单状态");
        List<JSONObject> orders = call.state.where("orders", o -> shopId.equals(o.getString("shopId")) && o.getIntValue("state") == type);
        orders.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return call.page(orders, "time", o -> {
            JSONObject item = Call.copy(new JSONObject(true), o, "orderNo", "buyPattern", "time", "pickUpPerson", "receiver",
                    "province", "city", "district", "address", "courierId", "courierName", "trackingNumber");
            item.put("commodityArray", commodities(o));
            return item;
        });
    }

    private static JSONArray commodities(JSONObject order) {
        JSONArray array = new JSONArray();
        for (Object c : order.getJSONArray("commodityArray")) {
            array.add(Call.copy(new JSONObject(true), (JSONObject) c, "commodityId", "commodityName", "commoditySmallImage",
                    "modelList", "num", "specificationId"));
        }
        return array;
    }

    private static JSONObject order(Call call) {
        String shopId = call.shop().getString("shopId");
        JSONObject order = call.state.find("orders", "orderNo", call.need("orderNo", "缺少订单号"));
        if (order == null || !shopId.equals(order.getString("shopId"))) throw new Call.Failure(StubServer.FAIL, "订单不存在");
        return order;
    }

    /**
     * DeliverRequest{orderNo[, courierId, trackingNumber]}: an order for distribution (1) becomes ready for
     * pickup (3); an order to send (2) needs one of the shop's couriers and a tracking number and becomes
     * shipped (6); any other state is refused.
     */
    static JSONObject confirmDeliver(Call call) {
        JSONObject order = order(call);
        switch (order.getIntValue("state")) {
            case 1:
                order.put("state", 3);
                order.put("distributedTime", System.currentTimeMillis());
                return Call.ok("配货成功");
            case 2:
                String courierId = call.need("courierId", "请选择快递公司");
                String trackingNumber = call.need("trackingNumber", "请输入快递单号");
                JSONObject courier = call.state.find("couriers", "courierId", courierId);
                if (courier == null || !order.getString("shopId").equals(courier.getString("shopId"))) {
                    throw new Call.Failure(StubServer.FAIL, "快递公司不存在");
                }
                order.put("state", 6);
                order.put("courierId", courierId);
                order.put("courierName", courier.getString("courierName"));
                order.put("trackingNumber", trackingNumber);
                order.put("shippedTime", System.currentTimeMillis());
                return Call.ok("发货成功");
            default:
                throw new Call.Failure(StubServer.BAD_STATE, "订单当前状态不能进行此操作");
        }
    }

    /** OrderDetailsRequest{orderNo} (encrypted) -> OrderDetailsResponse. */
    static JSONObject orderDetail(Call call) {
        JSONObject order = order(call);
        JSONObject reply = Call.copy(Call.ok(), order, "orderNo", "receiver", "phone", "province", "city", "district", "address",
                "nickname", "certificateType", "licenseNumber", "photoArray", "time", "buyPattern", "courierId", "courierName", "trackingNumber");
        reply.put("state", order.getIntValue("state"));
        reply.put("commodityArray", commodities(order));
        return reply;
    }

    /** CommonRequest -> CourierListResponse{courierArray: courierId, courierName} of the caller's shop. */
    static JSONObject logisticsList(Call call) {
        final String shopId = call.shop().getString("shopId");
        JSONArray array = new JSONArray();
        for (JSONObject c : call.state.where("couriers", c -> shopId.equals(c.getString("shopId")))) {
            array.add(Call.copy(new JSONObject(true), c, "courierId", "courierName"));
        }
        JSONObject reply = Call.ok();
        reply.put("courierArray", array);
        return reply;
    }
}
