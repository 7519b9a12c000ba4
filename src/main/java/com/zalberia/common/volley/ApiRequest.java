package com.zalberia.common.volley;

import com.zalberia.common.network.ClientInfo;

/**
 * Request body of the old screens; the same body as ClientInfo.
 */
public class ApiRequest extends ClientInfo {
}
