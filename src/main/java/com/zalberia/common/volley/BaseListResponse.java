package com.zalberia.common.volley;

/**
 * Paged response of the old screens, loaded by ListLoader.
 */
public class BaseListResponse<T> extends PagedData<T> {
}
