/*
 * Image pager screen: open packs an image array and a start index into the intent, and onCreate
 * reads them back and shows the pager at that index.
 */
package com.zalberia.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalberia.common.AppResources;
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
		setContentView(AppResources.LayoutRes.activity_image_show);
		String[] images = getIntent().getStringArrayExtra("images");
		// With no position extra, the pager starts at the first image.
		int position = getIntent().getIntExtra("position", 0);
		
		MViewPager viewPager = (MViewPager) findViewById(AppResources.IdRes.view_page);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this);
		adapter.images = images;
		viewPager.setAdapter(adapter);
		// This follows setAdapter because, before an adapter is set, there are no pages to move
		// to.
		viewPager.setCurrentItem(position);
	}

}
