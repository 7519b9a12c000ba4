/*
 * Holds one filter category with its id, name and a list of sub-filters. Each sub-filter is a
 * FilterSortlListBean holding its own id and name. The list is stored by reference as set.
 */
package com.zalberia.http.bean;

import java.util.List;

public class SearchClassBean {
/*    •filterTypeId：筛选类别ID
•filterTypeName：筛选类别名称
•filterSortlList：小类名称列表
	•filterId：小类ID
	•filterName：关键词*/
 private String filterTypeName;
 private String filterTypeId;
 /**
  * Starts null until set, so a caller reading it must handle null as well as an empty list.
  */
 private List<FilterSortlListBean> filterSortlList;

    public String getFilterTypeName() {
        return filterTypeName;
    }

    public void setFilterTypeName(String filterTypeName) {
        this.filterTypeName = filterTypeName;
    }

    public String getFilterTypeId() {
        return filterTypeId;
    }

    public void setFilterTypeId(String filterTypeId) {
        this.filterTypeId = filterTypeId;
    }

    public List<FilterSortlListBean> getFilterSortlList() {
        return filterSortlList;
    }

    /**
     * Stores the given list itself, so later changes to that list are seen through
     * getFilterSortlList.
     */
    public void setFilterSortlList(List<FilterSortlListBean> filterSortlList) {
        this.filterSortlList = filterSortlList;
    }

    /**
     * Static nested class, so an instance can be created without an outer SearchClassBean. Both of
     * its fields are Strings that start as null.
     */
    public static class FilterSortlListBean {

        private String filterName;
        private String filterId;

        public String getFilterName() {
            return filterName;
        }

        public void setFilterName(String filterName) {
            this.filterName = filterName;
        }

        public String getFilterId() {
            return filterId;
        }

        public void setFilterId(String filterId) {
            this.filterId = filterId;
        }
    }
}
