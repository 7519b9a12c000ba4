/*
 * Volley error listener that sorts each failure by its VolleyError subtype and reports it to the
 * DataCallback with a matching ResultType. Parse errors and other failures show a network toast
 * unless the callback says it handled them. For a ResponseResult, some response codes first open a
 * dialog on the carried activity, and the callback always gets the ApiResponse afterwards. The
 * loading dialog, if one was given, is dismissed after every branch.
 */
package com.zalberia.common.callback.result;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalderen.ljj.dialog.AlertBuilder;
import com.dalderen.ljj.dialog.DialogBuilder;
import com.dalderen.ljj.inject.Injector;
import com.zalberia.common.AppResources;
import com.zalberia.common.base.LogoutClickListener;
import com.zalberia.common.base.OpenUrlClickListener;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.view.StarUpActivity;

public class ResultHandler implements Response.ErrorListener {

    private Context context;
    private DataCallback callback;
    private Dialog loadingDialog;
    /**
     * Static so that all handlers share at most one expiration dialog: a new one replaces the old,
     * and the overridden dismiss clears this slot.
     */
    private static ConfirmDialog dialog;

    public ResultHandler(DataCallback callback, Dialog loadingDialog, Context context) {
        this.callback = callback;
        this.loadingDialog = loadingDialog;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        //处理解析错误
        if (volleyError instanceof ParseError) {
            // The callback's return value decides whether the fallback toast is shown.
            showNetworkError(callback.handleError(ResultType.Parser, null), ResultType.Parser);
        }
        //处理code错误
        else if (volleyError instanceof CodeResult) {
            // Code errors only reach the callback; no toast is shown.
            callback.handleError(ResultType.Code, null);
        } else if (volleyError instanceof ResponseResult) {
            ResponseResult responseResult = (ResponseResult) volleyError;
            if (responseResult.getResult().getCode() == 10002 && responseResult.getActivity() != null) {
                // A dismiss that throws is ignored so the new dialog can still be built.
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
                dialog = new ConfirmDialog(responseResult.getActivity(), new LogoutClickListener(responseResult.getActivity()), responseResult.getActivity().getString(AppResources.StringRes.account_expiration), responseResult.getActivity().getString(AppResources.StringRes.account_expiration_remarks), null, responseResult.getActivity().getString(AppResources.StringRes.sure)) {
                    @Override
                    public void dismiss() {
                        super.dismiss();
                        ResultHandler.dialog = null;
                    }
                };

                dialog.setCanceledOnTouchOutside(false);
                try {
                    dialog.show();
                } catch (Exception e) {
                    // If show throws, the slot is cleared so the next 10002 error builds a dialog
                    // again.
                    dialog = null;
                }

            } else if (responseResult.getResult().getCode() == 10009 && responseResult.getActivity() != null
                    && !(responseResult.getActivity() instanceof StarUpActivity)) {//强制更新和不是升级页面
                // Not shown on StarUpActivity; the button opens the APK URL that came with the
                // response.
                new ConfirmDialog(responseResult.getActivity(), new OpenUrlClickListener(responseResult.getActivity(), responseResult.getResult().getApkURL()), responseResult.getActivity().getString(AppResources.StringRes.be_careful), "当前版本已不提供支持，点击更新，下载最新版本", null, responseResult.getActivity().getString(AppResources.StringRes.to_update_right)).show();
            } else if (responseResult.getResult().getCode() == 80001 && responseResult.getActivity() != null) {
                // Shows the server's own message, with no click listener.
                new ConfirmDialog(responseResult.getActivity(), null, responseResult.getActivity().getString(AppResources.StringRes.prompt), responseResult.getResult().getMsg(), null, responseResult.getActivity().getString(AppResources.StringRes.sure)).show();
            } else if (responseResult.getActivity() != null && responseResult.getResult().getCode() == 10015) {
                // Non-cancelable alert whose only button finishes the carried activity.
                Injector.getNewInstance(AlertBuilder.class).setContext(responseResult.getActivity()).setTitle(responseResult.getActivity().getString(AppResources.StringRes.point_out)).setMessage(responseResult.getResult().getMsg()).setPositiveButton(responseResult.getActivity().getString(AppResources.StringRes.sure), new DialogBuilder.ButtonListener() {
                    @Override
                    public boolean onClick(Dialog dialog, View view) {
                        responseResult.getActivity().finish();

                        return false;
                    }
                }).setCancelable(false).create();
            }
            // Runs after any dialog, and also for codes that open no dialog.
            callback.handleError(ResultType.DATA, responseResult.getResult());
        }
        //处理其他网络问题
        else {
            showNetworkError(callback.handleError(ResultType.OTHER, null), ResultType.OTHER);
        }

        // Runs for every error type, so callers need not dismiss the loading dialog themselves.
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    void showNetworkError(boolean isHandled, ResultType type) {

        // Only the handled flag matters; the type argument does not change what is shown.
        if (!isHandled) {
            Toast.makeText(context, context.getString(AppResources.StringRes.network_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
