/*
 * Shows evaluation comments in a RecyclerView with one row type. Each CommentViewHolder is built
 * with the target id and a reference back to this adapter. Each holder is bound with the full
 * comment list and its position rather than with a single item.
 */
package com.zalberia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.AppResources;
import com.zalberia.common.viewholder.CommentViewHolder;
import com.zalberia.bean.EvaluateListResponse;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
    private List<EvaluateListResponse.EvaluateItem> comments;
    private String targetId;

    public CommentAdapter(List<EvaluateListResponse.EvaluateItem> comments,String targetId) {
        this.comments = comments;
        this.targetId = targetId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindCommentViewHolder((CommentViewHolder) holder, position);
    }

    public CommentViewHolder createCommentViewHolder(ViewGroup parent, int viewType) {
        // The adapter itself and targetId are handed to every holder at creation, so all rows
        // share the same target id.
        return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_comment_layout, parent, false),targetId,this);
    }

    public void bindCommentViewHolder(CommentViewHolder holder, int position) {
        // The whole list is passed, so the holder reads the item at position itself.
        holder.bind(comments,position);
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }
}
