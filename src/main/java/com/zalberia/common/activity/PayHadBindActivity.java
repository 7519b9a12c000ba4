/*
 * Collects an amount and a remark, plus the security code and expiry for credit cards without
 * quick payment, then pays the payee whose id, name, portrait, currency and rate arrive in the
 * intent. onCreate fills the header and starts loadPayInfo, whose card list reply goes to
 * DefaultBankCardHandler. showBankCard is also called with the card picked in
 * MyBankCardListActivity; it sets bankCard and bindState and switches the layout. The pay button
 * runs submitPay's checks, and the PasswordDialog reports back through onPasswordConfirmed, which
 * hands every input to TransferPresenter.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.AppResources;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.BankType;
import com.zalberia.common.enums.CardType;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.helper.AmountInputFilter;
import com.zalberia.common.helper.TransferPresenter;
import com.zalberia.common.lifecycle.PageName;
import com.zalberia.common.network.ClientInfo;
import com.zalberia.common.network.RequestBuilder;
import com.zalberia.common.utils.ImageHelper;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.view.PasswordDialog;
import com.zalberia.urls.ApiUrls;
import com.zalberia.model.bean.BankCard;
import com.zalberia.handler.DefaultBankCardHandler;
import com.zalberia.request.LogoutRequest;
import com.zalberia.bean.BankCardList;

@PageName(value = "7.1")
public class PayHadBindActivity extends BaseActivity implements View.OnClickListener, PasswordDialog.OnConfirmListener {

	/**
	 * onCreate reads these extras back under the same keys; id is kept as bindId and sent with the
	 * transfer.
	 */
	public static void start(Context context, String headPortrait, String name, String id, String currency, String rate) {
		Intent intent = new Intent(context, PayHadBindActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("headPortrait", headPortrait);
		intent.putExtra("name", name);
		intent.putExtra("currency", currency);
		intent.putExtra("rate", rate);
		context.startActivity(intent);
	}

	private EditText remarksInput, moneyInput, safeCodeInput, safeMonthInput, safeYearInput;

	private LinearLayout creditLayout;

	private CheckBox agreeCheckBox;

	/**
	 * Null until showBankCard receives a card; submitPay stops with a toast while it is null, and
	 * onNewIntent reloads.
	 */
	private BankCard bankCard;

	private BindState bindState;

	private TextView cardInfoText;

	private TextView changeText;


	/**
	 * Holds a two-digit month between the month watcher and the year field's focus listener.
	 */
	private String pendingMonth;

	private Button payButton;

	private String bindId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activity_pay_had_bind_layout);
		setHeadTitle(getString(AppResources.StringRes.pay));

		ImageView headImage = (ImageView) findViewById(AppResources.IdRes.activity_pay_had_bind_head_image);
		TextView name = (TextView) findViewById(AppResources.IdRes.activity_pay_had_bind_head_name);

		remarksInput = (EditText) findViewById(AppResources.IdRes.activity_pay_had_bind_remarks);
		moneyInput = (EditText) findViewById(AppResources.IdRes.activity_pay_had_bind_money);
		safeCodeInput = (EditText) findViewById(AppResources.IdRes.activity_pay_had_bind_safe_code);
		safeMonthInput = (EditText) findViewById(AppResources.IdRes.activity_pay_had_bind_safe_date_month);
		safeYearInput = (EditText) findViewById(AppResources.IdRes.activity_pay_had_bind_safe_date_year);

		creditLayout = (LinearLayout) findViewById(AppResources.IdRes.activity_pay_had_bind_credit_layout);

		agreeCheckBox = (CheckBox) findViewById(AppResources.IdRes.activity_pay_had_bind_check);
		payButton = (Button) findViewById(AppResources.IdRes.activity_pay_had_bind_pay_button);

		cardInfoText = (TextView) findViewById(AppResources.IdRes.activity_pay_had_bind_card_info);

		changeText = (TextView) findViewById(AppResources.IdRes.activity_pay_had_bind_change);

		TextView currency = (TextView) findViewById(AppResources.IdRes.activity_pay_had_bind_currency);

		TextView agreement = (TextView) findViewById(AppResources.IdRes.activity_pay_had_bind_online_agreement);
		agreement.setOnClickListener(this);

		TextView rate = (TextView) findViewById(AppResources.IdRes.activity_pay_had_bind_exchange_rate);
		// Hidden by default and shown only when the rate extra is non-empty.
		rate.setVisibility(View.GONE);

		String exchangeRate = getIntent().getStringExtra("rate");
		String code = getIntent().getStringExtra("currency");

		moneyInput.setFilters(new InputFilter[]{new AmountInputFilter()});

		if (!TextUtils.isEmpty(exchangeRate)) {
			rate.setText(exchangeRate);
			rate.setVisibility(View.VISIBLE);
		}

		ImageHelper.display(this, getIntent().getStringExtra("headPortrait"), headImage);
		name.setText(getString(AppResources.StringRes.save_people_) + getIntent().getStringExtra("name"));

		bindId = getIntent().getStringExtra("id");
		currency.setText(Currency.fromCode(code).getSymbol());

		loadPayInfo();
	}

	private void loadPayInfo() {
		LogoutRequest logoutRequest = new LogoutRequest();

		RequestBuilder.forActivity(this)
				.setRequest(logoutRequest)
				.setDataCallback(new DefaultBankCardHandler(this))
				.setResponseClass(BankCardList.class)
				.requestEncrypted(ApiUrls.bankInfoListUrl);
	}

	public void showBankCard(BankCard bankCard) {
		this.bankCard = bankCard;
		// A null card gives NOT_BIND_CARD. A card whose type equals the credit card code and whose
		// quickPayment is not 1 gives CREDIT_CARD, and every other card gives HAD_BIND_CARD. For
		// example, a credit card with quickPayment 0 needs the security fields, while a debit card
		// with quickPayment 0 is HAD_BIND_CARD and only shows the agreement.
		bindState = bankCard == null ? BindState.NOT_BIND_CARD :
				(bankCard.getCardType() == CardType.CREDIT_CARD.getCode()
						&& bankCard.getQuickPayment() != 1 ? BindState.CREDIT_CARD : BindState.HAD_BIND_CARD);

		if (bindState.equals(BindState.HAD_BIND_CARD)) {
			findViewById(AppResources.IdRes.activity_pay_had_bind_layout_logo).setVisibility(View.VISIBLE);
			findViewById(AppResources.IdRes.activity_pay_had_bind_scroll_logo).setVisibility(View.GONE);
			creditLayout.setVisibility(View.GONE);
			changeText.setText(AppResources.StringRes.change);
			cardInfoText.setVisibility(View.VISIBLE);
			showCardInfo(BankType.fromCode(bankCard.getBankType()).getName(), bankCard.getTailNumber());

			if (bankCard.getQuickPayment() == 1) { // 已快捷支付,可直接支付
				findViewById(AppResources.IdRes.activity_pay_had_bind_agreement_layout).setVisibility(View.GONE);
			} else { // 未快捷支付,需同意协议
				findViewById(AppResources.IdRes.activity_pay_had_bind_agreement_layout).setVisibility(View.VISIBLE);
				findViewById(AppResources.IdRes.activity_pay_had_bind_online_agreement).setOnClickListener(this);
			}
		} else if (bindState.equals(BindState.NOT_BIND_CARD)) {
			// This dialog has its own listener, which opens the binding flow directly, so its OK
			// button never reaches this activity's onClick; the dialog that does is the
			// no-password one in submitPay.
			ConfirmDialog confirmDialog = new ConfirmDialog(this,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ProvingBankCardActivity.start(PayHadBindActivity.this, AddBankCardActivity.BindSource.ADD_PAY);
						}
					}, getString(AppResources.StringRes.please_bind_the_bank_one_card),
					getString(AppResources.StringRes.cancel), getString(AppResources.StringRes.to_tie_the_card));
			confirmDialog.show();

			creditLayout.setVisibility(View.GONE);
			findViewById(AppResources.IdRes.activity_pay_had_bind_layout_logo).setVisibility(View.VISIBLE);
			findViewById(AppResources.IdRes.activity_pay_had_bind_scroll_logo).setVisibility(View.GONE);
			cardInfoText.setVisibility(View.GONE);
			changeText.setText(AppResources.StringRes.add_bank_card);
			findViewById(AppResources.IdRes.activity_pay_had_bind_agreement_layout).setVisibility(View.GONE);
		} else if (bindState.equals(BindState.CREDIT_CARD)) {
			findViewById(AppResources.IdRes.activity_pay_had_bind_scroll_logo).setVisibility(View.VISIBLE);
			findViewById(AppResources.IdRes.activity_pay_had_bind_layout_logo).setVisibility(View.GONE);
			creditLayout.setVisibility(View.VISIBLE);
			changeText.setText(AppResources.StringRes.change);
			cardInfoText.setVisibility(View.VISIBLE);
			showCardInfo(BankType.fromCode(bankCard.getBankType()).getName(), bankCard.getTailNumber());
			findViewById(AppResources.IdRes.activity_pay_had_bind_agreement_layout).setVisibility(View.VISIBLE);
			findViewById(AppResources.IdRes.activity_pay_had_bind_online_agreement).setOnClickListener(this);

			// Moves from the security code to the month on the keyboard's next action and returns
			// true so the action counts as handled.
			safeCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					boolean result = false;
					if (actionId == EditorInfo.IME_ACTION_NEXT) {
						safeMonthInput.requestFocus();
						result = true;
					}
					return result;
				}
			});
			safeMonthInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// At exactly two characters the month is stored and focus jumps to the year;
					// longer input only moves focus. A single digit such as "0" stays in the month
					// field.
					if (s.length() == 2) {
						pendingMonth = s.toString();
						safeYearInput.requestFocus();
					} else if (s.length() > 2) {
						safeYearInput.requestFocus();
					}
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			safeYearInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					// Writing the month back re-enters the month watcher, which stores the same
					// two characters in pendingMonth again, so the null assignment must come after
					// setText or the value would stay.
					if (hasFocus && !TextUtils.isEmpty(pendingMonth)) {
						safeMonthInput.setText(pendingMonth);
						pendingMonth = null;
					}
				}
			});
			safeYearInput.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {

				}
			});
		}
		// These are attached only here, after bindState is set, so the change branch of onClick
		// runs only once a state exists.
		changeText.setOnClickListener(this);
		payButton.setOnClickListener(this);

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// Delete pressed with the year cursor at position 0 moves focus to the end of the month
		// field. The event then goes on to super with the month focused, so the delete continues
		// into the month text; for example, an empty year and month "08" leave "0".
		if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (safeYearInput.isFocused() && safeYearInput.getSelectionStart() == 0) {
				safeMonthInput.requestFocus();
				safeMonthInput.setSelection(safeMonthInput.getText().length());
			}
		}
		return super.dispatchKeyEvent(event);
	}

	private void showCardInfo(String name, String number) {
		// Builds one line from the use label, bank name, tail-number label, tail digits and pay
		// label, in that order.
		cardInfoText.setText(getString(AppResources.StringRes.use)
				+ name
				+ getString(AppResources.StringRes._tail_number)
				+ number
				+ getString(AppResources.StringRes._pay));
	}

	private void submitPay(View v) {
		// Checks run in a fixed order and stop at the first failure: the amount, then the three
		// credit fields when the credit layout is visible, then the agreement box when its row is
		// visible, then a chosen card, and last whether a payment password is set.
		if (TextUtils.isEmpty(moneyInput.getText().toString().trim())) {
			Toast.makeText(this, AppResources.StringRes.please_input_pay_money, Toast.LENGTH_SHORT).show();
		} else {
			if (creditLayout.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(safeCodeInput.getText().toString().trim())) {
					Toast.makeText(this, AppResources.StringRes.please_input_safe_code, Toast.LENGTH_SHORT).show();
					return;
				}
				if (TextUtils.isEmpty(safeMonthInput.getText().toString().trim())) {
					Toast.makeText(this, AppResources.StringRes.please_input_safe_date, Toast.LENGTH_SHORT).show();
					return;
				}

				if (TextUtils.isEmpty(safeYearInput.getText().toString().trim())) {
					Toast.makeText(this, AppResources.StringRes.please_input_safe_date, Toast.LENGTH_SHORT).show();
					return;
				}
			}

			if (findViewById(AppResources.IdRes.activity_pay_had_bind_agreement_layout).getVisibility() == View.VISIBLE && !agreeCheckBox.isChecked()) {
				Toast.makeText(this, AppResources.StringRes.read_and_agree_quickly_pay_agreement, Toast.LENGTH_SHORT).show();
			} else {
				if (bankCard == null) {
					Toast.makeText(this, AppResources.StringRes.choose_pay_card, Toast.LENGTH_SHORT).show();
				} else {
					// A value of 1 opens the password dialog anchored on the pressed view.
					// Otherwise the confirm dialog's OK button reaches onClick's my_dialog_ok
					// branch, which opens new-password entry.
					if (getBaseApplication().getUserInfo().getIsPaymentPassword() == 1) {
						PasswordDialog passwordDialog = new PasswordDialog(this, this, null);
						passwordDialog.show(v);
					} else {
						ConfirmDialog confirmDialog = new ConfirmDialog(this, this, getString(AppResources.StringRes.you_not_set_pay_password),
								getString(AppResources.StringRes.cancel), getString(AppResources.StringRes.to_setting));
						confirmDialog.show();
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == AppResources.IdRes.activity_pay_had_bind_change) {
			if (bindState.equals(BindState.HAD_BIND_CARD) || bindState.equals(BindState.CREDIT_CARD)) {
				ClientInfo clientInfo = new ClientInfo();
				// Roles other than 1 and 2 open nothing.
				if (clientInfo.getRole() == 2) { // 团队长
					MyBankCardListActivity.start(this, MyBankCardListActivity.CardListMode.LEADER_PAY_CARD);
				} else if (clientInfo.getRole() == 1) {
					MyBankCardListActivity.start(this, MyBankCardListActivity.CardListMode.MY_CARD);
				}
			} else if (bindState.equals(BindState.NOT_BIND_CARD)) {
				ProvingBankCardActivity.start(this, AddBankCardActivity.BindSource.ADD_PAY);
			}
		} else if (v.getId() == AppResources.IdRes.activity_pay_had_bind_pay_button) {
			submitPay(v);
		} else if (v.getId() == AppResources.IdRes.my_dialog_ok) {
			ResetPayPasswordInputActivity.startWithType(this, ResetPayPasswordInputActivity.PasswordInputMode.NEW_PASSWORD, getClassName(this));
		} else if (v.getId() == AppResources.IdRes.activity_pay_had_bind_online_agreement) {
			WebViewActivity.start(this, null, ApiUrls.useAgreementPage, WebViewActivity.WebViewType.NO);
		}
	}

	@Override
	public void onPasswordConfirmed(String password) {
		// The security values stay null unless the credit layout is visible. Expiry is year
		// followed by month, so year "26" and month "08" give "2608".
		String cvn2 = null, expired = null;
		if (creditLayout.getVisibility() == View.VISIBLE) {
			cvn2 = safeCodeInput.getText().toString();
			expired = safeYearInput.getText().toString() + safeMonthInput.getText().toString();
		}
		// The presenter is built with every transfer input and this activity and is not stored.
		// bankCard is non-null here because submitPay opens the password dialog only after
		// checking it.
		new TransferPresenter(this, bindId, remarksInput.getText().toString(),
				moneyInput.getText().toString(), bankCard.getCardId(), cvn2, expired, password);
	}

	@Override
	public void onResetPasswordRequested() {
		ResetPayPasswordChooseActivity.start(this, ResetPayPasswordChooseActivity.ResetPayPasswordChooseMode.RESET_PAY_PASSWORD, null, getClassName(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 40008 is the request code MyBankCardListActivity.start uses, and "bean" is the key under
		// which its onBankCardSelected returns the card.
		if (resultCode == RESULT_OK && requestCode == 40008) {
			showBankCard((BankCard) data.getSerializableExtra("bean"));
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Reloads only while no card is known; a card already chosen is kept.
		if (null == bankCard) {
			loadPayInfo();
		}
	}

	/**
	 * Chosen in showBankCard from the card type and its quickPayment flag. Each state has its own
	 * layout branch there and decides what the change link opens in onClick.
	 */
	public enum BindState {
		HAD_BIND_CARD, // 已绑卡信用卡/储蓄卡
		NOT_BIND_CARD, // 未绑卡
		CREDIT_CARD; // 信用卡未开通快捷支付
	}
}
