/*
 * Shows a read-only detail screen for one receivable payment. start puts a ReceivablesBean into
 * the launching intent under the key "bean", and onCreate reads it back, binds the layout's views
 * and fills each one from the bean's getters. Amounts go through StringUtils.format and get the
 * currency code added after them. The payer's avatar is loaded with the default-head image used
 * both while loading and on error.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.util.ImageLoader;
import com.zalberia.common.util.StringUtils;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.ReceivablesBean;
import com.zalberia.shop.R;

public class GetMoneyInfoActivity extends BaseActivity {

    /**
     * The bean travels as a Serializable extra, so onCreate must read it back with the same "bean"
     * key, and renaming the key means changing both places.
     */
    public static void start(Context context, ReceivablesBean bean) {
        Intent intent = new Intent(context, GetMoneyInfoActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money_info_layout);
        setHeadTitle(getString(R.string.get_money_info));

        ImageView headView = (ImageView) findViewById(R.id.activity_get_money_info_layout_head);
        TextView nameView = (TextView) findViewById(R.id.activity_get_money_info_layout_name);
        TextView phoneView = (TextView) findViewById(R.id.activity_get_money_info_layout_phone);
        TextView moneyView = (TextView) findViewById(R.id.activity_get_money_info_layout_money);
        TextView bankView = (TextView) findViewById(R.id.activity_get_money_info_layout_bank_info);
        TextView idView = (TextView) findViewById(R.id.activity_get_money_info_layout_id);
        TextView noteView = (TextView) findViewById(R.id.activity_get_money_info_layout_note);
        TextView timeView = (TextView) findViewById(R.id.activity_get_money_info_layout_time);
        TextView actualView = (TextView) findViewById(R.id.activity_get_money_info_layout_actual);
        TextView proView = (TextView) findViewById(R.id.activity_get_money_info_layout_procedures);

        // The bean is not checked for null, so opening this screen without the "bean" extra, for
        // example other than through start, makes the first getter call below throw.
        ReceivablesBean bean = (ReceivablesBean) getIntent().getSerializableExtra("bean");
        ImageLoader.load(this, bean.getPaymentHead(), headView, R.drawable.default_head, R.drawable.default_head);
        moneyView.setText(StringUtils.format(bean.getReceiptTotal()) + " " + bean.getCurrencyEn());
        nameView.setText(bean.getPaymentName());
        phoneView.setText(bean.getPaymentPhone());
        // Joins the bank name, the tail-number label and the tail number in brackets, so a card
        // ending 1234 shows the bank name, then the label, then "(1234)".
        bankView.setText(bean.getBankName() + getString(R.string.tail_number) + "(" + bean.getTailNumber() + ")");
        // The fee and the actual amount use the same format-then-currency pattern as the total, so
        // all three amounts read alike.
        proView.setText(StringUtils.format(bean.getProcessingFee()) + " " + bean.getCurrencyEn());
        actualView.setText(StringUtils.format(bean.getReceipTactual()) + " " + bean.getCurrencyEn());
        idView.setText(bean.getTransactionNo());
        noteView.setText(bean.getTransactionRemark());
        timeView.setText(bean.getReceiptTime());
    }

}
