/*
 * Drives a paged list. Pull-to-refresh requests page 1 and the adapter's load-more requests the
 * next page, both through RequestBuilder with this object as the callback. Each delivered page is
 * first appended, either to a PageCallback or to the wrapped BaseListAdapter, and is then used to
 * update the footer and stop the refresh spinner. currentPage and pageTime hold the last delivered
 * page and are sent with the next load-more request. Errors go to the PageCallback and also reset
 * the footer and spinner.
 */
package com.zalberia.common.network;

import android.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.zalberia.request.ShopRequestBase;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.callback.result.ResultType;

public class PageLoader implements SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapter.OnLoadMoreListener, DataCallback {

    /**
     * The page number of the last delivered page, starting at 1; load-more asks for this number
     * plus one.
     */
    private int currentPage;
    private String url;
    /**
     * Only set through setPageCallback, so it is either null or a PageCallback.
     */
    private ErrorCallback errorCallback;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ShopRequestBase requestParams;
    /**
     * The value from the last page's getPageTime, sent back with load-more; refresh sends an empty
     * string instead.
     */
    private String pageTime;
    private LoadMoreAdapter adapter;
    private BaseActivity activity;
    private Fragment fragment;
    private android.support.v4.app.Fragment v4Fragment;
    private Class<? extends PageResult> responseClass;

    public PageLoader(BaseActivity activity, SwipeRefreshLayout swipeRefreshLayout, LoadMoreAdapter adapter, ShopRequestBase requestParams, Class<? extends PageResult> clz, String url) {
        this(activity, null,null,swipeRefreshLayout,adapter,requestParams,clz,url);
    }

    public PageLoader(android.support.v4.app.Fragment fragment, SwipeRefreshLayout swipeRefreshLayout, LoadMoreAdapter adapter, ShopRequestBase requestParams, Class<? extends PageResult> clz, String url) {
        this(null,null,fragment,swipeRefreshLayout,adapter,requestParams,clz,url);
    }

    /**
     * The adapter must not be null, because the load-more listener is set on it unconditionally;
     * the refresh layout may be null.
     */
    private PageLoader(BaseActivity activity,Fragment fragment,android.support.v4.app.Fragment v4Fragment,SwipeRefreshLayout swipeRefreshLayout, LoadMoreAdapter adapter, ShopRequestBase requestParams, Class<? extends PageResult> clz, String url) {
        currentPage = 1;
        this.activity = activity;
        this.fragment = fragment;
        this.v4Fragment = v4Fragment;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.adapter = adapter;
        this.requestParams = requestParams;
        responseClass = clz;
        this.url = url;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        adapter.setOnLoadMoreListener(this);
    }


    /**
     * Nothing is done on the worker thread; all page handling happens in onDeliver.
     */
    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onDeliver(Object result) {
        // The page goes into the adapter's list on the UI thread, where the list is laid out.
        onPageAppended((PageResult) result);
        onPageLoaded((PageResult) result);
    }

    @Override
    public void onLoadMore() {
        // The host is chosen in the same order as in onRefresh, activity first.
        RequestBuilder requestBuilder = null;
        if (activity != null) {
            requestBuilder = RequestBuilder.forActivity(activity);
        } else if (fragment != null) {
            requestBuilder = RequestBuilder.forFragment(fragment);
        } else if (v4Fragment != null) {
            requestBuilder = RequestBuilder.forV4Fragment(v4Fragment);
        }
        // For example, after page 3 is delivered, currentPage is 3, so this asks for page 4 with
        // the pageTime that page 3 returned.
        requestParams.setCurrentPage(currentPage + 1);
        requestParams.setPageTime(pageTime);
        requestBuilder.setDataCallback(this)
                .setRequest(requestParams)
                .setResponseClass(responseClass)
                .setShowDialog(false)
                .requestData(url);
    }

    /**
     * Runs after onPageAppended. If a PageCallback returns true from handleRefresh, the footer and
     * spinner are left as they are.
     */
    public void onPageLoaded(PageResult result) {
        if (errorCallback instanceof PageCallback && ((PageCallback) errorCallback).handleRefresh(result)) {
            return;
        }
        // With zero pages the footer is hidden; otherwise it stays while more pages remain. For
        // example, page 2 of 5 keeps the footer and page 5 of 5 hides it.
        if(result.getTotalPage() == 0){
            adapter.setShowFooter(false);
        }else{
            boolean loadFinished = result.getCurrentPage() == result.getTotalPage();
            adapter.setShowFooter(!loadFinished);
        }
        adapter.loadComplete();

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The counters always advance to the delivered page, even when a PageCallback consumes it, so
     * the next load-more follows on from it.
     */
    public void onPageAppended(PageResult result) {
        if (errorCallback instanceof PageCallback && ((PageCallback) errorCallback).handleAppend(result)) {
            currentPage = result.getCurrentPage();
            pageTime = result.getPageTime();
            return;
        }
        RecyclerView.Adapter wrappedAdapter = adapter.getWrappedAdapter();
        // An adapter that is not a BaseListAdapter receives nothing here.
        if (wrappedAdapter instanceof BaseListAdapter) {
            ((BaseListAdapter) wrappedAdapter).applyPage(result);
        }
        currentPage = result.getCurrentPage();
        pageTime = result.getPageTime();
    }

    /**
     * Always returns false; the footer is refreshed and the spinner stopped so the list leaves its
     * loading state.
     */
    @Override
    public boolean handleError(ResultType type, Object result) {
        if (errorCallback != null) {
            errorCallback.handleError(type, result);
        }
        adapter.refreshFooter();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        return false;
    }

    public void setPageCallback(PageCallback pageCallback) {
        this.errorCallback = pageCallback;
    }

    public interface ErrorCallback {
        void handleError(ResultType type, Object result);
    }

    /**
     * 返回true时由回调自行处理该页数据
     * @param <T>
     */
    public interface PageCallback<T extends PageResult> extends ErrorCallback {
        boolean handleRefresh(T result);

        boolean handleAppend(T result);
    }

    /**
     * The page counters are not reset here; they take the values of the delivered page 1 when its
     * response arrives, so a load-more fired before then still uses the old page. This path needs
     * a non-null swipe layout.
     */
    @Override
    public void onRefresh() {
        // A programmatic call can arrive without the spinner showing, so it is turned on here.
        if(!swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(true);
        }
        RequestBuilder requestBuilder = activity != null ? RequestBuilder.forActivity(activity) : fragment != null ? RequestBuilder.forFragment(fragment) : RequestBuilder.forV4Fragment(v4Fragment);
        requestParams.setCurrentPage(1);
        requestParams.setPageTime("");
        requestBuilder.setDataCallback(this)
                .setRequest(requestParams)
                .setResponseClass(responseClass)
                .setShowDialog(false)
                .requestData(url);
    }
}
