/*
 * Lists the user's bound bank cards and lets the user add one, delete one, set a default, or pick
 * one to hand back to the caller. loadBankCards requests the list with this activity as callback,
 * and onDeliver passes the reply to showBankCards, which rebuilds the shared bankCards list that
 * the adapter reads. Adapter taps arrive through the BankCardSelectListener methods. A delete
 * stores cardId and shows a confirm dialog, and that dialog's OK button reaches onClick, which
 * sends the unbind request.
 */
package com.zalberia.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zalberia.common.AppResources;
import com.zalberia.common.adapter.BankCardAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.helper.BankCardSelectListener;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.network.ApiResponse;
import com.zalberia.common.network.DataCallback;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.callback.result.ResultType;
import com.zalberia.common.utils.ApiKeys;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.view.ListDividerFactory;
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.bean.BankCard;
import com.zalberia.handler.BankCardBindHandler;
import com.zalberia.handler.BankCardRefreshHandler;
import com.zalberia.request.LogoutRequest;
import com.zalberia.model.request.SetDefaultCardRequest;
import com.zalberia.model.request.UnbindCardRequest;
import com.zalberia.bean.BankCardList;

import java.util.ArrayList;
import java.util.List;

@PageName(value = "6.4")
public class MyBankCardListActivity extends BaseActivity implements View.OnClickListener, BankCardSelectListener, DataCallback {
	/**
	 * Opens the list for a result with request code 40008 and also stores 40008 under the
	 * "keyword" extra. onNameSelected and onBankCardSelected test that extra, and
	 * PayHadBindActivity.onActivityResult matches the same code to read the returned card.
	 */
	public static void start(BaseActivity activity, CardListMode mode) {
		Intent intent = new Intent(activity, MyBankCardListActivity.class);
		intent.putExtra(ApiKeys.pageTypeKey, mode);
		intent.putExtra("keyword", 40008);
		activity.startActivityForResult(intent, 40008);
	}

	public enum CardListMode {
		MY_CARD,
		LEADER_PAY_CARD;
	}

	private CardListMode mode;
	private BankCardAdapter cardAdapter;

	/**
	 * Shared with cardAdapter by reference, so it is changed in place and followed by
	 * notifyDataSetChanged rather than replaced. Both places that fill it end it with the empty
	 * add-card entry.
	 */
	private List<BankCard> bankCards;

	private String cardId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activity_my_bank_card_layout);
		setHeadTitle(getString(AppResources.StringRes.my_bank_card));
		ImageButton add = (ImageButton) findViewById(AppResources.IdRes.head_right_button);
		RecyclerView bankCardsRecycler = (RecyclerView) findViewById(AppResources.IdRes.activity_my_bank_card_recycler);
		bankCardsRecycler.setLayoutManager(new LinearLayoutManager(this));
		bankCardsRecycler.addItemDecoration(new ListDividerFactory.Builder().left(10).right(10).top(10).bottom(10).build());

		mode = (CardListMode) getIntent().getSerializableExtra(ApiKeys.pageTypeKey);

		add.setOnClickListener(this);

		// the trailing empty entry is the "add card" item
		bankCards = new ArrayList<>();
		bankCards.add(new BankCard());
		cardAdapter = new BankCardAdapter(bankCards, mode, this);
		bankCardsRecycler.setAdapter(cardAdapter);

		loadBankCards();
	}

	@Override
	public void onClick(View v) {
		// Two sources share this listener: the header add button, and the OK button of the delete
		// ConfirmDialog, which is built with this activity as its click listener.
		if (v.getId() == AppResources.IdRes.head_right_button) {
			onBankCardTypeSelected(mode);
		} else if (v.getId() == AppResources.IdRes.my_dialog_ok) {
			UnbindCardRequest unbindCardRequest = new UnbindCardRequest();
			unbindCardRequest.setCardId(cardId);

			RequestBuilder.forActivity(this)
					.setRequest(unbindCardRequest)
					.setDataCallback(new BankCardRefreshHandler(this))
					.setResponseClass(ApiResponse.class)
					.requestData(ApiUrls.appUnbindCardUrl);
		}
	}

	/**
	 * Public and also called from onNewIntent, so the list is fetched again when the activity is
	 * brought back. The reply is parsed as BankCardList and delivered to this activity as the
	 * DataCallback.
	 */
	public void loadBankCards() {
		LogoutRequest logoutRequest = new LogoutRequest();

		RequestBuilder.forActivity(this)
				.setRequest(logoutRequest)
				.setDataCallback(this)
				.setResponseClass(BankCardList.class)
				.requestEncrypted(ApiUrls.bankInfoListUrl);
	}

	@Override
	public void onBankCardTypeSelected(CardListMode mode) {
		// The mode argument is not used; every add goes to ProvingBankCardActivity with the
		// ADD_LIST source.
		ProvingBankCardActivity.start(this, AddBankCardActivity.BindSource.ADD_LIST);
	}

	@Override
	public void onTextSelected(String prevCardId) {
		// Sends the card id to the pay-default URL with BankCardRefreshHandler for the reply;
		// onNumberSelected below sends the same request type to the cashier-default URL and routes
		// its reply to BankCardBindHandler instead.
		SetDefaultCardRequest setDefaultCardRequest = new SetDefaultCardRequest();
		setDefaultCardRequest.setCardId(prevCardId);
		RequestBuilder.forActivity(this)
				.setRequest(setDefaultCardRequest)
				.setDataCallback(new BankCardRefreshHandler(this))
				.setResponseClass(ApiResponse.class)
				.requestData(ApiUrls.setBindCardPayDefUrl);
	}

	@Override
	public void onNameSelected(String cardId) {
		this.cardId = cardId;
		// The -1 default means an intent without the extra shows the confirm dialog, while an
		// intent built by start() carries 40008 and gets the toast.
		if (getIntent().getIntExtra("keyword", -1) == 40008) {
			Toast.makeText(this, AppResources.StringRes.this_state_not_allow_delete, Toast.LENGTH_SHORT).show();
		} else {
			ConfirmDialog confirmDialog = new ConfirmDialog(this, this,
					getString(AppResources.StringRes.sure_delete_bank_card),
					getString(AppResources.StringRes.cancel),
					getString(AppResources.StringRes.sure));
			confirmDialog.show();
		}
	}

	@Override
	public void onNumberSelected(String prevCardId) {
		SetDefaultCardRequest setDefaultCardRequest = new SetDefaultCardRequest();
		setDefaultCardRequest.setCardId(prevCardId);
		RequestBuilder.forActivity(this)
				.setRequest(setDefaultCardRequest)
				.setDataCallback(new BankCardBindHandler(this))
				.setResponseClass(ApiResponse.class)
				.requestData(ApiUrls.setBindCardCashierDefUrl);
	}

	@Override
	public void onBankCardSelected(BankCard bankCard) {
		// Only when the extra equals 40008 does a tap return the card, under "bean" with
		// RESULT_OK, before the screen closes; otherwise the tap does nothing.
		if (getIntent().getIntExtra("keyword", -1) == 40008) {
			Intent intent = new Intent();
			intent.putExtra("bean", bankCard);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onSuccess(Object object) {
		onCardListLoaded((BankCardList) object);
	}

	public void onCardListLoaded(BankCardList bankCardList) {
	}

	/**
	 * Rebuilds the list in place. For example, two cards from the server give three entries: the
	 * two cards plus the empty add-card entry. A null card array leaves just the add-card entry.
	 */
	public void showBankCards(BankCardList bankCardList) {
		bankCards.clear();
		if (bankCardList.getBankCardArray() != null) {
			bankCards.addAll(bankCardList.getBankCardArray());
		}
		bankCards.add(new BankCard());
		cardAdapter.notifyDataSetChanged();
	}

	@Override
	public void onDeliver(Object object) {
		showBankCards((BankCardList) object);
	}

	@Override
	public boolean handleError(ResultType resultType, Object errorBean) {
		return false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The reused instance does not run onCreate again, so the first load there is not repeated
		// without this call.
		loadBankCards();
	}
}
