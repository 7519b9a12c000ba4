/*
 * Contract for looking up ads: requestAdvertising fetches fresh ad data, and each getter returns
 * the ad active right now, or null.
 */
package com.zalberia.common.advertising.api;

import com.dalderen.ljj.inject.annotation.ImplementedBy;
import com.zalberia.common.advertising.impl.AdvertisingManager;
import com.zalberia.common.advertising.model.Advertising;

/**
 * Binds this interface to AdvertisingManager for Injector.getInstance lookups.
 */
@ImplementedBy(implementation = AdvertisingManager.class)
public interface AdvertisingSource {

    /**
     * @return 可能返回空
     */
    Advertising getHomeAdvertising();

    /**
     * @return 可能返回空
     */
    Advertising getBootstrapAdvertising();

    /**
     * 请求广告数据
     */
    void requestAdvertising();
}
