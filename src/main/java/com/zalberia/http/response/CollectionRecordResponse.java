/*
 * Binds the list base type to BillBean and adds no members of its own.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseListResponse;
import com.zalberia.http.bean.BillBean;

public class CollectionRecordResponse extends BaseListResponse<BillBean>
{
}
