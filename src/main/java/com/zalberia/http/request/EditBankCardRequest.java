/*
 * Token-bearing request adding a single bank card id string, stored and returned exactly as given.
 */
package com.zalberia.http.request;

public class EditBankCardRequest extends BaseTokenRequest {


    //token只要登入的一个编号

//    bankCardId是string银行卡号
    private String bankCardId;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }
}
