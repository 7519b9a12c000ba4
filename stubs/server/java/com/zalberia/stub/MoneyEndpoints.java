package com.zalberia.stub;

/*
 * Money endpoints of the shop platform's backend stand-in (tests and the start command): the shop's
 * collection QR code, the transaction history (date filter, pages), per-day actual totals, one
 * transaction's detail and the tax-refund slip query.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.UUID;

final class MoneyEndpoints {

    static final String PAY_QR_PREFIX = "https://app.example/qr/pay?";

    static void register() {
        StubServer.route("/paytool/pay/v1/getPayQR", MoneyEndpoints::payQr);
        StubServer.route("/paytool/pay/v2/getTransactionHistory", MoneyEndpoints::transactionHistory);
        StubServer.route("/paytool/pay/v2/getActualMoney", MoneyEndpoints::actualMoney);
        StubServer.route("/paytool/pay/v2/getExplicitTransactionHistory", MoneyEndpoints::explicitTransactionHistory);
        StubServer.route("/paytool/pay/v1/getTrackStatusInvoice", MoneyEndpoints::trackStatusInvoice);
    }

    /** QrRequest{shopId} -> QrResponse{qr}: a new payload naming the shop; the shop's earlier ones stop working. */
    static JSONObject payQr(Call call) throws UnsupportedEncodingException {
        JSONObject shop = call.shop();
        String shopId = shop.getString("shopId");
        for (JSONObject old : call.state.where("payQrs", q -> shopId.equals(q.getString("shopId")))) {
            old.put("valid", false);
        }
        String qr = PAY_QR_PREFIX + "shopId=" + shopId + "&shopName=" + URLEncoder.encode(shop.getString("shopName"), "UTF-8")
                + "&nonce=" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JSONObject record = new JSONObject(true);
        record.put("qr", qr);
        record.put("shopId", shopId);
        record.put("valid", true);
        record.put("time", System.currentTimeMillis());
        call.state.list("payQrs").add(record);
        JSONObject reply = Call.ok();
        reply.put("qr", qr);
        return reply;
    }

    /** DealQueryRequest{startTime, endTime (yyyy-MM-dd, inclusive; other text = open), currentPage, pageTime} -> ProductPage. */
    static JSONObject transactionHistory(Call call) {
        final String shopId = call.shop().getString("shopId");
        final long from = day(call.str("startTime"), 0, Long.MIN_VALUE);
        final long to = day(call.str("endTime"), 1, Long.MAX_VALUE);
        List<JSONObject> deals = call.state.where("transactions", t -> shopId.equals(t.getString("shopId"))
                && t.getLongValue("payTime") >= from && t.getLongValue("payTime") < to);
        deals.sort((a, b) -> Long.compare(b.getLongValue("payTime"), a.getLongValue("payTime")));
        return call.page(deals, "payTime", t -> Call.copy(new JSONObject(true), t, "serialNum", "trader", "payTime", "money",
                "moneyRMB", "fee", "actualMoney", "currency", "transactionType", "paymentStatus"));
    }

    /** Local midnight of a yyyy-MM-dd day plus plusDays, or fallback when the text is no such date. */
    static long day(String text, int plusDays, long fallback) {
        if (text == null) return fallback;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            Date date = format.parse(text.trim());
            return date.getTime() + plusDays * 24L * 3600 * 1000;
        } catch (ParseException e) {
            return fallback;
        }
    }

    /** TimeData{timeDataArray: yyyy-MM-dd days} -> ActualResponse{actualArray: timeData, actualMoney, currency}, from settled transactions. */
    static JSONObject actualMoney(Call call) {
        JSONObject shop = call.shop();
        final String shopId = shop.getString("shopId");
        JSONArray array = new JSONArray();
        for (String date : call.strings("timeDataArray")) {
            final long from = day(date, 0, Long.MIN_VALUE);
            if (from == Long.MIN_VALUE) continue;
            final long to = day(date, 1, Long.MAX_VALUE);
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject t : call.state.where("transactions", t -> shopId.equals(t.getString("shopId"))
                    && t.getIntValue("paymentStatus") == 1 && t.getLongValue("payTime") >= from && t.getLongValue("payTime") < to)) {
                sum = sum.add(new BigDecimal(t.getString("actualMoney")));
            }
            JSONObject record = new JSONObject(true);
            record.put("timeData", date);
            record.put("actualMoney", sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            record.put("currency", shop.getString("shopCurrency"));
            array.add(record);
        }
        JSONObject reply = Call.ok();
        reply.put("actualArray", array);
        return reply;
    }

    /** DealQueryRequest{serialNum} -> DealDetailResponse (type and status as text). */
    static JSONObject explicitTransactionHistory(Call call) {
        String shopId = call.shop().getString("shopId");
        JSONObject deal = call.state.find("transactions", "serialNum", call.need("serialNum", "缺少交易流水号"));
        if (deal == null || !shopId.equals(deal.getString("shopId"))) throw new Call.Failure(StubServer.FAIL, "交易记录不存在");
        JSONObject reply = Call.copy(Call.ok(), deal, "serialNum", "trader", "payTime", "money", "moneyRMB", "fee", "currency",
                "remarks", "bankName", "tailNumber");
        reply.put("transactionType", String.valueOf(deal.getIntValue("transactionType")));
        reply.put("paymentStatus", String.valueOf(deal.getIntValue("paymentStatus")));
        return reply;
    }

    /** BarcodeQueryRequest{barcode} -> BarcodeQueryResponse{barcode, msg (the status), detail}. */
    static JSONObject trackStatusInvoice(Call call) {
        String barcode = call.need("barcode", "请输入退税单号");
        JSONObject invoice = call.state.find("invoices", "barcode", barcode);
        if (invoice == null) throw new Call.Failure(StubServer.FAIL, "未查询到该退税单");
        JSONObject reply = Call.ok(invoice.getString("msg"));
        reply.put("barcode", barcode);
        reply.put("detail", invoice.getString("detail"));
        return reply;
    }
}
