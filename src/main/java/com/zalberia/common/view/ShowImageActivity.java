package com.zalberia.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;

public class ShowImageActivity extends BaseActivity {
	
	public static void open(Context context, String[] images, int position){
		Intent intent = new Intent(context, ShowImageActivity.class);
		intent.putExtra("images", images);
		intent.putExtra("position", position);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show);
		String[] images = getIntent().getStringArrayExtra("images");
		int position = getIntent().getIntExtra("position", 0);
		
		ShowImageViewPager viewPager = (ShowImageViewPager) findViewById(R.id.view_page);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this);
		adapter.images = images;
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(position);
	}

}
