/*
 * Handles an account typed into a HintDialog by opening ResetPayPasswordChooseActivity in
 * FIND_PASSWORD mode for that account, with null as the last argument.
 */
package com.zalberia.common.helper;

import android.content.Context;

import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.common.view.HintDialog;

public class FindPasswordNavigator implements HintDialog.PhoneInputListener {
    private Context context;

    public FindPasswordNavigator(Context context) {
        this.context = context;
    }

    @Override
    public void onAccountEntered(String account) {
        ResetPayPasswordChooseActivity.start(context, ResetPayPasswordChooseActivity.ResetPayPasswordChooseMode.FIND_PASSWORD, account, null);
    }

}
