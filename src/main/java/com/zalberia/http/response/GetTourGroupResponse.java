/*
 * Describes one tour group: stroke id, title and start date, three totals and the travel agency,
 * all as strings, plus a list of TouristListBean. The totals are not computed from the tourist
 * list here, so nothing keeps them in step with it.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.TouristListBean;

import java.util.List;

public class GetTourGroupResponse extends BaseResponse
{
    private String strokeId;
    private String strokeTitle;
    /**
     * A String, so no date format is checked or parsed here.
     */
    private String startDate;
    /**
     * The three totals are Strings, not numbers, so any arithmetic needs a parse first; for
     * example Integer.parseInt(null) throws NumberFormatException.
     */
    private String totalSpending;
    private String totalTransfer;
    private String totalPeople;
    private String travelAgency;
    /**
     * Uses TouristListBean, a different element type from the TouristBean list in the group info
     * response.
     */
    private List<TouristListBean> touristList;

    public String getStartDate()
    {
        return startDate;
    }

    public void setStartDate(String startDate)
    {
        this.startDate = startDate;
    }

    public String getStrokeId()
    {
        return strokeId;
    }

    public void setStrokeId(String strokeId)
    {
        this.strokeId = strokeId;
    }

    public String getStrokeTitle()
    {
        return strokeTitle;
    }

    public void setStrokeTitle(String strokeTitle)
    {
        this.strokeTitle = strokeTitle;
    }

    public String getTotalPeople()
    {
        return totalPeople;
    }

    public void setTotalPeople(String totalPeople)
    {
        this.totalPeople = totalPeople;
    }

    public String getTotalSpending()
    {
        return totalSpending;
    }

    public void setTotalSpending(String totalSpending)
    {
        this.totalSpending = totalSpending;
    }

    public String getTotalTransfer()
    {
        return totalTransfer;
    }

    public void setTotalTransfer(String totalTransfer)
    {
        this.totalTransfer = totalTransfer;
    }


    public String getTravelAgency()
    {
        return travelAgency;
    }

    public void setTravelAgency(String travelAgency)
    {
        this.travelAgency = travelAgency;
    }

    public List<TouristListBean> getTouristList()
    {
        return touristList;
    }

    public void setTouristList(List<TouristListBean> touristList)
    {
        this.touristList = touristList;
    }
}
