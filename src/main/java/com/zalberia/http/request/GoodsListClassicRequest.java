/*
 * Paged goods query within one classification, adding keyword, sort, stock, region, type filter
 * and an init flag; the String fields stay null and the int fields read 0 until their setters run.
 */
package com.zalberia.http.request;

public class GoodsListClassicRequest extends BasePageRequest {
//    classificationId  是  string 分类编号

//    keyword  否  string 搜索关键字

//    sort  否  int 排序 1人气，2价格，3有库存

//    isStock  否  int 是否有库存 是传1 否传0


    private String classificationId;//分类编号
    private String keyword;
    private int sort;
    /**
     * Reads 0 when unset, the value the listing above uses for no stock.
     */
    private int isStock;
    private String regionId;//当前的地区编号
    private String filter;//类型编号(null、“ ” 时查询该分类下所有商品)
    /**
     * Left unset it reads 0, the first of the two values named beside it.
     */
    private int init;//用于初始化所有的筛选条件（0，1）

    public String getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(String classificationId) {
        this.classificationId = classificationId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public int getInit() {
        return init;
    }

    public void setInit(int init) {
        this.init = init;
    }

    /**
     * Returns the filter exactly as stored, including null or a blank string, the two cases the
     * field note treats as the whole classification.
     */
    public String getFilter() { return filter; }

    public void setFilter(String filter) { this.filter = filter; }
}
