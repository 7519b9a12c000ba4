/*
 * Lists the user's bank cards and sends a tapped card to the next pay-password step, chosen by the
 * mode extra. In FIND_PASSWORD_ID mode, the cards come from the BankCardResponse passed in the
 * intent and the list is filled right away. In the other modes, the list is fetched from the bank
 * info list endpoint and filled when onDeliver hands it to showBankCards. In both paths, an empty
 * or missing card list shows a toast and closes the screen. The untyped onSuccess casts to
 * BankCardList and goes to the empty onFailure.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.urls.ApiUrls;
import com.zalberia.bean.BankCardList;
import com.zalberia.bean.BankCardResponse;
import com.zalberia.model.bean.BankCard;
import com.zalberia.request.LogoutRequest;
import com.zalberia.common.AppResources;
import com.zalberia.common.adapter.BankListAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.common.view.LineItemDecoration;
import com.zalberia.common.viewholder.BankCardViewHolder;

public class ResetPayPasswordBankActivity extends BaseActivity implements BankCardViewHolder.OnBankCardClickListener, DataCallback {

    /**
     * The mode sets both where onCreate gets the cards and which screen onBankCardClick opens.
     */
    public enum ResetPayPasswordBankMode {
        RESET_PAY_PASSWORD_ID,
        RESET_PAY_PASSWORD_SMS,
        FIND_PASSWORD_ID,
    }

    private ResetPayPasswordBankMode mode;
    /**
     * This is set only in FIND_PASSWORD_ID mode, and onBankCardClick reads its session only in
     * that mode.
     */
    private BankCardResponse bankInfo;

    @Override
    public void onSuccess(Object errorObject) {
        this.onFailure((BankCardList) errorObject);
    }

    @Override
    public void onDeliver(Object successObject) {
        this.showBankCards((BankCardList) successObject);
    }

    /**
     * start puts "name" but not "bean" or "phone", while startWithBean puts "bean" and "phone" but
     * not "name". FIND_PASSWORD_ID mode reads "bean" in onCreate, so it needs startWithBean. The
     * reset modes pass on "name", which only start supplies.
     */
    public static void start(Context context, ResetPayPasswordBankMode mode, String name) {
        Intent starter = new Intent(context, ResetPayPasswordBankActivity.class);
        starter.putExtra(ApiKeys.pageTypeKey, mode);
        starter.putExtra("name", name);
        context.startActivity(starter);
    }

    public static void startWithBean(Context context, ResetPayPasswordBankMode mode, String phone, BankCardResponse bankInfo) {

        Intent starter = new Intent(context, ResetPayPasswordBankActivity.class);
        starter.putExtra(ApiKeys.pageTypeKey, mode);
        starter.putExtra("bean", bankInfo);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_reset_pay_password_bank);
        TextView userView = (TextView) findViewById(AppResources.IdRes.activity_reset_pay_password_user);
        mode = (ResetPayPasswordBankMode) getIntent().getSerializableExtra(ApiKeys.pageTypeKey);
        if (ResetPayPasswordBankMode.FIND_PASSWORD_ID.equals(mode)) {
            setHeadTitle(getString(AppResources.StringRes.find_password));
            userView.setText(AppResources.StringRes.bank_card_info);
            RecyclerView recyclerView = (RecyclerView) findViewById(AppResources.IdRes.activity_reset_pay_password_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new LineItemDecoration());
            bankInfo = (BankCardResponse) getIntent().getSerializableExtra("bean");
            // The check runs before the adapter is set. finish() followed by return ends onCreate,
            // leaving the list empty while the screen closes.
            if (bankInfo.getBankCardArray() == null || bankInfo.getBankCardArray().size() == 0) {
                Toast.makeText(this, AppResources.StringRes.you_not_bind_card_can_not_find_password, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            recyclerView.setAdapter(new BankListAdapter(bankInfo.getBankCardArray(), this));

        } else {
            setHeadTitle(getString(AppResources.StringRes.reset_pay_password));
            // The text is the formatted nickname followed by the _bank_card_info string.
            userView.setText(MoneyFormatter.formatName(getBaseApplication().getUserInfo().getNickname()) + getString(AppResources.StringRes._bank_card_info));

            // The request object has no fields set here. The reply is parsed as BankCardList and
            // arrives through onDeliver in showBankCards.
            LogoutRequest bankCardListRequest = new LogoutRequest();
            RequestBuilder.forActivity(this)
                    .setRequest(bankCardListRequest)
                    .setDataCallback(this)
                    .setResponseClass(BankCardList.class)
                    .requestEncrypted(ApiUrls.bankInfoListUrl);
        }
    }

    /**
     * Each mode opens a different screen, and this one is not finished, so back returns to the
     * list. The reset modes pass only the card id plus "name". Find mode passes the whole card
     * with the phone extra and the session from bankInfo.
     */
    @Override
    public void onBankCardClick(BankCard bankCard) {

        if (mode == ResetPayPasswordBankMode.RESET_PAY_PASSWORD_ID) {
            ResetPayPasswordIdActivity.start(this, bankCard.getCardId(), getIntent().getStringExtra("name"));

        } else if (mode == ResetPayPasswordBankMode.RESET_PAY_PASSWORD_SMS) {
            ResetPayPasswordSmsActivity.start(this, bankCard.getCardId(), getIntent().getStringExtra("name"));

        } else if (mode == ResetPayPasswordBankMode.FIND_PASSWORD_ID) {
            FindPasswordIdActivity.start(this, getIntent().getStringExtra("phone"), bankInfo.getSession(), bankCard);

        }
    }


    @Override
    public boolean handleError(ResultType resultType, Object jsonObject) {
        return false;
    }

    /**
     * This applies the same empty-list rule and the same list setup as the FIND_PASSWORD_ID branch
     * of onCreate, but to fetched cards. The layout manager and divider are attached here because
     * the list is only known once the reply arrives.
     */
    public void showBankCards(BankCardList bankCardList) {

        if (bankCardList.getBankCardArray() == null || bankCardList.getBankCardArray().size() == 0) {
            Toast.makeText(this, AppResources.StringRes.you_not_bind_card_can_not_find_password, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(AppResources.IdRes.activity_reset_pay_password_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LineItemDecoration());
        recyclerView.setAdapter(new BankListAdapter(bankCardList.getBankCardArray(), this));
    }

    public void onFailure(BankCardList bankCardList) {

    }
}
