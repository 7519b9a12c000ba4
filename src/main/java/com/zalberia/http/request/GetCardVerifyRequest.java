/*
 * Token-bearing request that adds one bank card id; it has the same shape as EditBankCardRequest.
 */
package com.zalberia.http.request;

public class GetCardVerifyRequest extends BaseTokenRequest{

    //token是string
//
//    bankCardId是string 银行卡号
    private String bankCardId;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }
}
