/*
 * Holds one points record: its id, the amount of the change, the reason and the time. All four are
 * Strings with no logic.
 */
package com.zalberia.http.bean;

public class ScoreBean {
    private String integralId ; //	积分明细ID
    /**
     * The amount is text, so any running total must parse it first; nothing here sums records.
     */
    private String integralNum ; //	积分变动数额
    private String integralContext; //	变动原因
    private String integralTime ; //	创建时间（变动时间）

    public String getIntegralId() {
        return integralId;
    }

    public void setIntegralId(String integralId) {
        this.integralId = integralId;
    }

    public String getIntegralNum() {
        return integralNum;
    }

    public void setIntegralNum(String integralNum) {
        this.integralNum = integralNum;
    }

    public String getIntegralContext() {
        return integralContext;
    }

    public void setIntegralContext(String integralContext) {
        this.integralContext = integralContext;
    }

    public String getIntegralTime() {
        return integralTime;
    }

    public void setIntegralTime(String integralTime) {
        this.integralTime = integralTime;
    }
}
