/*
 * Declares no fields; it carries only what BaseTokenRequest supplies.
 */
package com.zalberia.http.request;

public class ConsumptionRatioRequest extends BaseTokenRequest {
}
