/*
 * Extends the list base type with one int flag that stays 0 until set; the setter accepts any int.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;

public class CollectionStrategyResponse extends BaseListResponse
{
    private int isCollection;



    public int getIsCollection()
    {
        return isCollection;
    }

    public void setIsCollection(int isCollection)
    {
        this.isCollection = isCollection;
    }
}
