/*
 * Carries a list of signs on top of ApiResponse, each one described by the nested SignInfo.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import java.util.List;

public class SignResponse extends ApiResponse {

    private List<SignInfo> signArray;

    public List<SignInfo> getSignArray() {
        return signArray;
    }

    public void setSignArray(List<SignInfo> signArray) {
        this.signArray = signArray;
    }

    /**
     * Has the same name and id as CommoditySummary.CommoditySign plus a color and a description.
     * It is a separate type and is not Serializable, so moving data between the two types means
     * copying the fields.
     */
    public static class SignInfo {

        private String signName;//标签名称
        private String signId;//标签id
        /**
         * signColor is kept as a raw string, and nothing here checks its format.
         */
        private String signColor;//标签颜色
        private String description;//标签描述

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }

        public String getSignId() {
            return signId;
        }

        public void setSignId(String signId) {
            this.signId = signId;
        }

        public String getSignColor() {
            return signColor;
        }

        public void setSignColor(String signColor) {
            this.signColor = signColor;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
