/*
 * Extends ShopRequestBase with a category id, a keyword, yes/no filters and two sort orders, used
 * for filtering and sorting.
 */
package com.zalberia.request;

public class ShopFilter extends ShopRequestBase {

    //商品分类id
    private String classificationId;
    /**
     * getShopId and setShopId are overridden to use this field. Calls through them on a ShopFilter
     * therefore read and write this value, not any shop id the base type keeps.
     */
    private String shopId;
    //关键字
    private String keyword;
    //是否双清
    private Integer tax;
    //是否自营
    private Integer selfSupport;
    //是否直邮
    private Integer directMail;
    //价格排序 1 升序、2 倒叙
    private Integer priceSort;
    //销量 1升序2倒叙
    private Integer salesSort;

    @Override
    public String getShopId() {
        return shopId;
    }

    @Override
    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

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

    /**
     * The filters are Integer, so null stands for no value and is distinct from 0. Unboxing a null
     * into an int throws a NullPointerException.
     */
    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public Integer getSelfSupport() {
        return selfSupport;
    }

    public void setSelfSupport(Integer selfSupport) {
        this.selfSupport = selfSupport;
    }

    public Integer getDirectMail() {
        return directMail;
    }

    public void setDirectMail(Integer directMail) {
        this.directMail = directMail;
    }

    /**
     * Returns null when no order was chosen. Only 1 and 2 are listed as meanings.
     */
    public Integer getPriceSort() {
        return priceSort;
    }

    public void setPriceSort(Integer priceSort) {
        this.priceSort = priceSort;
    }

    public Integer getSalesSort() {
        return salesSort;
    }

    public void setSalesSort(Integer salesSort) {
        this.salesSort = salesSort;
    }
}
