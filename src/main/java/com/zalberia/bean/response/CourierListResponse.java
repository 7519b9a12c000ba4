/*
 * Response carrying the courier company list as nested Courier entries, each a string id with a
 * display name.
 */
package com.zalberia.bean.response;

import com.zalberia.common.network.ApiResponse;
import java.util.List;

/**
 * 快递公司列表
 */
public class CourierListResponse extends ApiResponse {

    /**
     * Nothing initialises the list, so it stays null until set; callers iterating it must allow
     * for null as well as an empty list.
     */
    private List<Courier> courierArray;

    public List<Courier> getCourierArray() {
        return courierArray;
    }

    public void setCourierArray(List<Courier> courierArray) {
        this.courierArray = courierArray;
    }

    /**
     * 快递公司
     */
    public static class Courier {

        private String courierId;//快递公司id
        private String courierName;//快递公司名称

        public String getCourierId() {
            return courierId;
        }

        public void setCourierId(String courierId) {
            this.courierId = courierId;
        }

        public String getCourierName() {
            return courierName;
        }

        public void setCourierName(String courierName) {
            this.courierName = courierName;
        }
    }
}
