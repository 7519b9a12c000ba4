package com.zalberia.bean;

import java.io.Serializable;

/**
 * 团信息的容器；GroupTourInfo.groupInfoBean 的类型
 */
public class GroupContainer {

    /**
     * 团信息（GroupTourInfo 以 JSON 保存，未读取其字段）
     */
    public static class GroupInfo implements Serializable {
    }
}
