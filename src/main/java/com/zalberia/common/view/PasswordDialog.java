/*
 * Full-screen focusable popup holding the password layout, which show places at the bottom of the
 * anchor's window. When the PwdEditText reports a finished input, the popup closes and passes the
 * password to onPasswordConfirmed. The delete, forget and background views also close it, and only
 * the forget view calls onResetPasswordRequested. A null listener is allowed, in which case the
 * popup only closes.
 */
package com.zalberia.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalberia.common.AppResources;

/**
 * 支付密码输入框：从底部弹出，输满 6 位即回调 onPasswordConfirmed；"忘记密码"回调 onResetPasswordRequested
 */
public class PasswordDialog extends PopupWindow implements View.OnClickListener, PwdEditText.OnInputFinishListener {
    private OnConfirmListener listener;

    public PasswordDialog(Context context, OnConfirmListener listener, String title) {
        // The last argument makes the popup focusable so the password field can take keyboard
        // input, and the layout is inflated without a parent.
        super(LayoutInflater.from(context).inflate(AppResources.LayoutRes.dialog_password_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.listener = listener;
        View view = getContentView();
        // A null title keeps whatever text the layout defines.
        if (title != null) {
            ((TextView) view.findViewById(AppResources.IdRes.dialog_password_title)).setText(title);
        }
        ((PwdEditText) view.findViewById(AppResources.IdRes.dialog_password_pwd)).setOnInputFinishListener(this);
        view.findViewById(AppResources.IdRes.dialog_password_delete).setOnClickListener(this);
        view.findViewById(AppResources.IdRes.dialog_password_forget).setOnClickListener(this);
        view.findViewById(AppResources.IdRes.dialog_password_background).setOnClickListener(this);
        // Transparent, so only the layout's own views are visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every clicked view closes the popup before anything else, including the delete and
        // background views, which notify nobody.
        dismiss();
        if (v.getId() == AppResources.IdRes.dialog_password_forget && listener != null) {
            listener.onResetPasswordRequested();
        }
    }

    @Override
    public void onInputFinish(String password) {
        dismiss();
        if (listener != null) {
            listener.onPasswordConfirmed(password);
        }
    }

    public interface OnConfirmListener {
        void onPasswordConfirmed(String password);

        void onResetPasswordRequested();
    }
}
