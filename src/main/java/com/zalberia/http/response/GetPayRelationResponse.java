/*
 * Carries payment-target details as eight strings: card tail number, bank name and id, a QR
 * string, shop image, company address, travel agency and a shopAgency field. All are stored and
 * returned unchanged, with no parsing. Each is null until its setter runs, and any format rules
 * live outside this class.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

public class GetPayRelationResponse extends BaseResponse
{

    /**
     * Held as a String, so leading zeros are kept exactly as sent.
     */
    private String tailNumber;          //尾号
    private String bankName;            //银行名称
    private String bankId;              //银行id
    /**
     * Kept as the raw string; nothing here decodes or renders it.
     */
    private String qr;                  //二维码
    private String shopAgency;
    private String shopImg;             //店铺图片
    private String corpAddress;             //公司地址
    private String travelAgency;            //旅行社


    public String getCorpAddress()
    {
        return corpAddress;
    }

    public void setCorpAddress(String corpAddress)
    {
        this.corpAddress = corpAddress;
    }

    public String getShopImg()
    {
        return shopImg;
    }

    public void setShopImg(String shopImg)
    {
        this.shopImg = shopImg;
    }

    public String getShopAgency()
    {
        return shopAgency;
    }

    public void setShopAgency(String shopAgency)
    {
        this.shopAgency = shopAgency;
    }

    public String getQr()
    {
        return qr;
    }

    public void setQr(String qr)
    {
        this.qr = qr;
    }

    public String getBankName()
    {
        return bankName;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }

    public String getTailNumber()
    {
        return tailNumber;
    }

    public void setTailNumber(String tailNumber)
    {
        this.tailNumber = tailNumber;
    }

    public String getTravelAgency()
    {
        return travelAgency;
    }

    public void setTravelAgency(String travelAgency)
    {
        this.travelAgency = travelAgency;
    }

    public String getBankId()
    {
        return bankId;
    }

    public void setBankId(String bankId)
    {
        this.bankId = bankId;
    }
}
