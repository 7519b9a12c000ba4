/*
 * Adds two hooks to the app initializer contract: binding a BaseActivity and registering an
 * AdCallback.
 */
package com.zalberia.common.advertising.api;

import com.dalderen.ljj.inject.app.api.AppInitializer;
import com.zalberia.common.base.BaseActivity;

public interface AdvertisingCallbackSource extends AppInitializer {

    void bindActivity(BaseActivity baseActivity);

    void setAdCallback(AdCallback adCallback);
}
