/*
 * Gathers dialog texts, button listeners and cancelability, then builds a ConfirmDialog from them.
 * create also shows the dialog, while buildDialog only builds it. Each setter writes a field that
 * goes to a fixed position of the ConfirmDialog constructor, so keep both sides in step when
 * changing either one.
 */
package com.zalberia.common.advertising.impl;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.dalderen.ljj.dialog.AlertBuilder;
import com.dalderen.ljj.dialog.DialogBuilder;
import com.zalberia.common.view.ConfirmDialog;

public class AdDialogBuilder implements AlertBuilder{
    private Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private boolean cancelable = true;
    private ConfirmDialog dialog;
    private DialogBuilder.ButtonListener positiveListener;
    private DialogBuilder.ButtonListener negativeListener;

    @Override
    public AlertBuilder setContext(Context context) {
        return setContext2(context);
    }
    @Override
    public AlertBuilder setTitle(CharSequence title) {
        // The title is held in positiveText, which ConfirmDialog receives as its third argument.
        return setPositiveText(title);
    }

    @Override
    public AlertBuilder setCancelable(boolean cancelable) {
        return setCancelable2(cancelable);
    }


    @Override
    public AlertBuilder setMessageRes(int messageRes) {
        // setContext must be called first, because the string is resolved through context; the
        // message is stored in title, the fourth ConfirmDialog argument.
        title = context.getString(messageRes);
        return this;
    }

    @Override
    public AlertBuilder setMessage(CharSequence message) {
        title = message;
        return this;
    }

    @Override
    public AlertBuilder setPositiveButton(int textId, DialogBuilder.ButtonListener listener) {
        // setContext must be called first; the button text is stored in message, the sixth
        // ConfirmDialog argument.
        this.message = context.getString(textId);
        this.positiveListener = listener;
        return this;
    }
    @Override
    public AlertBuilder setPositiveButton(CharSequence text, DialogBuilder.ButtonListener listener) {
        this.message = text;
        this.positiveListener = listener;
        return this;
    }

    @Override
    public AlertBuilder setNegativeButton(int negativeText,DialogBuilder.ButtonListener negativeListener){
        // setContext must be called first; this text becomes the fifth ConfirmDialog argument.
        this.negativeText=context.getString(negativeText);
        this.negativeListener=negativeListener;
        return this;
    }
    public AlertBuilder setContext2(Context context) {
        this.context = context;
        return this;
    }

    public AlertBuilder setPositiveText(CharSequence positiveText) {
        this.positiveText=positiveText;
        return this;
    }
    public AlertBuilder setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
    public Dialog buildDialog() {
        // The click handlers read the dialog field, which is assigned before any click can happen.
        dialog = new ConfirmDialog(context,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive listener keeps the dialog open by returning true; a null listener or
                // a false result dismisses it.
                if(null==positiveListener||!positiveListener.onClick(dialog,v)){
                    dialog.dismiss();
                }
            }
        },positiveText,title,negativeText,message);
        dialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancelClick() {
                // The cancel callback passes a null view to the negative listener and follows the
                // same rule, where true keeps the dialog open.
                if(null==negativeListener||!negativeListener.onClick(dialog,null)){
                    dialog.dismiss();
                }
            }
        });
        // One flag controls both outside touches and the back key; it defaults to true.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    public Dialog create() {
        // Each call builds a new ConfirmDialog and replaces the dialog field before showing it.
        buildDialog();
        dialog.show();
        return dialog;
    }
}
