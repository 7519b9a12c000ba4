package com.zalberia.http.request;

/**
 * 获取所有商品列表
 */
public class GetGoodsListRequest extends BasePageRequest {
}
