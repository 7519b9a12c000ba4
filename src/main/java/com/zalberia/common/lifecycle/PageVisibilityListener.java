/*
 * Callback through which a fragment can report becoming visible or hidden; PageTracker implements
 * it.
 */
package com.zalberia.common.lifecycle;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public interface PageVisibilityListener {
    void onFragmentVisibilityChanged(FragmentManager fragmentManager, Fragment fragment, boolean visible);
}
