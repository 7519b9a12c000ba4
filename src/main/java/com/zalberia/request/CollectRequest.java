/*
 * Collects or uncollects one item: type picks the kind of item, id names it, isCollect chooses the
 * action, and informationShop flags an article shop.
 */
package com.zalberia.request;

/**
 * 收藏 / 取消收藏
 */
public class CollectRequest extends LogoutRequest {

    private int type;//收藏类型（ShareType.getTypeId）
    /**
     * Only 1 and 0 are documented, and any other int is stored unchanged. A request left unset
     * reads 0, which means uncollect.
     */
    private int isCollect;//1：收藏 0：取消收藏
    private String id;
    private int informationShop;//1：软文店铺

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getInformationShop() {
        return informationShop;
    }

    public void setInformationShop(int informationShop) {
        this.informationShop = informationShop;
    }
}
