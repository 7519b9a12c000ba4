/*
 * Handles push broadcasts: when a notification is opened, it reads the JSON extra and, for message
 * type 51 only, starts a screen with the message id as activityId and isHtml set.
 * AppVariantChecker.check picks the screen. NEW_TASK is set because a receiver's context is not an
 * activity. Anything that fails along the way is printed and dropped.
 */
package com.zalberia.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.zalberia.common.util.AppVariantChecker;
import com.zalberia.common.view.StarUpActivity;

import org.json.JSONObject;

public class JPReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Bundle bundle = intent.getExtras();
			JSONObject object;
			try {
				// The extra must hold a JSON object whose result_msg object carries type and id; a
				// missing extra or key throws and lands in the catch.
				object = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
				int msgType = object.getJSONObject("result_msg").getInt("type");
				if(51==msgType){
					Intent mIntent;
					if(AppVariantChecker.check(context)){
						// The class is loaded by name, so a build without it throws
						// ClassNotFoundException, which the catch below swallows.
						mIntent = new Intent(context, Class.forName("com.zalberia.leader.com.zalberia.shop.activity.StrategyDetailsActivity"));
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					}else {
						mIntent = new Intent(context, StarUpActivity.class);
						mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					}
					mIntent.putExtra("activityId", object.getJSONObject("result_msg").getString("id"));
					mIntent.putExtra("isHtml", true);
					context.startActivity(mIntent);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			Bundle bundle = intent.getExtras();
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
		}
	}
}
