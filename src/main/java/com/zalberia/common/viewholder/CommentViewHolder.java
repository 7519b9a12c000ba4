/*
 * Shows one comment row and deletes that comment on request. bind records the shared comment list
 * and the bound item. A tap on the delete view sends a delete request with this holder as its
 * callback, and the delivered response removes the item from that list and refreshes the adapter.
 * bind must run before any tap, because onClick reads the bound item.
 */
package com.zalberia.common.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.AppResources;
import com.zalberia.common.adapter.CommentAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.urls.ApiUrls;
import com.zalberia.request.EvaluateRequest;
import com.zalberia.bean.EvaluateListResponse;

import java.util.List;

public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, DataCallback {
    private TextView nameView;
    private TextView infoView;
    private TextView timeView;
    private TextView deleteView;
    private ImageView avatarView;

    /**
     * Sent with every delete request, alongside the comment's own id.
     */
    private String softTextId;
    private CommentAdapter adapter;
    private EvaluateListResponse.EvaluateItem evaluation;
    private List<EvaluateListResponse.EvaluateItem> evaluations;

    public CommentViewHolder(View view, String softTextId, CommentAdapter adapter) {
        super(view);
        nameView = view.findViewById(AppResources.IdRes.item_comment_name);
        infoView = view.findViewById(AppResources.IdRes.item_comment_info);
        timeView = view.findViewById(AppResources.IdRes.item_comment_time);
        deleteView = view.findViewById(AppResources.IdRes.item_comment_delete);
        avatarView = view.findViewById(AppResources.IdRes.item_comment_image);

        this.softTextId = softTextId;
        this.adapter = adapter;
        deleteView.setOnClickListener(this);
    }

    /**
     * Keeps the list reference so that a later deletion removes the item from the same list
     * instance. position must be a valid index into it.
     */
    public void bind(List<EvaluateListResponse.EvaluateItem> evaluations, int position) {
        this.evaluations = evaluations;
        evaluation = evaluations.get(position);

        nameView.setText(evaluation.getEvaluateName());
        infoView.setText(evaluation.getEvaluateContext());
        timeView.setText(DateUtils.formatDateTime(evaluation.getEvaluateTime()));

        // The avatar view's context is cast to BaseActivity. The row must therefore live inside
        // such an activity, or the cast throws ClassCastException.
        BaseActivity activity = (BaseActivity)avatarView.getContext();
        ImageHelper.display(activity, evaluation.getEvaluateHead(), avatarView);
    }

    @Override
    public void onClick(View view) {
        EvaluateRequest request = new EvaluateRequest();
        request.setEvaluateId(evaluation.getEvaluateId());
        request.setSoftTextId(softTextId);

        BaseActivity activity = (BaseActivity)view.getContext();
        // The response is parsed as ApiResponse and returned through this holder's DataCallback
        // methods.
        RequestBuilder.forActivity(activity)
                .setDataCallback(this).setRequest(request).setResponseClass(ApiResponse.class)
                .requestData(ApiUrls.commentDeleteUrl);
    }

    public void onDeleteSuccess(ApiResponse response) {
        Toast.makeText(deleteView.getContext(), response.getMsg(), Toast.LENGTH_SHORT).show();
        // List.remove(Object) drops the first element equal to the bound item.
        // notifyDataSetChanged then redraws every row, because the positions after it have
        // shifted.
        evaluations.remove(evaluation);
        adapter.notifyDataSetChanged();
    }

    public void onDeleteFailure(ApiResponse response) {
    }

    @Override
    public boolean handleError(ResultType type, Object o) {
        return false;
    }

    /**
     * Passes the response to onDeleteFailure, which does nothing with it.
     */
    @Override
    public void onSuccess(Object o) {
        onDeleteFailure((ApiResponse)o);
    }

    /**
     * The cast relies on the response class set to ApiResponse in onClick.
     */
    @Override
    public void onDeliver(Object o) {
        onDeleteSuccess((ApiResponse)o);
    }
}
