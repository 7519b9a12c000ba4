/*
 * Order list split into five tabs by status, one OrderFragment per status in the same order as the
 * tab titles. Each time a page is selected, that page's fragment reload() runs, so switching tabs
 * fetches its orders again.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.zalberia.common.adapter.TabPagerAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.shop.R;
import com.zalberia.shop.fragment.OrderFragment;
import com.zalberia.shop.type.OrderStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class OrderActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Kept as a field so onPageSelected can reach a fragment by pager position; list order must
     * match the pages.
     */
    private List<Fragment> fragments;

    public static void start(Context context) {

        context.startActivity(new Intent(context, OrderActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        setHeadTitle(getString(R.string.order_title));
        tabLayout = (TabLayout) findViewById(R.id.activity_order_tab);
        viewPager = (ViewPager) findViewById(R.id.activity_order_viewPage);
        List<String> titles = new ArrayList<>();
        // Titles and fragments are parallel lists, so a new status needs an entry at the same
        // index in both.
        titles.add(getString(R.string.to_for_distribution));
        titles.add(getString(R.string.to_pick_up_the_goods));
        titles.add(getString(R.string.to_send_the_goods));
        titles.add(getString(R.string.already_shipped));
        titles.add(getString(R.string.completed));

        fragments = new ArrayList<>();
        fragments.add(OrderFragment.newInstance(OrderStatus.FOR_DISTRIBUTION));
        fragments.add(OrderFragment.newInstance(OrderStatus.TO_PICK_UP_THE_GOODS));
        fragments.add(OrderFragment.newInstance(OrderStatus.TO_SEND_THE_GOODS));
        fragments.add(OrderFragment.newInstance(OrderStatus.HAS_BEEN_SHIPPED));
        fragments.add(OrderFragment.newInstance(OrderStatus.HAS_BEEN_COMPLETED));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // ViewPager reports no selection for the page shown after setAdapter, so page 0 reloads
        // only when the user comes back to it.
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // The size and null checks guard the index; the cast expects every entry to be an
        // OrderFragment.
        if (fragments != null && fragments.size() > position
                && fragments.get(position) != null) {
            ((OrderFragment) fragments.get(position)).reload();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
