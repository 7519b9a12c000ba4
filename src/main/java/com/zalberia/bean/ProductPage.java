/*
 * A PageResult specialised to BillRecord items, with nothing added.
 */
package com.zalberia.bean;

import com.zalberia.common.network.PageResult;
import com.zalberia.model.bean.BillRecord;

public class ProductPage extends PageResult<BillRecord> {
}
