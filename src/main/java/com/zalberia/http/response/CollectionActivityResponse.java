/*
 * Holds one int flag on top of BaseResponse.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

/**
 * 是否收藏响应数据
 */
public class CollectionActivityResponse extends BaseResponse
{
    /**
     * An int, so it reads 0 when never set; no range of values is checked.
     */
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
