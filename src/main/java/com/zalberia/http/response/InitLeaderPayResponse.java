/*
 * Holds data for setting up a payment: leader head image, name, id and passport, a card tail
 * number, the default card bank and id, and two int flags for credit and bound-card state. The
 * class also implements Serializable on top of BaseResponse. Every field declared here is a String
 * or an int, and both serialize as they are.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

import java.io.Serializable;

public class InitLeaderPayResponse extends BaseResponse implements Serializable
{

    private String leaderHead;
    private String leaderName;
    private String passport;
    private String tailNumber;

    /**
     * Card bank and card id come as separate strings; nothing here checks that they belong
     * together.
     */
    private String defaultCardbank;
    private String defaultCardid;
    /**
     * Ints that read 0 when never set; the class gives no meaning to particular values.
     */
    private int isCredit;
    private int isBindcard;
    private String leaderId;

    public String getLeaderHead()
    {
        return leaderHead;
    }

    public void setLeaderHead(String leaderHead)
    {
        this.leaderHead = leaderHead;
    }

    public String getLeaderId()
    {
        return leaderId;
    }

    public void setLeaderId(String leaderId)
    {
        this.leaderId = leaderId;
    }

    public String getLeaderName()
    {
        return leaderName;
    }

    public void setLeaderName(String leaderName)
    {
        this.leaderName = leaderName;
    }

    public String getPassport()
    {
        return passport;
    }

    public void setPassport(String passport)
    {
        this.passport = passport;
    }

    public String getTailNumber()
    {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber)
    {
        this.tailNumber = tailNumber;
    }

    public String getDefaultCardbank()
    {
        return defaultCardbank;
    }

    public void setDefaultCardbank(String defaultCardbank)
    {
        this.defaultCardbank = defaultCardbank;
    }

    public String getDefaultCardid()
    {
        return defaultCardid;
    }

    public void setDefaultCardid(String defaultCardid)
    {
        this.defaultCardid = defaultCardid;
    }

    public int getIsBindcard()
    {
        return isBindcard;
    }

    public void setIsBindcard(int isBindcard)
    {
        this.isBindcard = isBindcard;
    }

    public int getIsCredit()
    {
        return isCredit;
    }

    public void setIsCredit(int isCredit)
    {
        this.isCredit = isCredit;
    }
}
