/*
 * Runs after a payment password request is delivered. It sets the user info's payment password
 * flag to 1 and shows the server message as a short toast. It then starts the activity named by
 * the class name given at construction.
 */
package com.zalberia.handler;

import android.content.Intent;
import android.widget.Toast;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.callback.result.ResultType;

public class PaymentPasswordHandler implements DataCallback {
    private BaseActivity activity;
    private String targetClassName;

    /**
     * className must be a fully qualified name that Class.forName can load, and it must name an
     * activity class for startActivity to accept it.
     */
    public PaymentPasswordHandler(BaseActivity activity,String className) {
        this.activity = activity;
        targetClassName=className;
    }

    @Override
    public void onSuccess(Object arg) {
        onFailure((ApiResponse) arg);
    }

    public void onFailure(ApiResponse apiResponse) {

    }

    @Override
    public void onDeliver(Object arg) {
        onPasswordSet((ApiResponse) arg);
    }

    public void onPasswordSet(ApiResponse response){
        activity.getBaseApplication().getUserInfo().setIsPaymentPassword(1);
        Toast.makeText(activity,response.getMsg(),Toast.LENGTH_SHORT).show();
        Intent intent=null;
        try {
            intent=new Intent(activity, Class.forName(targetClassName));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        // With CLEAR_TOP and SINGLE_TOP together, an existing instance of the target activity in
        // the task is brought back. The activities above it are closed, and the intent reaches
        // that instance through onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    public boolean handleError(ResultType type, Object arg){
        return false;
    }
}
