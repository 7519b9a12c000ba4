/*
 * Models a response that holds a list of evaluate entries on top of the common ApiResponse fields.
 * Each EvaluateItem has a name, an id, a head, context text and a time stored as a long. The list
 * and every item field are plain properties with no checks.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;

import java.util.List;

public class EvaluateListResponse extends ApiResponse {

    /**
     * Null until set. The getter returns this stored reference itself, so changes made through it
     * show up in this object.
     */
    private List<EvaluateItem> evaluateList;

    public List<EvaluateItem> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<EvaluateItem> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public static class EvaluateItem {
        private String evaluateName;
        private String evaluateId;
        private String evaluateHead;
        private String evaluateContext;
        /**
         * A primitive long, so an item whose time was never set reads as 0 rather than null.
         */
        private long evaluateTime;

        public String getEvaluateName() {
            return evaluateName;
        }

        public void setEvaluateName(String evaluateName) {
            this.evaluateName = evaluateName;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public String getEvaluateHead() {
            return evaluateHead;
        }

        public void setEvaluateHead(String evaluateHead) {
            this.evaluateHead = evaluateHead;
        }

        public String getEvaluateContext() {
            return evaluateContext;
        }

        public void setEvaluateContext(String evaluateContext) {
            this.evaluateContext = evaluateContext;
        }

        public long getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(long evaluateTime) {
            this.evaluateTime = evaluateTime;
        }
    }
}
