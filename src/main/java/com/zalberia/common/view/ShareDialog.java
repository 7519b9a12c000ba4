/*
 * Bottom-sheet dialog of share targets. onCreate sets the layout, pins the window to the bottom at
 * full width and shows the team entry only for TWWF. A click on any target closes the dialog and
 * then calls the matching ShareListener method. listener must not be null, because onClick calls
 * it without a check.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalberia.common.AppResources;

/**
 * 分享对话框：TWWF 显示 分享到团队/微信/微博/朋友圈，WWF 不显示团队
 */
public class ShareDialog extends Dialog implements View.OnClickListener {
    private ShareChannel channel;
    private ShareListener listener;

    public ShareDialog(Context context, ShareChannel channel, ShareListener listener) {
        super(context);
        this.channel = channel;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.dialog_share_layout);
        getWindow().setGravity(Gravity.BOTTOM);
        // MATCH_PARENT width with WRAP_CONTENT height makes a full-width sheet that is only as
        // tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View team = findViewById(AppResources.IdRes.dialog_share_team);
        // Only TWWF shows the team entry, so WWF and a null channel both hide it, and GONE also
        // frees its space in the layout.
        team.setVisibility(channel == ShareChannel.TWWF ? View.VISIBLE : View.GONE);
        team.setOnClickListener(this);
        findViewById(AppResources.IdRes.dialog_share_wechat).setOnClickListener(this);
        findViewById(AppResources.IdRes.dialog_share_weibo).setOnClickListener(this);
        findViewById(AppResources.IdRes.dialog_share_friend_circle).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == AppResources.IdRes.dialog_share_team) {
            // The team entry calls onFavorite, not one of the share methods.
            listener.onFavorite();
        } else if (v.getId() == AppResources.IdRes.dialog_share_wechat) {
            listener.onWeChatShare();
        } else if (v.getId() == AppResources.IdRes.dialog_share_weibo) {
            listener.onWeiboShare();
        } else if (v.getId() == AppResources.IdRes.dialog_share_friend_circle) {
            listener.onWeChatTimelineShare();
        }
    }

    /**
     * 分享渠道：T 团队，W 微信，W 微博，F 朋友圈
     */
    public enum ShareChannel {
        TWWF, WWF
    }

    public interface ShareListener {
        void onFavorite();

        void onWeiboShare();

        void onWeChatShare();

        void onWeChatTimelineShare();
    }
}
