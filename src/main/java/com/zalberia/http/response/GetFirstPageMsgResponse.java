/*
 * Gathers several lists: rotation items, four EntertainmentBean lists split by category, and
 * weather entries, on top of a list base already typed to EntertainmentBean. Each field has a
 * plain getter and setter pair that store and return the reference as given. Every list is
 * therefore null until its setter runs, and no list is copied.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.EntertainmentBean;
import com.zalberia.http.bean.RotationBean;
import com.zalberia.http.bean.WeatherBean;

import java.util.List;

/**
 * 获取首页信息响应数据
 */
public class GetFirstPageMsgResponse extends BaseListResponse<EntertainmentBean>
{

    /**
     * RotationBean items, kept apart from the category lists; nothing here limits their count.
     */
    private List<RotationBean> rotationList;
    /**
     * The four category lists share the EntertainmentBean type and differ only by field, so
     * swapping two setters would still compile yet mix the categories.
     */
    private List<EntertainmentBean> entertainmentList;      //娱乐列表
    private List<EntertainmentBean> landscapeList;          //风景列表
    private List<EntertainmentBean> buyList;                //购物列表
    private List<EntertainmentBean> foodList;               //美食列表
    private List<WeatherBean> weatherList;                  //天气列表

    public List<RotationBean> getRotationList()
    {
        return rotationList;
    }

    public void setRotationList(List<RotationBean> rotationList)
    {
        this.rotationList = rotationList;
    }

    public List<EntertainmentBean> getEntertainmentList()
    {
        return entertainmentList;
    }

    public void setEntertainmentList(List<EntertainmentBean> entertainmentList)
    {
        this.entertainmentList = entertainmentList;
    }

    public List<EntertainmentBean> getLandscapeList()
    {
        return landscapeList;
    }

    public void setLandscapeList(List<EntertainmentBean> landscapeList)
    {
        this.landscapeList = landscapeList;
    }

    public List<EntertainmentBean> getBuyList()
    {
        return buyList;
    }

    public void setBuyList(List<EntertainmentBean> buyList)
    {
        this.buyList = buyList;
    }

    public List<EntertainmentBean> getFoodList()
    {
        return foodList;
    }

    public void setFoodList(List<EntertainmentBean> foodList)
    {
        this.foodList = foodList;
    }

    public List<WeatherBean> getWeatherList()
    {
        return weatherList;
    }

    public void setWeatherList(List<WeatherBean> weatherList)
    {
        this.weatherList = weatherList;
    }
}
