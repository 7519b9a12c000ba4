package com.zalberia.http.request;

public class StatisticsListRequest extends BasePageRequest {
//   token必须的登入凭证
//
//    init必须的1刷新所有的数据 0或者null的时候使用分页
//
//    pageIndex   必须的string 页码
//
//    pageSize    必须的int 每页条数
//
//    pageCursor  必须的string  如果搜索使用搜索前的页码与cursor 没有搜索为空
//

    private int init;

    /**
     * An int, so it can never be null; an unset init is 0, and paging applies.
     */
    public int getInit() {
        return init;
    }

    public void setInit(int init) {
        this.init = init;
    }

}
