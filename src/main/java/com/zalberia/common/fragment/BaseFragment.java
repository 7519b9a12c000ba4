/*
 * Fragment base that passes user-visibility changes to an optional PageVisibilityListener and
 * builds a page statistics config from the class's PageName annotation the first time it is asked
 * for.
 */
package com.zalberia.common.fragment;

import android.support.v4.app.Fragment;

import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.lifecycle.PageStat;
import com.zalberia.common.lifecycle.PageVisibilityListener;

public class BaseFragment extends Fragment {

    private PageVisibilityListener listener;
    private PageStat config;
    private boolean configLoaded;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Without a listener, only the framework's own hint is updated.
        if (null != listener)
            listener.onFragmentVisibilityChanged(getFragmentManager(), this, isVisibleToUser);
    }

    public void setListener(PageVisibilityListener listener) {
        this.listener = listener;
    }

    public PageStat getConfig() {
        // The flag makes the annotation lookup run once; a class without PageName gets null on
        // every call.
        if (!configLoaded) {
            configLoaded = true;
            PageName pageName = getClass().getAnnotation(PageName.class);
            if (null != pageName)
                config = new PageStat(pageName);
        }
        return config;
    }
}
