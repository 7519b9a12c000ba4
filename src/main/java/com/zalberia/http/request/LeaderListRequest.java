package com.zalberia.http.request;

/**
 * Paged leader list; it declares nothing beyond BasePageRequest.
 */
public class LeaderListRequest extends BasePageRequest {

    //领队列表
    //    pageIndex是string页码
//
//    pageSize是int
//
//    pageCursor是string搜索的时候设置空
//
//    token是string必须是当前的token
}
