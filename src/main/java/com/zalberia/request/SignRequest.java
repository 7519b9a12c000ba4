/*
 * Sends a list of sign names on top of ClientInfo. The list is null until setSignArray is called.
 */
package com.zalberia.request;

import com.zalberia.common.network.ClientInfo;
import java.util.List;

/**
 * 一次性获取标签数据
 */
public class SignRequest extends ClientInfo {

    //标签名称
    private List<String> signArray;

    public List<String> getSignArray() {
        return signArray;
    }

    public void setSignArray(List<String> signArray) {
        this.signArray = signArray;
    }
}
