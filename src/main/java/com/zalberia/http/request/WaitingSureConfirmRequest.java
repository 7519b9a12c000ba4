package com.zalberia.http.request;

/**
 * operating defaults to 0, and only 1, confirm receipt, is listed.
 */
public class WaitingSureConfirmRequest extends BaseTokenRequest{

//    token  是  string 登入凭证
//    operating  是  int 1确认收款

    private int operating;

    public int getOperating() {
        return operating;
    }

    public void setOperating(int operating) {
        this.operating = operating;
    }
}
