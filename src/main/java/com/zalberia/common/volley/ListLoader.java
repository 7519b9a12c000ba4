/*
 * Gives PageLoader a page callback whose refresh and append handlers both return false and which
 * reports only to listener. load starts from the first page through onRefresh. Each appended page
 * goes to onDataLoaded and each error goes to onEmpty. listener is a public field and may stay
 * null.
 */
package com.zalberia.common.volley;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.RecyclerAdapter;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.network.PageLoader;
import com.zalberia.common.network.PageResult;
import com.zalberia.request.ShopRequestBase;

/**
 * PageLoader of the old screens: load() fetches page 1, the footer fetches the next pages.
 * listener gets each page on the network thread, and onEmpty on the UI thread when a load fails.
 */
public class ListLoader extends PageLoader {

    public Listener listener;

    public ListLoader(BaseActivity activity, SwipeRefreshLayout swipeRefreshLayout, RecyclerAdapter adapter, ShopRequestBase request, Class<? extends BaseListResponse> clz, String url) {
        super(activity, swipeRefreshLayout, adapter, request, clz, url);
        // Both constructors install the same ListCallback, which reads the listener field only
        // when a page or an error arrives, so listener can be set after construction.
        setPageCallback(new ListCallback());
    }

    public ListLoader(Fragment fragment, SwipeRefreshLayout swipeRefreshLayout, RecyclerAdapter adapter, ShopRequestBase request, Class<? extends BaseListResponse> clz, String url) {
        super(fragment, swipeRefreshLayout, adapter, request, clz, url);
        setPageCallback(new ListCallback());
    }

    public void load() {
        onRefresh();
    }

    private class ListCallback implements PageCallback<PageResult> {
        @Override
        public boolean handleRefresh(PageResult result) {
            // Returns false and tells the listener nothing about a refresh.
            return false;
        }

        @Override
        public boolean handleAppend(PageResult result) {
            if (listener != null) {
                // The cast holds because the constructors only accept response classes extending
                // BaseListResponse, which is a PagedData.
                listener.onDataLoaded((PagedData) result);
            }
            return false;
        }

        @Override
        public void handleError(ResultType type, Object result) {
            if (listener != null) {
                listener.onEmpty();
            }
        }
    }

    public interface Listener {
        void onDataLoaded(PagedData data);

        void onEmpty();
    }
}
