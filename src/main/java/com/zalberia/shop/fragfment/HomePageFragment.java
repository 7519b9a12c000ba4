/*
 * Home tab that turns three tappable areas into navigation. The charge area starts
 * GetMoneyActivity, and the goods and get-goods areas switch the host HomeActivity's tab group to
 * the commodity or take-goods tab.
 */
package com.zalberia.shop.fragfment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.common.base.BaseFragment;
import com.zalberia.shop.R;
import com.zalberia.shop.activity.GetMoneyActivity;
import com.zalberia.shop.activity.HomeActivity;

public class HomePageFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup viewGroup) {
        // Views and click listeners are wired only on the first build; later calls return the
        // cached rootView.
        if (rootView == null) {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_home_layout, viewGroup, false);
            LinearLayout chargeLayout = (LinearLayout) rootView.findViewById(R.id.fragment_home_page_charge_layout);
            LinearLayout goodsLayout = (LinearLayout) rootView.findViewById(R.id.fragment_home_page_goods_layout);
            TextView getGoodsView = (TextView) rootView.findViewById(R.id.fragment_home_page_get_goods);
            chargeLayout.setOnClickListener(this);
            goodsLayout.setOnClickListener(this);
            getGoodsView.setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        // The two tab cases cast the host to HomeActivity, so this fragment must be hosted there
        // or those clicks throw ClassCastException.
        switch (view.getId()) {
            case R.id.fragment_home_page_charge_layout:
                GetMoneyActivity.start(g());
                break;
            case R.id.fragment_home_page_goods_layout:
                ((HomeActivity) g()).tabGroup.check(R.id.activity_home_commodity);
                break;
            case R.id.fragment_home_page_get_goods:
                ((HomeActivity) g()).tabGroup.check(R.id.activity_home_take_good);
                break;
            default:
                break;
        }
    }
}
