/*
 * Listens to every activity lifecycle event in the app and, for FragmentActivity screens, to the
 * fragments of their support FragmentManager, including nested ones. Each callback looks up the
 * page's PageStat: BaseActivity's cached copy, BaseFragment's getConfig, or a fresh PageStat built
 * from a PageName annotation. An activity's resume time is stored in its PageStat, and on pause a
 * log line with the page name, that time and the logged-in user id is written through LogHelper.
 * Pages without the annotation yield null and are skipped.
 */
package com.zalberia.common.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.dalderen.ljj.log.LogHelper;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.fragment.BaseFragment;
import com.zalberia.common.utils.LogFormatter;

/**
 * A single instance serves as both the application-wide activity callback and the fragment
 * callback registered on each activity.
 */
public class PageTracker extends FragmentManager.FragmentLifecycleCallbacks implements Application.ActivityLifecycleCallbacks, PageVisibilityListener {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Registering with recursive set to true also reports fragments nested inside other
        // fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(this, true);
        }
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        PageStat info = getPageInfo(activity);
        // Stores the resume moment that onActivityPaused logs; a BaseActivity returns the same
        // PageStat on every call, so the value lasts until the pause.
        if (info != null) {
            info.setTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
            // Logs the name, the last resume time and the user id. The user id is null when no one
            // is logged in or the activity is not a BaseActivity.
            LogHelper.logAction(LogFormatter.buildLogLine(info.getName(), info.getTime(), activity instanceof BaseActivity ? ((BaseActivity) activity).getBaseApplication().getLoginUserId() : null));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        PageStat info = getPageInfo(activity);
        if (info != null) {
        }
    }

    public PageStat getPageInfo(Activity activity) {
        PageStat info = null;
        // A BaseActivity caches its PageStat; any other activity gets a new PageStat on each call,
        // so values set on it are not kept between callbacks.
        if (activity instanceof BaseActivity) {
            info = ((BaseActivity) activity).getPageInfo();
        } else {
            PageName pageName = activity.getClass().getAnnotation(PageName.class);
            if (pageName != null) {
                info = new PageStat(pageName);
            }
        }
        return info;
    }

    public PageStat getPageInfo(Fragment fragment) {
        PageStat info = null;
        // Same lookup for fragments: BaseFragment supplies its own object through getConfig, and
        // others fall back to a fresh PageStat from the annotation, or null.
        if (fragment instanceof BaseFragment) {
            info = ((BaseFragment) fragment).getConfig();
        } else {
            PageName pageName = fragment.getClass().getAnnotation(PageName.class);
            if (pageName != null) {
                info = new PageStat(pageName);
            }
        }
        return info;
    }

    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentPreAttached(fm, f, context);
        // Set before the fragment attaches, so a BaseFragment holds this tracker as its
        // PageVisibilityListener from the start; FragmentLifecycleCallbacks has no visibility
        // callback of its own.
        if (f instanceof BaseFragment) {
            ((BaseFragment) f).setListener(this);
        }
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, f, savedInstanceState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        super.onFragmentStarted(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        super.onFragmentPaused(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        super.onFragmentStopped(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment f, Bundle outState) {
        super.onFragmentSaveInstanceState(fm, f, outState);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentViewDestroyed(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        super.onFragmentDestroyed(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }

    @Override
    public void onFragmentVisibilityChanged(FragmentManager fm, Fragment f, boolean visible) {
        // Reached only through PageVisibilityListener, not through the FragmentManager, so there
        // is no super call here.
        PageStat info = getPageInfo(f);
        if (info != null) {
        }
    }
}
