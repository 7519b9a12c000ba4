/*
 * Shows the comments for one item, identified by an id from the launch intent, and lets the user
 * post a new one. loadComments fetches the list without a progress dialog, and onCommentsLoaded
 * refills the list the adapter already holds. submitComment posts the trimmed text with its own
 * anonymous callback. When that reply is delivered, the callback reloads the list, clears the
 * input and shows the server's message.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.R;
import com.zalberia.common.adapter.CommentAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.view.ListDividerFactory;
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.request.CommentRequest;
import com.zalberia.request.SoftText;
import com.zalberia.bean.EvaluateIdRequest;
import com.zalberia.bean.EvaluateListResponse;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements View.OnClickListener, DataCallback{
    private TextView titleView;
    private EditText commentInput;
    private Button commitButton;
    private RecyclerView commentRecycler;

    /**
     * The same list instance is passed to CommentAdapter, so it must be refilled in place, never
     * replaced.
     */
    private List<EvaluateListResponse.EvaluateItem> commentList;
    private CommentAdapter commentAdapter;

    /**
     * Identifies the item whose comments are listed and posted to; it is used by the list request,
     * the post request and the adapter.
     */
    private String softTextId;

    /**
     * Built once in onCreate and reused by every call to loadComments.
     */
    private SoftText commentRequest;

    /**
     * onCreate reads both extras back; the title only fills the title text view.
     */
    public static void start(Context context, String id, String title) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_layout);
        setHeadTitle(getString(R.string.comment));

        titleView = (TextView) findViewById(R.id.activity_comment_title);
        commentInput = (EditText) findViewById(R.id.activity_comment_input);
        commitButton = (Button) findViewById(R.id.activity_comment_commit);
        commentRecycler = (RecyclerView) findViewById(R.id.activity_comment_recycler);
        softTextId = getIntent().getStringExtra("id");

        commitButton.setOnClickListener(this);

        commentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(commentList, softTextId);
        titleView.setText(getIntent().getStringExtra("title"));
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentRecycler.addItemDecoration(new ListDividerFactory.Builder().setMargin(20).setSpace(10).build());

        // The request and the adapter are ready before loadComments runs, because the reply writes
        // into commentList and notifies commentAdapter.
        commentRequest = new SoftText();
        commentRequest.setSoftTextId(softTextId);
        commentRecycler.setAdapter(commentAdapter);
        loadComments();
    }

    /**
     * Replies come back through this activity's own DataCallback methods. It is also called after
     * each delivered post to refresh the list.
     */
    public void loadComments() {
        RequestBuilder.forActivity(this)
                .setDataCallback(this)
                .setRequest(commentRequest)
                .setShowDialog(false)
                .setResponseClass(EvaluateListResponse.class)
                .requestData(ApiUrls.commentListUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_comment_commit) {
            submitComment();
        }
    }

    private void submitComment() {
        // Input made only of whitespace trims to empty and is rejected with a toast, and nothing
        // is sent.
        String content = commentInput.getText().toString().trim();
        if(TextUtils.isEmpty(content)) {
            Toast.makeText(CommentActivity.this, R.string.please_input_comment, Toast.LENGTH_SHORT).show();
        } else {
            // This local variable hides the SoftText field of the same name; it is a separate
            // request used only for posting.
            CommentRequest commentRequest = new CommentRequest();
            commentRequest.setSoftTextId(softTextId);
            commentRequest.setContent(content);
            RequestBuilder.forActivity(this)
                    .setDataCallback(new DataCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            onCommentPostError((EvaluateIdRequest) object);
                        }

                        @Override
                        public void onDeliver(Object object) {
                            onCommentPosted((EvaluateIdRequest)object);
                        }

                        @Override
                        public boolean handleError(ResultType resultType, Object object) {
                            return false;
                        }

                        // Fetches the whole list again instead of inserting the new comment
                        // locally. The input is cleared only once the post reply has been
                        // delivered.
                        public void onCommentPosted(EvaluateIdRequest response) {
                            loadComments();
                            commentInput.setText("");
                            Toast.makeText(CommentActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        public void onCommentPostError(EvaluateIdRequest response) {
                        }
                    })
                    .setRequest(commentRequest)
                    .setResponseClass(EvaluateIdRequest.class)
                    .requestData(ApiUrls.commentInsertUrl);
        }
    }

    @Override
    public void onSuccess(Object object) {
        onCommentsError((EvaluateListResponse) object);
    }

    @Override
    public void onDeliver(Object object) {
        onCommentsLoaded((EvaluateListResponse) object);
    }

    @Override
    public boolean handleError(ResultType resultType, Object object) {
        return false;
    }

    /**
     * Clears and refills in place so the adapter's reference to the list stays valid; addAll needs
     * getEvaluateList to return a non-null list.
     */
    public void onCommentsLoaded(EvaluateListResponse evaluateListResponse) {
        commentList.clear();
        commentList.addAll(evaluateListResponse.getEvaluateList());
        commentAdapter.notifyDataSetChanged();
    }

    public void onCommentsError(EvaluateListResponse evaluateListResponse) {
    }
}
