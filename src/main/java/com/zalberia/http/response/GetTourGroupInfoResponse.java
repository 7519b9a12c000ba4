/*
 * Pairs a screening string with a list of TouristBean; both are held by reference and are null
 * until set.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.TouristBean;

import java.util.List;

public class GetTourGroupInfoResponse extends BaseResponse
{
    /**
     * Plain text; the class does not parse it or filter the list with it.
     */
    private String screening;
    private List<TouristBean> touristList;



    public String getScreening()
    {
        return screening;
    }

    public void setScreening(String screening)
    {
        this.screening = screening;
    }

    public List<TouristBean> getTouristList()
    {
        return touristList;
    }

    public void setTouristList(List<TouristBean> touristList)
    {
        this.touristList = touristList;
    }
}
