package com.zalberia.common.volley;

import com.zalberia.common.network.ApiResponse;

/**
 * Response of the old screens; the same body as ApiResponse.
 */
public class BaseResponse extends ApiResponse {
}
