/*
 * Wraps one list of ScenesListBean on top of BaseResponse.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.ScenesListBean;

import java.util.List;

public class LanguageSceneResponse extends BaseResponse
{
    private List<ScenesListBean> scenesList;

    /**
     * Returns the stored list itself, so it is null until set and is not a copy.
     */
    public List<ScenesListBean> getScenesList()
    {
        return scenesList;
    }

    public void setScenesList(List<ScenesListBean> scenesList)
    {
        this.scenesList = scenesList;
    }
}
