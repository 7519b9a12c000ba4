/*
 * Token-bearing request naming an order number plus an integer isStockCancle flag.
 */
package com.zalberia.http.request;

public class InitOrderPayRequest extends BaseTokenRequest{

    //token  是  string 登入凭证

//    orderNo  是  string 订单编号
    private String orderNo;
    /**
     * Explicitly set to 0, the same as the int default, so it reads 0 unless setIsStockCancle
     * changes it.
     */
    private int isStockCancle = 0;

    public int getIsStockCancle() {
        return isStockCancle;
    }

    public void setIsStockCancle(int isStockCancle) {
        this.isStockCancle = isStockCancle;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }


}
