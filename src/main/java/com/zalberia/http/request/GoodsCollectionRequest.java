package com.zalberia.http.request;

/**
 * 商品收藏
 */
public class GoodsCollectionRequest extends BaseTokenRequest {
    //    token  是  string 登入凭证
//    commodityId  是  String 商品id
//    operating  是  String 0，取消操作 1收藏操作

    // 取消和收藏用一个接口，  直接用String类型存 "0"/"1"
    private String commodityId;

    /**
     * Stays null until set, unlike an int flag, which would default to 0.
     */
    private String operating;

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getOperating() {
        return operating;
    }

    public void setOperating(String operating) {
        this.operating = operating;
    }
}
