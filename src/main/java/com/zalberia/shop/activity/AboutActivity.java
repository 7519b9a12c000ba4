/*
 * Shows a static about screen: the head title, a version label set from a fixed string literal,
 * and the launcher icon loaded through Glide with rounded corners; start only builds the intent
 * and launches it from any Context.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.view.RoundedCornersTransformation;
import com.zalberia.shop.R;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_layout);
        setHeadTitle(getString(R.string.about));
        ImageView imageView = (ImageView) findViewById(R.id.activity_about_head_image);
        ((TextView)findViewById(R.id.activity_about_layout_id)).setText("(version 2.4.1-hw)");
        Glide.with(this).load(R.mipmap.ic_launcher).transform(new RoundedCornersTransformation(this, 5)).into(imageView);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }
}
