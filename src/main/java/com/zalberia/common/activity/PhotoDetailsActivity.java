/*
 * Shows an array of image URLs as swipeable pages, opens at the given index and closes when the
 * pager is clicked. PhotoPagerAdapter creates or reuses a PhotoView for each page, loads its URL
 * with ImageHelper and queues the views the pager discards for later pages.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.ImageHelper;

import java.util.LinkedList;

/**
 * 图片查看器
 */
public class PhotoDetailsActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG = "--" + PhotoDetailsActivity.class.getSimpleName();

	/**
	 * The array goes under ApiKeys.dataKey and the index under "position"; onCreate reads both
	 * back, using 0 when the index is missing.
	 */
	public static void start(Context context, String[] photoUrls, int startPosition) {
		Intent intent = new Intent(context, PhotoDetailsActivity.class);
		intent.putExtra(ApiKeys.dataKey, photoUrls);
		intent.putExtra("position", startPosition);
		context.startActivity(intent);
	}

	private String[] photoUrls;

	private int startPosition;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		photoUrls = getIntent().getStringArrayExtra(ApiKeys.dataKey);
		startPosition = getIntent().getIntExtra("position", 0);

		setContentView(AppResources.LayoutRes.activity_photo_details);
		ViewPager viewPager = (ViewPager) findViewById(AppResources.IdRes.activity_photo_details_viewPager);
		PhotoPagerAdapter pagerAdapter = new PhotoPagerAdapter();
		viewPager.setAdapter(pagerAdapter);
		// Comes after setAdapter because the pager can only move to an index within the adapter's
		// count.
		viewPager.setCurrentItem(startPosition);
		viewPager.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	public class PhotoPagerAdapter extends PagerAdapter {
		// views removed from the pager, reused for later pages
		private LinkedList<PhotoView> recycledViews = new LinkedList<>();

		@Override
		public int getCount() {
			return photoUrls.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			PhotoView photoView;
			// Takes the oldest queued view when there is one, otherwise creates a new one. A
			// reused view is given the new page's URL before it is added back.
			if (recycledViews != null && recycledViews.size() > 0) {
				photoView = recycledViews.getFirst();
				recycledViews.removeFirst();
			} else {
				photoView = new PhotoView(container.getContext());
			}
			ImageHelper.display(PhotoDetailsActivity.this, photoUrls[position], photoView);
			container.addView(photoView);
			return photoView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
			if (object != null) {
				recycledViews.addLast((PhotoView) object);
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the page view itself as
			// the key object.
			return view == object;
		}
	}
}
