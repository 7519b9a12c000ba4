package com.zalberia.common.callback.result;

import com.b.a.s;

/**
 * ResultHandler reports this as ResultType.Code, with no payload and no toast.
 */
public class CodeResult extends s {
}
