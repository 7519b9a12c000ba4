package com.zalberia.request;

/**
 * 使用场景
 */
public class UsingScenesRequest extends LoginRequest {

    //使用场景 1：旅游 2 ：商务 3：留学 4：其他
    private int usingScenes;

    public int getUsingScenes() {
        return usingScenes;
    }

    /**
     * Expects 1 to 4 as listed above; nothing here checks the range.
     */
    public void setUsingScenes(int usingScenes) {
        this.usingScenes = usingScenes;
    }
}
