/*
 * Holds one search list item made of a title flag, an int type, and RegionBean and
 * EntertainmentBean references, all set and read through plain accessors.
 */
package com.zalberia.http.bean;

public class TravelSearchBean {

    /**
     * Under the JavaBeans naming rules, the accessors isTitle and setTitle expose this field as a
     * property named title, not isTitle.
     */
    private boolean isTitle;
    /**
     * type starts at -1 instead of the int default 0, so a reader can tell an item whose type was
     * never set from one set to 0.
     */
    private int type = -1;
    private RegionBean regionBean;
    private EntertainmentBean entertainmentBean;

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RegionBean getRegionBean() {
        return regionBean;
    }

    public void setRegionBean(RegionBean regionBean) {
        this.regionBean = regionBean;
    }

    public EntertainmentBean getEntertainmentBean() {
        return entertainmentBean;
    }

    public void setEntertainmentBean(EntertainmentBean entertainmentBean) {
        this.entertainmentBean = entertainmentBean;
    }
}
