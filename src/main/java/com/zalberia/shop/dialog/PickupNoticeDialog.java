/*
 * Shows a pickup notice dialog whose title and two lines of text come from the caller. The
 * constructor only stores the strings and the listener. onCreate inflates the layout, fills the
 * three text views and sends clicks from the background, the close icon and the confirm button to
 * onClick.
 */
package com.zalberia.shop.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.shop.R;

public class PickupNoticeDialog extends Dialog implements View.OnClickListener {
    private String title;
    private String firstLine;
    private String secondLine;

    /**
     * Invoked only from the confirm button, with no null check, so a listener must be supplied.
     */
    private OnSureListener listener;

    public interface OnSureListener {
        void onSure();
    }

    public PickupNoticeDialog(BaseActivity activity, String title, String firstLine, String secondLine, OnSureListener listener) {
        super(activity, R.style.CancelOrder);
        this.title = title;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_get_goods_notice_layout);
        RelativeLayout background = (RelativeLayout) findViewById(R.id.pop_get_goods_notice_background);
        ImageView close = (ImageView) findViewById(R.id.pop_get_goods_notice_close);
        TextView sure = (TextView) findViewById(R.id.pop_get_goods_notice_sure);
        TextView titleTv = (TextView) findViewById(R.id.pop_get_goods_notice_title);
        TextView first = (TextView) findViewById(R.id.pop_get_goods_notice_one);
        TextView second = (TextView) findViewById(R.id.pop_get_goods_notice_two);
        titleTv.setText(title);
        first.setText(firstLine);
        second.setText(secondLine);
        background.setOnClickListener(this);
        close.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap on the background view closes the dialog just like the close icon. The confirm
        // case calls onSure and does not call dismiss, so closing the dialog is left to the
        // listener.
        switch (v.getId()) {
            case R.id.pop_get_goods_notice_background:
                dismiss();
                break;
            case R.id.pop_get_goods_notice_close:
                dismiss();
                break;
            case R.id.pop_get_goods_notice_sure:
                listener.onSure();
                break;
        }
    }
}
