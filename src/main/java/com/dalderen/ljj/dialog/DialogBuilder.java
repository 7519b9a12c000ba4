/*
 * Declares the fluent steps shared by dialog builders; T is the concrete builder type each setter
 * returns, and create() produces the Dialog.
 */
package com.dalderen.ljj.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Dialog Interface
 */
public interface DialogBuilder<T extends DialogBuilder> {

    T setContext(Context context);

    T setTitle(CharSequence title);

    T setCancelable(boolean cancelable);

    Dialog create();

    public interface ButtonListener {
        boolean onClick(Dialog dialog, View v);
    }
}
