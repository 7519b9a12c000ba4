/*
 * Shows one transaction's details, first from the values its caller packed into the launch Intent
 * and then from the server's detail reply. start writes the extras. onCreate binds the views,
 * loadFromIntent fills them from those extras, and only after that is the query by serial number
 * sent. When the reply comes through onDeliver, handleDeliver rewrites the same views with the
 * server's values, so the screen shows the list's data at once and is corrected later. Both fill
 * paths use the same layout rules: the transaction type decides the labels and which rows show,
 * and the payment status decides the state text.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalberia.AppConfig;
import com.zalberia.common.AppResources.IdRes;
import com.zalberia.common.AppResources.LayoutRes;
import com.zalberia.common.AppResources.StringRes;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.enums.PaymentStatus;
import com.zalberia.common.enums.TransactionType;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.DealDetailResponse;
import com.zalberia.request.DealQueryRequest;

/**
 * 交易信息里面的交易详情
 *
 */
public class DealInfoActivity extends BaseActivity implements DataCallback {

    /**
     * 交易类型
     */
    private TextView typeView;
    /**
     * 交易状态
     */
    private TextView stateView;
    /**
     * 金额
     */
    private TextView moneyView;
    /**
     * RMB金额
     */
    private TextView rmbView;
    /**
     * 交易对手
     */
    private TextView nameView;
    /**
     * 对手文字
     */
    private TextView peopleView;
    /**
     * 手续费
     */
    private TextView poundageView;
    /**
     * 流水号
     */
    private TextView noView;
    /**
     * 银行卡
     */
    private TextView cardView;
    /**
     * 交易时间
     */
    private TextView timeView;
    /**
     * 备注
     */
    private TextView remarksView;

    /**
     * Packs the list row's values into the extras read by loadFromIntent and onCreate. The
     * argument named rmb is stored under dealMoneyKey and usd under dealRmbKey, so rmb fills the
     * money line and usd fills the RMB line.
     */
    public static void start(Context context, final String stringExtra, String name, int yunuType, int payState, long time, String rmb, String usd, String poundage, String currency) {
        Intent intent = new Intent(context, DealInfoActivity.class);
        intent.putExtra(ApiKeys.serialNumKey, stringExtra);
        intent.putExtra(ApiKeys.payNameKey, name);
        intent.putExtra(ApiKeys.transactionTypeKey, yunuType);
        intent.putExtra(ApiKeys.paymentStatusKey, payState);
        intent.putExtra(ApiKeys.tradingHoursKey, time);
        intent.putExtra(ApiKeys.dealMoneyKey, rmb);
        intent.putExtra(ApiKeys.dealRmbKey, usd);
        intent.putExtra(ApiKeys.currencyKey, currency);
        intent.putExtra(ApiKeys.feeKey, poundage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_deal_info_layout);
        setHeadTitle(getString(StringRes.deal_info));
        // Every view must be bound before loadFromIntent runs, because it writes to each of them.
        typeView = (TextView) findViewById(IdRes.activity_deal_info_type);
        stateView = (TextView) findViewById(IdRes.activity_deal_info_state);
        moneyView = (TextView) findViewById(IdRes.activity_deal_info_money);
        rmbView = (TextView) findViewById(IdRes.activity_deal_info_rmb);
        nameView = (TextView) findViewById(IdRes.activity_deal_info_name);
        peopleView = (TextView) findViewById(IdRes.activity_deal_info_people);
        poundageView = (TextView) findViewById(IdRes.activity_deal_info_poundage);
        noView = (TextView) findViewById(IdRes.activity_deal_info_no);
        cardView = (TextView) findViewById(IdRes.activity_deal_info_card);
        remarksView = (TextView) findViewById(IdRes.activity_deal_info_remarks);
        timeView = (TextView) findViewById(IdRes.activity_deal_info_time);

        // 从Intent填充数据
        loadFromIntent();

        // 查询详细数据
        DealQueryRequest request = new DealQueryRequest();
        // The serial number from the extras is the only key sent, and handleDeliver later
        // overwrites every field that loadFromIntent set.
        request.setSerialNum(getIntent().getStringExtra(ApiKeys.serialNumKey));
        RequestBuilder.forActivity(this)
                .setRequest(request)
                .setResponseClass(DealDetailResponse.class)
                .setDataCallback(this)
                .requestData(ApiUrls.explicitTransactionHistoryUrl);
    }

    /**
     * Fills the screen from the server reply with the same layout choices as loadFromIntent, and
     * also adds the bank card line and the real remark.
     */
    public void handleDeliver(DealDetailResponse response) {
        timeView.setText(DateUtils.formatDateTimeGmt8(response.getPayTime()));
        // A null or empty remark falls back to the same placeholder that loadFromIntent shows.
        if (TextUtils.isEmpty(response.getRemarks())) {
            remarksView.setText(getString(StringRes.there_is_no));
        } else {
            remarksView.setText(response.getRemarks());
        }
        // Joins the bank name, a full-width bracket, the tail label and the tail number; bank "B"
        // with tail "1234" gives "B（" + tail label + "1234）".
        cardView.setText(response.getBankName() + "（" + getString(StringRes.tail) + response.getTailNumber() + "）");
        noView.setText(response.getSerialNum());
        nameView.setText(response.getTrader());

        moneyView.setText(MoneyFormatter.formatMoney(response.getMoney()) + " " + getString(Currency.fromCode(response.getCurrency()).getFlagRes()));
        // The RMB line always uses the flag Currency.fromCode returns for null, whatever the
        // transaction's currency, while the amount and fee lines use the response's currency.
        rmbView.setText(MoneyFormatter.formatMoney(response.getMoneyRMB()) + " " + getString(Currency.fromCode(null).getFlagRes()));
        poundageView.setText(MoneyFormatter.formatMoney(response.getFee()) + " " + getString(Currency.fromCode(response.getCurrency()).getFlagRes()));
        // The transaction type arrives as a string, and Integer.parseInt throws
        // NumberFormatException if it is null or not numeric; type values with no case here leave
        // the views as they were.
        switch (TransactionType.fromCode(Integer.parseInt(response.getTransactionType()))) {
            case COLLECTION:
                typeView.setText(StringRes.get_money);
                stateView.setVisibility(View.GONE);
                peopleView.setText(StringRes.pay_people_);
                findViewById(IdRes.activity_deal_info_poundage_layout).setVisibility(View.VISIBLE);
                // Hiding the card row for appType 3 happens only on this server path and only for
                // collections; the payment branch never changes the card row's visibility.
                if (AppConfig.appType == 3) {// 该应用类型不显示银行卡
                    findViewById(IdRes.activity_deal_info_card_layout).setVisibility(View.GONE);
                }
                break;
            case PAYMENT:
                typeView.setText(getString(StringRes.pay));
                stateView.setVisibility(View.VISIBLE);
                peopleView.setText(StringRes.collection_people_);
                findViewById(IdRes.activity_deal_info_poundage_layout).setVisibility(View.GONE);
                break;
        }
        // The state text is set even for collections, whose state view was just hidden; status
        // values with no case keep the earlier text.
        switch (PaymentStatus.fromCode(Integer.parseInt(response.getPaymentStatus()))) {
            case TRADING_IN:
                stateView.setText(StringRes.pay_ing);
                break;
            case A_SUCCESSFUL_DEAL:
                stateView.setText(StringRes.pay_success);
                break;
            case TRANSACTION_FAILURE:
                stateView.setText(StringRes.pay_failure);
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        // handleSuccess has an empty body, so all screen updates come through onDeliver.
        handleSuccess((DealDetailResponse) object);
    }

    public void handleSuccess(DealDetailResponse response) {

    }

    @Override
    public void onDeliver(Object object) {
        handleDeliver((DealDetailResponse) object);
    }

    @Override
    public boolean handleError(ResultType type, Object object) {
        // Returns false for every result type without acting on it.
        return false;
    }

    /**
     * Fills the views from the launch extras before the server reply arrives; remarks get the
     * placeholder because no remark is passed in.
     */
    private void loadFromIntent() {
        Intent intent = getIntent();
        // A missing time extra defaults to 0, which is then formatted like any other value.
        timeView.setText(DateUtils.formatDateTimeGmt8(intent.getLongExtra(ApiKeys.tradingHoursKey, 0l)));
        noView.setText(intent.getStringExtra(ApiKeys.serialNumKey));
        nameView.setText(intent.getStringExtra(ApiKeys.payNameKey));

        remarksView.setText(getString(StringRes.there_is_no));

        moneyView.setText(MoneyFormatter.formatMoney(intent.getStringExtra(ApiKeys.dealMoneyKey)) + " " + getString(Currency.fromCode(intent.getStringExtra(ApiKeys.currencyKey)).getFlagRes()));
        rmbView.setText(MoneyFormatter.formatMoney(intent.getStringExtra(ApiKeys.dealRmbKey)) + " " + getString(Currency.fromCode(null).getFlagRes()));
        poundageView.setText(MoneyFormatter.formatMoney(intent.getStringExtra(ApiKeys.feeKey)) + " " + getString(Currency.fromCode(intent.getStringExtra(ApiKeys.currencyKey)).getFlagRes()));
        // A missing type or status extra defaults to 0 and goes through fromCode like any other
        // code.
        switch (TransactionType.fromCode(intent.getIntExtra(ApiKeys.transactionTypeKey, 0))) {
            case COLLECTION:
                typeView.setText(StringRes.get_money);
                stateView.setVisibility(View.GONE);
                peopleView.setText(StringRes.pay_people_);
                findViewById(IdRes.activity_deal_info_poundage_layout).setVisibility(View.VISIBLE);
                break;
            case PAYMENT:
                typeView.setText(getString(StringRes.pay));
                stateView.setVisibility(View.VISIBLE);
                peopleView.setText(StringRes.collection_people_);
                findViewById(IdRes.activity_deal_info_poundage_layout).setVisibility(View.GONE);
                break;
        }
        switch (PaymentStatus.fromCode(intent.getIntExtra(ApiKeys.paymentStatusKey, 0))) {
            case TRADING_IN:
                stateView.setText(StringRes.pay_ing);
                break;
            case A_SUCCESSFUL_DEAL:
                stateView.setText(StringRes.pay_success);
                break;
            case TRANSACTION_FAILURE:
                stateView.setText(StringRes.pay_failure);
                break;
        }
    }
}
