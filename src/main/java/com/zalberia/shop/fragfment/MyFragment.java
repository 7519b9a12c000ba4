/*
 * Profile tab that shows the shop's name and logo and sends each tappable entry to its screen:
 * settings, messages, bank cards, collection records, and an order list opened for one of three
 * order states. All routing goes through onClick, which dispatches on the clicked view's id.
 */
package com.zalberia.shop.fragfment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.util.ImageLoader;
import com.zalberia.shop.R;
import com.zalberia.shop.activity.CollectionRecordActivity;
import com.zalberia.shop.activity.MessageActivity;
import com.zalberia.shop.activity.MyBankCardActivity;
import com.zalberia.shop.activity.OrderActivity;
import com.zalberia.shop.activity.SettingActivity;

public class MyFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;

    @Override
    public View a(LayoutInflater inflater, ViewGroup viewGroup) {
        // Everything here, including the name and logo, is set only when rootView is first built.
        // Later changes to shopInfo are not shown until the view is rebuilt.
        if (rootView == null) {
            rootView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_my_layout, viewGroup, false);
            ImageView settingView = (ImageView) rootView.findViewById(R.id.fragment_my_setting);
            ImageView messageView = (ImageView) rootView.findViewById(R.id.fragment_my_message);
            ImageView headView = (ImageView) rootView.findViewById(R.id.fragment_my_layout_head);
            TextView nameView = (TextView) rootView.findViewById(R.id.fragment_my_name);
            LinearLayout writingSureLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_writing_sure);
            LinearLayout writingGetLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_writing_get);
            LinearLayout hadGetLayout = (LinearLayout) rootView.findViewById(R.id.fragment_my_had_get);
            TextView bankCardView = (TextView) rootView.findViewById(R.id.fragment_my_bank_card);
            TextView notesView = (TextView) rootView.findViewById(R.id.fragment_my_notes);
            settingView.setOnClickListener(this);
            bankCardView.setOnClickListener(this);
            messageView.setOnClickListener(this);
            writingSureLayout.setOnClickListener(this);
            writingGetLayout.setOnClickListener(this);
            hadGetLayout.setOnClickListener(this);
            notesView.setOnClickListener(this);
            // Without shop info, the name field shows the login prompt and the head image keeps
            // what the layout gives it.
            if (getBaseApplication().shopInfo != null) {
                nameView.setText(getBaseApplication().shopInfo.getShopName());
                ImageLoader.load((BaseActivity) g(), getBaseApplication().shopInfo.getShopLogo(), headView, R.drawable.default_blue_head, R.drawable.default_blue_head);
            } else {
                nameView.setText(R.string.click_login);
            }
        }
        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_my_setting:
                SettingActivity.start(f());
                break;
            case R.id.fragment_my_message:
                MessageActivity.start(f());
                break;
            case R.id.fragment_my_writing_sure:
                // Order types are passed as one less than their OrderType constant. OrderFragment
                // compares its type against the same constant minus 1 to choose which endpoint to
                // load, so the offset must stay the same on both sides.
                OrderActivity.start(g(), OrderActivity.OrderType.NOT_CONFIRMED - 1);
                break;
            case R.id.fragment_my_writing_get:
                OrderActivity.start(g(), OrderActivity.OrderType.NOT_PICKED_UP - 1);
                break;
            case R.id.fragment_my_had_get:
                OrderActivity.start(g(), OrderActivity.OrderType.PICKED_UP - 1);
                break;
            case R.id.fragment_my_notes:
                //收款记录
                CollectionRecordActivity.start(f());
                break;
            case R.id.fragment_my_bank_card:
                MyBankCardActivity.start(f());
                break;
            default:
                break;
        }
    }
}
