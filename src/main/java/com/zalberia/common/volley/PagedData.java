package com.zalberia.common.volley;

import com.zalberia.common.network.PageResult;

/**
 * One page of a list of the old screens; the same as PageResult.
 */
public class PagedData<T> extends PageResult<T> {
}
