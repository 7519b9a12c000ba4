/*
 * Paged request adding one scenes id string, left null until setScenesId is called.
 */
package com.zalberia.http.request;

public class UsefulPhraseRequest extends BasePageRequest {


//    scenesId是String常用语类型编号

    private String scenesId;

    public String getScenesId() {
        return scenesId;
    }

    public void setScenesId(String scenesId) {
        this.scenesId = scenesId;
    }
}
