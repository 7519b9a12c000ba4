package com.zalberia.stub;

/*
 * One call to the shop platform's backend stand-in (tests and the start command): the path, the decoded
 * request JSON, an uploaded file, and helpers the endpoints share: reading request fields, finding the
 * caller's account and shop from the token and shopId the app sends, building replies and pages.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Call {

    static final int PAGE_SIZE = 10;

    final String path;
    final String host;
    final State state;
    JSONObject request;
    boolean encrypted;
    String fileName;
    byte[] fileBytes;

    Call(String path, String host, State state) {
        this.path = path;
        this.host = host;
        this.state = state;
    }

    /** A reply that ends the call with a failure code and a message (caught by StubServer). */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // ------------------------------------------------------------------ request fields

    /** The request value under key; matched like fastjson does (case and '_' ignored). */
    Object get(String key) {
        if (request.containsKey(key)) return request.get(key);
        String loose = key.replace("_", "").toLowerCase();
        for (Map.Entry<String, Object> e : request.entrySet()) {
            if (e.getKey().replace("_", "").toLowerCase().equals(loose)) return e.getValue();
        }
        return null;
    }

    String str(String key) {
        Object v = get(key);
        return v == null ? null : String.valueOf(v);
    }

    /** The text under key, trimmed; fails with FAIL and msg when it is missing or blank. */
    String need(String key, String msg) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw new Failure(StubServer.FAIL, msg);
        return v.trim();
    }

    int integer(String key, int fallback) {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    List<String> strings(String key) {
        List<String> out = new ArrayList<>();
        Object v = get(key);
        if (v instanceof JSONArray) {
            for (Object o : (JSONArray) v) out.add(String.valueOf(o));
        }
        return out;
    }

    // ------------------------------------------------------------------ caller

    /** The account whose token the request carries; null without a token; EXPIRED for an unknown one. */
    JSONObject account() {
        String token = str("token");
        if (token == null || token.isEmpty()) {
            return null;
        }
        JSONObject account = state.find("accounts", "token", token);
        if (account == null) throw new Failure(StubServer.EXPIRED, "登录已失效，请重新登录");
        return account;
    }

    JSONObject requireAccount() {
        JSONObject account = account();
        if (account == null) throw new Failure(StubServer.EXPIRED, "请先登录");
        return account;
    }

    /** The shop the request names (shopId), else the caller's own store. */
    JSONObject shop() {
        String shopId = str("shopId");
        if (shopId == null || shopId.isEmpty()) {
            JSONObject account = account();
            shopId = account == null ? null : account.getString("storeId");
        }
        if (shopId == null) throw new Failure(StubServer.FAIL, "缺少店铺编号");
        JSONObject shop = state.find("shops", "shopId", shopId);
        if (shop == null) throw new Failure(StubServer.FAIL, "店铺不存在");
        return shop;
    }

    // ------------------------------------------------------------------ replies

    static JSONObject ok() {
        return ok("成功");
    }

    static JSONObject ok(String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", StubServer.OK);
        reply.put("msg", msg);
        return reply;
    }

    static JSONObject fail(int code, String msg) {
        JSONObject reply = new JSONObject(true);
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /** Copies the named fields of item (those present) into out. */
    static JSONObject copy(JSONObject out, JSONObject item, String... keys) {
        for (String key : keys) {
            if (item.containsKey(key)) out.put(key, item.get(key));
        }
        return out;
    }

    /**
     * A page of items (already filtered and sorted) by the request's currentPage and pageTime. Page 1
     * (or an empty pageTime) takes a snapshot time and returns it as pageTime; later pages leave out items
     * whose timeKey is after that snapshot, so items added meanwhile do not shift the pages.
     */
    JSONObject page(List<JSONObject> items, String timeKey, Function<JSONObject, JSONObject> view) {
        int current = Math.max(1, integer("currentPage", 1));
        String pageTime = str("pageTime");
        long snapshot = System.currentTimeMillis();
        if (current > 1 && pageTime != null && !pageTime.isEmpty()) {
            try {
                snapshot = Long.parseLong(pageTime);
            } catch (NumberFormatException ignored) {
                // an unknown pageTime reads like a first page
            }
        }
        List<JSONObject> visible = new ArrayList<>();
        for (JSONObject item : items) {
            if (timeKey == null || item.getLong(timeKey) == null || item.getLongValue(timeKey) <= snapshot) visible.add(item);
        }
        int totalPage = (visible.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        JSONArray data = new JSONArray();
        for (int i = (current - 1) * PAGE_SIZE; i < Math.min(visible.size(), current * PAGE_SIZE); i++) {
            data.add(view.apply(visible.get(i)));
        }
        JSONObject reply = ok();
        reply.put("currentPage", current);
        reply.put("totalPage", totalPage);
        reply.put("pageTime", String.valueOf(snapshot));
        reply.put("pageData", data);
        return reply;
    }
}
