/*
 * Empty VolleyError subtype; ResultHandler routes it to ResultType.Code.
 */
package com.zalberia.common.callback.result;

import com.android.volley.VolleyError;

public class CodeResult extends VolleyError {
}
