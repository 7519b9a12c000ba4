/*
 * Token-bearing request pairing a raiders id with an integer operating code; unlike the String id,
 * operating reads 0 when never set.
 */
package com.zalberia.http.request;

public class CollectionStrategyRequest extends BaseTokenRequest{
    private String raidersId;
    private int operating;

    public String getRaidersId() {
        return raidersId;
    }

    public void setRaidersId(String raidersId) {
        this.raidersId = raidersId;
    }

    public int getOperating() {
        return operating;
    }

    public void setOperating(int operating) {
        this.operating = operating;
    }
}
