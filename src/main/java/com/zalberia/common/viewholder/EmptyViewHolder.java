/*
 * Wraps a RecyclerView row view without binding any data or listeners.
 */
package com.zalberia.common.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
