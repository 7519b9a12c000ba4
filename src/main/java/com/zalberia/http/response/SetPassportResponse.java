/*
 * Adds no fields, so everything it carries comes from BaseResponse alone.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;

public class SetPassportResponse extends BaseResponse {
}
