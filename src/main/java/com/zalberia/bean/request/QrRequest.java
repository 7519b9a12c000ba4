package com.zalberia.bean.request;

import com.zalberia.request.LogoutRequest;

/**
 * 收款二维码：只带 LogoutRequest 的 shopId
 */
public class QrRequest extends LogoutRequest {
}
