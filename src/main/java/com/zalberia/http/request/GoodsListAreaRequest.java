/*
 * Paged goods query holding a keyword, a stock flag, a region id and a sort code.
 */
package com.zalberia.http.request;

public class GoodsListAreaRequest extends BasePageRequest {
    private String keyword;
    /**
     * Primitive int, so an unset stock flag reads 0 rather than null.
     */
    private int isStock;
    private String regionId;//当前的地区编号
    /**
     * Also an int; when never set it reads 0, which is none of the codes listed beside it.
     */
    private int sort;//排序 1人气，2价格，3有库存

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
