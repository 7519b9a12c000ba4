/*
 * Paged request filtered by a raiders type id and a keyword; both are Strings left null when
 * unset, and the getters return whatever was stored.
 */
package com.zalberia.http.request;

public class StrategyListRequest extends BasePageRequest{
    private String raidersTypeId ;
    private String keyword ;

    public String getRaidersTypeId() {
        return raidersTypeId;
    }

    public void setRaidersTypeId(String raidersTypeId) {
        this.raidersTypeId = raidersTypeId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
