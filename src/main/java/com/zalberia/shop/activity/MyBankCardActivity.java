/*
 * Lists the store's bank cards and lets the user delete one. loadBankCards asks for type-1 cards
 * of the logged-in store. onSuccess then either shows the empty-state text or refills the shared
 * cardList that the adapter reads and notifies the adapter. A delete goes through onEdit, which
 * stores the card id and opens a confirm dialog. onConfirm then sends the delete request, and its
 * plain BaseResponse lands in onSuccess's else branch, which reloads the list. A returning screen
 * with request code 40006 and RESULT_OK also reloads the list.
 */
package com.zalberia.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.view.SelectDialog;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.HttpClient;
import com.zalberia.common.volley.ResponseCallback;
import com.zalberia.http.bean.LeaderCardListBean;
import com.zalberia.http.request.BankCardListRequest;
import com.zalberia.http.request.EditBankCardRequest;
import com.zalberia.http.response.LeaderBankResponse;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter.BankCardAdapter;
import com.zalberia.common.view.LineItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener, SelectDialog.SelectListener, ResponseCallback, BankCardAdapter.BankCardActionListener {

    /**
     * A new dialog is created on each onEdit call, so this is null until the first one.
     */
    private SelectDialog selectDialog;

    /**
     * The adapter holds this same list, so it is changed in place (clear, then addAll) and never
     * replaced.
     */
    private List<LeaderCardListBean> cardList;
    private BankCardAdapter adapter;
    /**
     * The card chosen in onEdit; onConfirm reads it when it sends the delete.
     */
    private String cardId;
    private RecyclerView recyclerView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card_layout);
        setHeadTitle(getString(R.string.my_bank_card));

        findViewById(R.id.head_right);

        recyclerView = (RecyclerView) findViewById(R.id.activity_my_bank_card_recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.addItemDecoration(new LineItemDecoration());
        cardList = new ArrayList<>();
        adapter = new BankCardAdapter(cardList, this, this);
        recyclerView.setAdapter(adapter);
        loadBankCards();

        // The empty-state text starts out visible and only hides once onSuccess gets a non-empty
        // list.
        findViewById(R.id.activity_my_bank_card_text).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    //执行加载银行卡列表请求
    private void loadBankCards() {
        BankCardListRequest request = new BankCardListRequest();
        // Only card type 1 is ever requested here.
        request.setCardType(1);
        request.setShopId(((BaseApplication) getApplication()).getUserInfo().getStoreId());

        HttpClient client = HttpClient.create(this);
        client.request = request;
        client.callback = this;
        client.responseClass = LeaderBankResponse.class;
        // The list fetch shows no loading indicator. The delete request in onConfirm does not set
        // showLoading.
        client.showLoading = false;
        client.send("https://api.mall.example/v1/rest/mine/shopBankCardInfo");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen must be started with request code 40006 for its RESULT_OK to refresh the
        // list.
        if (resultCode == RESULT_OK && requestCode == 40006) {
            loadBankCards();
        }
    }

    @Override
    public void onStart(Object obj) {
    }

    @Override
    public void onSuccess(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        // Both the list reply and the delete reply arrive here, and their type tells them apart.
        if (response instanceof LeaderBankResponse) {
            LeaderBankResponse bankResponse = (LeaderBankResponse) response;
            // An empty list hides the RecyclerView and shows the empty-state text but leaves
            // cardList and the adapter as they were.
            if (bankResponse.getBankCardList().size() == 0) {
                findViewById(R.id.activity_my_bank_card_text).setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                findViewById(R.id.activity_my_bank_card_text).setVisibility(View.GONE);
                cardList.clear();
                cardList.addAll(bankResponse.getBankCardList());
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any reply that is not a list reply, such as the delete's BaseResponse, starts a
            // fresh list load so the removed card disappears.
            loadBankCards();
        }
    }

    @Override
    public boolean onFailure(int code, Object obj) {
        // A failed request of either kind switches to the empty-state view.
        findViewById(R.id.activity_my_bank_card_text).setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        return false;
    }

    //执行删除银行卡请求
    @Override
    public void onConfirm() {
        EditBankCardRequest request = new EditBankCardRequest();
        request.setBankCardId(cardId);

        HttpClient client = HttpClient.create(this);
        client.request = request;
        client.callback = this;
        client.responseClass = BaseResponse.class;
        client.send("https://api.mall.example/v1/rest/payment/deleteMyBankcard");
    }

    @Override
    public void onCancel() {
        // onEdit creates selectDialog before the dialog can call back here.
        selectDialog.dismiss();
    }

    @Override
    public void onEdit(String cardId) {
        this.cardId = cardId;
        // Passes this activity as the listener, so the dialog's buttons call onConfirm or
        // onCancel.
        selectDialog = new SelectDialog(this, this, getString(R.string.sure_delete_bank_card), getString(R.string.cancel), getString(R.string.sure));
        selectDialog.show();
    }
}
