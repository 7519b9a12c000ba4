/*
 * Page name from a PageName annotation, plus a time that PageTracker sets on resume and logs on
 * pause.
 */
package com.zalberia.common.lifecycle;

public class PageStat {
    private long time;
    private String name;

    public PageStat() {

    }

    public PageStat(PageName pageName) {
        this.name = pageName.value();
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }
}
