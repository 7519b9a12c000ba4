package com.zalberia.common.lifecycle;

import android.support.v4.app.o;
import android.support.v4.app.t;

/**
 * BaseFragment gets PageTracker as this listener through setListener.
 */
public interface PageVisibilityListener {
    void onFragmentVisibilityChanged(t fragmentManager, o fragment, boolean visible);
}
