/*
 * Keeps the texts and listeners given to its constructor and applies them to the layout in
 * onCreate, so the views exist only once the dialog is shown. On the OK button the plain
 * okListener runs first, then the optional ConfirmListener's onConfirm; the cancel button reaches
 * only ConfirmListener.
 */
package com.zalberia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalberia.common.AppResources;

/**
 * 确认对话框：标题(可无)、内容、取消按钮(文字为空时隐藏)、确定按钮。
 * 点击任一按钮先关闭对话框；确定按钮把自身(id my_dialog_ok)交给 okListener
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private View.OnClickListener okListener;
    private CharSequence title;
    private CharSequence content;
    private CharSequence cancelText;
    private CharSequence okText;
    private ConfirmListener confirmListener;

    /**
     * Overload without a title: passes null, which hides the title view.
     */
    public ConfirmDialog(Context context, View.OnClickListener okListener, CharSequence content, CharSequence cancelText, CharSequence okText) {
        this(context, okListener, null, content, cancelText, okText);
    }

    public ConfirmDialog(Context context, View.OnClickListener okListener, CharSequence title, CharSequence content, CharSequence cancelText, CharSequence okText) {
        super(context);
        this.okListener = okListener;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.okText = okText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, or the window throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.my_dialog_layout);
        TextView titleView = (TextView) findViewById(AppResources.IdRes.my_dialog_title);
        TextView contentView = (TextView) findViewById(AppResources.IdRes.my_dialog_content);
        TextView cancelView = (TextView) findViewById(AppResources.IdRes.my_dialog_cancel);
        TextView okView = (TextView) findViewById(AppResources.IdRes.my_dialog_ok);
        if (title == null) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        contentView.setText(content);
        // Only null hides the cancel button and the my_dialog_cancel_view view together; an empty
        // string leaves an empty visible button.
        if (cancelText == null) {
            cancelView.setVisibility(View.GONE);
            findViewById(AppResources.IdRes.my_dialog_cancel_view).setVisibility(View.GONE);
        } else {
            cancelView.setText(cancelText);
        }
        okView.setText(okText);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    /**
     * dismiss runs before any callback, so the dialog closes whichever button is pressed; back
     * press or an outside touch closes it without reaching this method, so onCancelClick is not
     * called then.
     */
    @Override
    public void onClick(View v) {
        dismiss();
        if (v.getId() == AppResources.IdRes.my_dialog_ok) {
            if (okListener != null) {
                okListener.onClick(v);
            }
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        } else if (confirmListener != null) {
            confirmListener.onCancelClick();
        }
    }

    /**
     * May be set after construction, even while showing, since onClick reads the field at click
     * time.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 按钮回调，按需覆盖
     */
    public static abstract class ConfirmListener {
        public void onConfirm() {
        }

        public void onCancelClick() {
        }
    }
}
