/*
 * View holder for the load-more footer row, which shows either a spinner with a loading message or
 * a failure or empty message that can be tapped to retry.
 */
package com.zalberia.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalberia.common.AppResources;

public class FooterViewHolder extends RecyclerView.ViewHolder {

    private TextView messageView;
    private ProgressBar progressBar;

    public FooterViewHolder(View itemView) {
        super(itemView);

        // The 40 dp height is converted to pixels with the screen density; for example, density
        // 2.0 gives 80 px.
        float scale = itemView.getResources().getDisplayMetrics().density;
        itemView.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                Math.round(40 * scale)));

        messageView = (TextView) itemView.findViewById(AppResources.IdRes.foot_loading_textView);
        progressBar = (ProgressBar) itemView.findViewById(AppResources.IdRes.foot_loading_progressBar);
    }

    public void showLoading() {
        messageView.setText(messageView.getContext().getString(AppResources.StringRes.downloading));
        progressBar.setVisibility(View.VISIBLE);
        // Clearing the listener stops repeated taps from starting another load while one is
        // running.
        itemView.setOnClickListener(null);
    }

    public void showFailure(View.OnClickListener listener, boolean isEmpty) {
        // isEmpty picks the no-content text instead of the download failure text; either way the
        // row becomes clickable through listener.
        String messageStr = isEmpty ? messageView.getContext().getString(AppResources.StringRes.not_have_submitted_the_contents) :
                messageView.getContext().getString(AppResources.StringRes.failed_to_download);
        messageView.setText(messageStr);
        progressBar.setVisibility(View.GONE);
        itemView.setOnClickListener(listener);
    }
}
