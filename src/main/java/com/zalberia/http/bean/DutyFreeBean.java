/*
 * Pairs a duty-free shop name with its link; both are Strings that start as null.
 */
package com.zalberia.http.bean;

public class DutyFreeBean {

    private String dutyFreeName;// 免税店名称
    /**
     * The field is named URL in capitals, so its accessors are getURL and setURL.
     */
    private String URL;// 免税店链接

    public String getDutyFreeName() {
        return dutyFreeName;
    }

    public void setDutyFreeName(String dutyFreeName) {
        this.dutyFreeName = dutyFreeName;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }
}
