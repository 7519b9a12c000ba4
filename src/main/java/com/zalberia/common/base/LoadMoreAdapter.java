/*
 * Wraps another RecyclerView adapter and, while showFooter is set, appends one FooterViewHolder
 * row after its items. Binding that row asks the OnLoadMoreListener for the next page once, until
 * setShowFooter resets the loading flag. refreshFooter turns the footer into a retry or empty
 * message whose tap calls the listener again. Only the wrapped adapter's onChanged is relayed, as
 * notifyDataSetChanged.
 */
package com.zalberia.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.AppResources;

public class LoadMoreAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter implements View.OnClickListener {

    private T wrappedAdapter;
    private boolean showFooter;
    /**
     * The most recently created footer holder, used by refreshFooter and onClick; it is null until
     * the footer row has been created.
     */
    private FooterViewHolder footer;
    private boolean loading;
    private OnLoadMoreListener listener;

    /**
     * The wrapped adapter must not use -1000 as a view type, or its rows would be built as
     * footers.
     */
    private final static int VIEW_TYPE_FOOTER = -1000;

    public LoadMoreAdapter(T adapter) {
        wrappedAdapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                LoadMoreAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(AppResources.LayoutRes.foot_loading, parent, false);
            footer = new FooterViewHolder(view);
            return footer;
        } else {
            return wrappedAdapter.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 5 wrapped items with the footer shown give a count of 6, and position 5 is the
        // footer.
        return showFooter && position + 1 == getItemCount() ? VIEW_TYPE_FOOTER : wrappedAdapter.getItemViewType(position);
    }

    public T getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (showFooter && position + 1 == getItemCount()) {
            // The flag stops a rebind of the footer from firing another load; listener must be set
            // before the footer is shown.
            if (!loading) {
                loading = true;
                listener.onLoadMore();
            }
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return showFooter ? wrappedAdapter.getItemCount() + 1 : wrappedAdapter.getItemCount();
    }

    public void refreshFooter() {
        if (footer != null) {
            footer.showFailure(this, wrappedAdapter.getItemCount() == 0);
        }
    }

    public void loadComplete() {
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        loading = false;
        this.showFooter = showFooter;
    }

    @Override
    public void onClick(View v) {
        footer.showLoading();
        listener.onLoadMore();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
