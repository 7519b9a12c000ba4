/*
 * Holds a shop's category tree: a top-level list of ClassificationItem, where each item may hold a
 * child list of the same type, so depth is bounded only by the data.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import java.util.List;

/**
 * 店铺自定义分类
 */
public class ClassificationResponse extends ApiResponse {

    /**
     * Stays null if never set, so check it before iterating.
     */
    private List<ClassificationItem> classificationArray;

    public List<ClassificationItem> getClassificationArray() {
        return classificationArray;
    }

    public void setClassificationArray(List<ClassificationItem> classificationArray) {
        this.classificationArray = classificationArray;
    }

    /**
     * 一个分类；classificationRowArray 为其子分类
     */
    public static class ClassificationItem {

        private String classificationId;//分类id
        private String classificationName;//分类名称
        /**
         * Same type as its parent, so walking the tree is recursive; a leaf may have null here,
         * which must be checked before recursing.
         */
        private List<ClassificationItem> classificationRowArray;//子分类

        public String getClassificationId() {
            return classificationId;
        }

        public void setClassificationId(String classificationId) {
            this.classificationId = classificationId;
        }

        public String getClassificationName() {
            return classificationName;
        }

        public void setClassificationName(String classificationName) {
            this.classificationName = classificationName;
        }

        /**
         * Returns the stored child list itself, not a copy.
         */
        public List<ClassificationItem> getClassificationRowArray() {
            return classificationRowArray;
        }

        public void setClassificationRowArray(List<ClassificationItem> classificationRowArray) {
            this.classificationRowArray = classificationRowArray;
        }
    }
}
