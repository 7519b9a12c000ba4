package com.zalberia.stub;

/*
 * Information (web page) endpoints of the shop platform's backend stand-in (tests and the start command):
 * a page's detail by id (its link is a static page that WebEndpoints serves), collecting a page for the
 * caller, sharing a page, a commodity or a shop to the caller's team, and the comments on a soft text
 * (a page, a commodity or a shop): list, add, delete.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

final class InformationEndpoints {

    static void register() {
        StubServer.route("/informationwebapi/infodetail/v1/getInfomationDetail", InformationEndpoints::detail);
        StubServer.route("/informationwebapi/collect/v1/collectInformation", InformationEndpoints::collect);
        StubServer.route("/informationwebapi/share/v1/shareInformation", InformationEndpoints::shareInformation);
        StubServer.route("/informationwebapi/share/v1/shareProduct", InformationEndpoints::shareProduct);
        StubServer.route("/informationwebapi/share/v1/shareMerchant", InformationEndpoints::shareMerchant);
        StubServer.route("/informationwebapi/comment/v1/getCommentListbyArticle", InformationEndpoints::commentList);
        StubServer.route("/informationwebapi/comment/v1/insertComment", InformationEndpoints::insertComment);
        StubServer.route("/informationwebapi/comment/v1/deleteComment", InformationEndpoints::deleteComment);
    }

    private static JSONObject information(Call call, String id) {
        JSONObject information = call.state.find("informations", "id", id);
        if (information == null) throw new Call.Failure(StubServer.FAIL, "内容不存在");
        return information;
    }

    private static JSONObject collection(Call call, String userId, String id) {
        for (JSONObject c : call.state.where("collections", c -> userId.equals(c.getString("userId")) && id.equals(c.getString("id")))) {
            return c;
        }
        return null;
    }

    /** DetailRequest{id} -> DetailResponse{id, type, title, link, image, isCollect (1 = the caller collected it)}. */
    static JSONObject detail(Call call) {
        JSONObject information = information(call, call.need("id", "缺少资讯编号"));
        JSONObject account = call.account();
        JSONObject reply = Call.copy(Call.ok(), information, "id", "type", "title", "link", "image");
        reply.put("isCollect", account != null && collection(call, account.getString("userId"), information.getString("id")) != null ? 1 : 0);
        return reply;
    }

    /** CollectRequest{id, type, isCollect (1 collect, 0 cancel), informationShop}: the caller's collection of the page. */
    static JSONObject collect(Call call) {
        JSONObject account = call.requireAccount();
        JSONObject information = information(call, call.need("id", "缺少资讯编号"));
        String userId = account.getString("userId");
        JSONObject existing = collection(call, userId, information.getString("id"));
        if (call.integer("isCollect", 0) == 1) {
            if (existing == null) {
                JSONObject c = new JSONObject(true);
                c.put("userId", userId);
                c.put("id", information.getString("id"));
                c.put("type", call.integer("type", 0));
                c.put("informationShop", call.integer("informationShop", 0));
                c.put("time", System.currentTimeMillis());
                call.state.list("collections").add(c);
            }
            return Call.ok("收藏成功");
        }
        if (existing != null) call.state.list("collections").remove(existing);
        return Call.ok("已取消收藏");
    }

    /** One share to a team: the groupId sent (the caller's team), what and which. */
    private static JSONObject share(Call call, String kind, String targetId) {
        String groupId = call.need("groupId", "请先登录");
        if (call.state.find("accounts", "groupId", groupId) == null) throw new Call.Failure(StubServer.FAIL, "团不存在");
        JSONObject account = call.account();
        JSONObject share = new JSONObject(true);
        share.put("groupId", groupId);
        share.put("kind", kind);
        share.put("targetId", targetId);
        share.put("userId", account == null ? null : account.getString("userId"));
        share.put("time", System.currentTimeMillis());
        call.state.list("groupShares").add(share);
        return Call.ok("已分享到团");
    }

    /** FavoriteInformationRequest{id, groupId}. */
    static JSONObject shareInformation(Call call) {
        return share(call, "information", information(call, call.need("id", "缺少资讯编号")).getString("id"));
    }

    /** FavoriteGoodsRequest{commodityId, groupId}. */
    static JSONObject shareProduct(Call call) {
        JSONObject goods = call.state.find("goods", "commodityId", call.need("commodityId", "缺少商品编号"));
        if (goods == null) throw new Call.Failure(StubServer.FAIL, "商品不存在");
        return share(call, "product", goods.getString("commodityId"));
    }

    /** FavoriteShopRequest{shopId, groupId}. */
    static JSONObject shareMerchant(Call call) {
        return share(call, "merchant", call.shop().getString("shopId"));
    }

    /** The soft text id of the request: a page, a commodity or a shop. */
    private static String softText(Call call) {
        String id = call.need("softTextId", "缺少内容编号");
        if (call.state.find("informations", "id", id) == null && call.state.find("goods", "commodityId", id) == null
                && call.state.find("shops", "shopId", id) == null) {
            throw new Call.Failure(StubServer.FAIL, "内容不存在");
        }
        return id;
    }

    /** SoftText{softTextId} -> EvaluateListResponse{evaluateList}, newest first. */
    static JSONObject commentList(Call call) {
        final String softTextId = softText(call);
        List<JSONObject> comments = call.state.where("comments", c -> softTextId.equals(c.getString("softTextId")));
        comments.sort((a, b) -> Long.compare(b.getLongValue("evaluateTime"), a.getLongValue("evaluateTime")));
        JSONArray list = new JSONArray();
        for (JSONObject c : comments) {
            list.add(Call.copy(new JSONObject(true), c, "evaluateId", "evaluateName", "evaluateHead", "evaluateContext", "evaluateTime"));
        }
        JSONObject reply = Call.ok();
        reply.put("evaluateList", list);
        return reply;
    }

    /** CommentRequest{softTextId, content} -> EvaluateIdRequest{evaluateId}: the caller's comment is added. */
    static JSONObject insertComment(Call call) {
        JSONObject account = call.requireAccount();
        String softTextId = softText(call);
        JSONObject comment = new JSONObject(true);
        comment.put("evaluateId", call.state.newId("E"));
        comment.put("softTextId", softTextId);
        comment.put("userId", account.getString("userId"));
        comment.put("evaluateName", account.getString("nickname"));
        comment.put("evaluateHead", "https://app.example/img/head-" + account.getString("userId") + ".png");
        comment.put("evaluateContext", call.need("content", "请输入评论内容"));
        comment.put("evaluateTime", System.currentTimeMillis());
        call.state.list("comments").add(comment);
        JSONObject reply = Call.ok("评论成功");
        reply.put("evaluateId", comment.getString("evaluateId"));
        return reply;
    }

    /** EvaluateRequest{softTextId, evaluateId}: the caller's own comment is removed. */
    static JSONObject deleteComment(Call call) {
        JSONObject account = call.requireAccount();
        JSONObject comment = call.state.find("comments", "evaluateId", call.need("evaluateId", "缺少评论编号"));
        if (comment == null || !comment.getString("softTextId").equals(call.str("softTextId"))) {
            throw new Call.Failure(StubServer.FAIL, "评论不存在");
        }
        if (!account.getString("userId").equals(comment.getString("userId"))) {
            throw new Call.Failure(StubServer.FAIL, "只能删除自己的评论");
        }
        call.state.list("comments").remove(comment);
        return Call.ok("删除成功");
    }
}
