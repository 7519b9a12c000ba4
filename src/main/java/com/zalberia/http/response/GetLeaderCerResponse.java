/*
 * Reports a certification check: an int status, a text for the failure case, seven ImageOkBean
 * fields (one per document or photo) and a BankCardOkBean. Every field is a plain stored value
 * with a matching getter and setter. None is derived from another or checked against the status.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.BankCardOkBean;
import com.zalberia.http.bean.ImageOkBean;

/**
 * 认证领队响应
 */
public class GetLeaderCerResponse extends BaseResponse
{
    /**
     * An int, so it reads 0 when absent; the code attaches no meaning to particular values.
     */
    private int leaderCertificationStatus;
    /**
     * Free text; nothing here ties it to the status, so it may be null even when the status is
     * set.
     */
    private String certificationFailContext;

    private ImageOkBean passport;
    private ImageOkBean proofEmployment;
    private ImageOkBean leaderCredentials;
    private ImageOkBean bareheaded;
    private ImageOkBean iDCard;
    private ImageOkBean headImage;
    private ImageOkBean bankCardFront;
    /**
     * The only field of type BankCardOkBean; the card front image is the separate ImageOkBean
     * field above.
     */
    private BankCardOkBean bankCard;

    public int getLeaderCertificationStatus()
    {
        return leaderCertificationStatus;
    }

    public void setLeaderCertificationStatus(int leaderCertificationStatus)
    {
        this.leaderCertificationStatus = leaderCertificationStatus;
    }

    public String getCertificationFailContext()
    {
        return certificationFailContext;
    }

    public void setCertificationFailContext(String certificationFailContext)
    {
        this.certificationFailContext = certificationFailContext;
    }

    public ImageOkBean getPassport()
    {
        return passport;
    }

    public void setPassport(ImageOkBean passport)
    {
        this.passport = passport;
    }

    public ImageOkBean getProofEmployment()
    {
        return proofEmployment;
    }

    public void setProofEmployment(ImageOkBean proofEmployment)
    {
        this.proofEmployment = proofEmployment;
    }

    public ImageOkBean getLeaderCredentials()
    {
        return leaderCredentials;
    }

    public void setLeaderCredentials(ImageOkBean leaderCredentials)
    {
        this.leaderCredentials = leaderCredentials;
    }

    public ImageOkBean getBareheaded()
    {
        return bareheaded;
    }

    public void setBareheaded(ImageOkBean bareheaded)
    {
        this.bareheaded = bareheaded;
    }

    /**
     * Getter and setter use a lowercase i before DCard, following the field name iDCard, so code
     * that finds properties by accessor name must use this spelling.
     */
    public ImageOkBean getiDCard()
    {
        return iDCard;
    }

    public void setiDCard(ImageOkBean iDCard)
    {
        this.iDCard = iDCard;
    }

    public ImageOkBean getHeadImage()
    {
        return headImage;
    }

    public void setHeadImage(ImageOkBean headImage)
    {
        this.headImage = headImage;
    }

    public ImageOkBean getBankCardFront()
    {
        return bankCardFront;
    }

    public void setBankCardFront(ImageOkBean bankCardFront)
    {
        this.bankCardFront = bankCardFront;
    }

    public BankCardOkBean getBankCard()
    {
        return bankCard;
    }

    public void setBankCard(BankCardOkBean bankCard)
    {
        this.bankCard = bankCard;
    }

}
