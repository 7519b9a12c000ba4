/*
 * Describes one product for a detail view: ids, names, image URL, subtitle, counts, four int
 * option flags, a content URL, and three lists for specifications, reviews and rotation image
 * URLs. Each field is stored and returned unchanged, so the list fields are null until set and are
 * not copied. The counts evaluateNum and browseNum are kept as strings, while the option flags are
 * ints that read 0 when never set.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.SayBean;
import com.zalberia.http.bean.SpecificationBean;

import java.util.List;

/**
 * 购物商品信息响应数据
 */
public class GoodsDescResponse extends BaseResponse
{
    private String commodityId;
    private String productImageUrl;
    private String subtitle;
    /**
     * A String, not an int, so a count such as "12" must be parsed before it is compared or
     * summed; Integer.parseInt throws on null or non-numeric text.
     */
    private String evaluateNum;
    private String shopId;
    private String browseNum;
    /**
     * These four flags are ints and the code gives their values no meaning; 0 is also what an
     * unset field holds, so an absent flag cannot be told apart from an explicit 0.
     */
    private int isDestine;
    private int isSinceMention;
    private int isMail;
    private int isInstead;
    private String shopName;
    /**
     * Kept as text; no URL form is checked.
     */
    private String contextURL;
    private String commodityName;
    /**
     * Element types differ: specifications are SpecificationBean, reviews are SayBean, and
     * rotation images are plain Strings.
     */
    private List<SpecificationBean> specificationList;
    private List<SayBean> evaluateList;
    private List<String> rotationImageList;

    /**
     * Typed as a String here, while the field of the same name in the collection responses is an
     * int, so values are not interchangeable without conversion.
     */
    private String isCollection;


    public String getProductImageUrl()
    {
        return productImageUrl;
    }

    public void setProductImageUrl(String productImageUrl)
    {
        this.productImageUrl = productImageUrl;
    }

    public String getCommodityId()
    {
        return commodityId;
    }

    public void setCommodityId(String commodityId)
    {
        this.commodityId = commodityId;
    }

    public String getBrowseNum()
    {
        return browseNum;
    }

    public void setBrowseNum(String browseNum)
    {
        this.browseNum = browseNum;
    }

    public String getSubtitle()
    {
        return subtitle;
    }

    public void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }

    public String getIsCollection()
    {
        return isCollection;
    }

    public void setIsCollection(String isCollection)
    {
        this.isCollection = isCollection;
    }

    public String getEvaluateNum()
    {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum)
    {
        this.evaluateNum = evaluateNum;
    }

    public String getShopId()
    {
        return shopId;
    }

    public void setShopId(String shopId)
    {
        this.shopId = shopId;
    }

    public int getIsDestine()
    {
        return isDestine;
    }

    public void setIsDestine(int isDestine)
    {
        this.isDestine = isDestine;
    }

    public int getIsSinceMention()
    {
        return isSinceMention;
    }

    public void setIsSinceMention(int isSinceMention)
    {
        this.isSinceMention = isSinceMention;
    }

    public int getIsMail()
    {
        return isMail;
    }

    public void setIsMail(int isMail)
    {
        this.isMail = isMail;
    }

    public int getIsInstead()
    {
        return isInstead;
    }

    public void setIsInstead(int isInstead)
    {
        this.isInstead = isInstead;
    }

    public String getShopName()
    {
        return shopName;
    }

    public void setShopName(String shopName)
    {
        this.shopName = shopName;
    }

    public String getContextURL()
    {
        return contextURL;
    }

    public void setContextURL(String contextURL)
    {
        this.contextURL = contextURL;
    }

    public String getCommodityName()
    {
        return commodityName;
    }

    public void setCommodityName(String commodityName)
    {
        this.commodityName = commodityName;
    }

    public List<SpecificationBean> getSpecificationList()
    {
        return specificationList;
    }

    public void setSpecificationList(List<SpecificationBean> specificationList)
    {
        this.specificationList = specificationList;
    }

    public List<SayBean> getEvaluateList()
    {
        return evaluateList;
    }

    public void setEvaluateList(List<SayBean> evaluateList)
    {
        this.evaluateList = evaluateList;
    }

    public List<String> getRotationImageList()
    {
        return rotationImageList;
    }

    public void setRotationImageList(List<String> rotationImageList)
    {
        this.rotationImageList = rotationImageList;
    }
}
