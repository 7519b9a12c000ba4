/*
 * Carries a list of TransactionRecord entries on top of ApiResponse. The getter returns the stored
 * list itself, or null if it was never set.
 */
package com.zalberia.bean;

import com.zalberia.common.network.ApiResponse;
import com.zalberia.model.bean.TransactionRecord;
import java.util.List;

/**
 * 交易记录列表
 */
public class ActualResponse extends ApiResponse {

    private List<TransactionRecord> actualArray;

    public List<TransactionRecord> getActualArray() {
        return actualArray;
    }

    public void setActualArray(List<TransactionRecord> actualArray) {
        this.actualArray = actualArray;
    }
}
