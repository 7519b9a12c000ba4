/*
 * Token-bearing request carrying one raiders id, the same field name CollectionStrategyRequest and
 * DeleteFavouritInfoRequest use.
 */
package com.zalberia.http.request;

public class StrategyDetailsRequest extends BaseTokenRequest{
    private String raidersId;

    public String getRaidersId() {
        return raidersId;
    }

    public void setRaidersId(String raidersId) {
        this.raidersId = raidersId;
    }
}
