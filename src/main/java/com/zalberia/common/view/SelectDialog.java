/*
 * Adapts ConfirmDialog's two-button callback to SelectListener, forwarding confirm to onConfirm
 * and the cancel click to onCancel. The adapter is installed right after construction and replaces
 * the null given to the superclass.
 */
package com.zalberia.common.view;

import android.content.Context;

/**
 * 选择对话框：确认对话框的两个按钮分别回调 SelectListener 的 onConfirm / onCancel
 */
public class SelectDialog extends ConfirmDialog {

    public SelectDialog(Context context, final SelectListener listener, CharSequence content, CharSequence cancelText, CharSequence okText) {
        super(context, null, content, cancelText, okText);
        setConfirmListener(new ConfirmListener() {
            @Override
            public void onConfirm() {
                // listener must not be null, because it is called without a check.
                listener.onConfirm();
            }

            @Override
            public void onCancelClick() {
                listener.onCancel();
            }
        });
    }

    public interface SelectListener {
        void onConfirm();

        void onCancel();
    }
}
