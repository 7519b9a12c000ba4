/*
 * Declares no methods; it serves only as the type that AdvertisingCallbackSource.setAdCallback
 * accepts.
 */
package com.zalberia.common.advertising.api;

public interface AdCallback {

}
