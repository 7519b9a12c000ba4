/*
 * Token-bearing request whose sole added field is a raiders id, which stays null until
 * setRaidersId is called.
 */
package com.zalberia.http.request;

public class DeleteFavouritInfoRequest extends BaseTokenRequest{
    //收藏商品和攻略
//    token是string要登入操作的人

//    raidersId  是  string 攻略id
    private String raidersId;

    public String getRaidersId() {
        return raidersId;
    }

    public void setRaidersId(String raidersId) {
        this.raidersId = raidersId;
    }
}
