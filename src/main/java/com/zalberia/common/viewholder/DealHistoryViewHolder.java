/*
 * Renders one transaction row in the deal history list and opens a detail screen when tapped. bind
 * maps the record's numeric transaction type and payment status through their enums to choose
 * labels and which parts of the row are visible. It then fills in the amounts, the trader and the
 * time. The list and position are kept so that onClick can pass the same record's fields to
 * DealInfoActivity.start.
 */
package com.zalberia.common.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.DealInfoActivity;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.enums.PaymentStatus;
import com.zalberia.common.enums.TransactionType;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.MoneyFormatter;
import com.zalberia.model.bean.BillRecord;

import java.util.List;

public class DealHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	private TextView moneyView; //最后交易的金额
	private TextView rmbView; //RMB
	private TextView nameView; //支付的姓名
	private TextView timeView; //最后交易的时间
	private TextView typeView; //交易类型
	private TextView feeView; //最后交易的手续费
	private TextView statusView; //支付成功or失败
	private TextView remarkView;

	private View itemView;

	/**
	 * Recorded at bind time. onClick reads the list at this index, so it relies on the row being
	 * rebound whenever the list changes.
	 */
	private int position;
	private List<BillRecord> deals;

	public DealHistoryViewHolder(View itemView) {
		super(itemView);

		this.itemView = itemView;
		moneyView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_deal_money);
		rmbView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_deal_rmb);
		nameView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_name);
		remarkView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_name_remark);
		feeView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_poundage);
		typeView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_type);
		timeView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_time);
		statusView = itemView.findViewById(AppResources.IdRes.item_deal_history_last_pay_state);

		itemView.setOnClickListener(this);
	}

	public void bind(List<BillRecord> deals, int position) {
		this.deals = deals;
		this.position = position;

		BillRecord deal = deals.get(position);

		TransactionType type = TransactionType.fromCode(deal.getTransactionType());
		// Collection rows show the fee layout and hide the status, while payment rows do the
		// reverse. Any other type changes neither, so a recycled view keeps the visibility and
		// labels from the row it showed before.
		switch (type) {
			case COLLECTION:
				typeView.setText(AppResources.StringRes.get_money);
				itemView.findViewById(AppResources.IdRes.item_deal_history_last_poundage_layout).setVisibility(View.VISIBLE);
				statusView.setVisibility(View.GONE);
				remarkView.setText(AppResources.StringRes.pay_people_);
				break;
			case PAYMENT:
				typeView.setText(AppResources.StringRes.pay);
				// INVISIBLE, unlike GONE, keeps the space that the fee layout occupies.
				itemView.findViewById(AppResources.IdRes.item_deal_history_last_poundage_layout).setVisibility(View.INVISIBLE);
				statusView.setVisibility(View.VISIBLE);
				remarkView.setText(AppResources.StringRes.collection_people_);
				break;
			default:
				break;
		}

		PaymentStatus paymentStatus = PaymentStatus.fromCode(deal.getPaymentStatus());
		// The status text is set even when the status view is hidden. Unknown status codes arrive
		// here as TRADING_IN through PaymentStatus.fromCode.
		switch (paymentStatus) {
			case TRADING_IN:
				statusView.setText(AppResources.StringRes.pay_ing);
				break;
			case A_SUCCESSFUL_DEAL:
				statusView.setText(AppResources.StringRes.pay_success);
				break;
			case TRANSACTION_FAILURE:
				statusView.setText(AppResources.StringRes.pay_failure);
				break;
			default:
				break;
		}

		// Amount and fee both use the record's single currency: the formatted number, a space,
		// then the currency's flag string.
		moneyView.setText(MoneyFormatter.format(deal.getMoney()) + " "
				+ moneyView.getContext().getString(Currency.fromCode(deal.getCurrency()).getFlagRes()));

		// The RMB amount is shown with no currency suffix.
		rmbView.setText(MoneyFormatter.format(deal.getMoneyRMB()));
		feeView.setText(MoneyFormatter.format(deal.getFee()) + " "
				+ moneyView.getContext().getString(Currency.fromCode(deal.getCurrency()).getFlagRes()));
		nameView.setText(deal.getTrader());
		timeView.setText(DateUtils.formatDateTimeGmt8(deal.getPayTime()));
	}

	@Override
	public void onClick(View view) {
		BillRecord deal = deals.get(position);

		// Passes the raw numeric type, status and currency codes rather than the resolved enums.
		DealInfoActivity.start(view.getContext(), deal.getSerialNum(), deal.getTrader(),
				deal.getTransactionType(), deal.getPaymentStatus(), deal.getPayTime(),
				deal.getMoney(), deal.getMoneyRMB(), deal.getFee(), deal.getCurrency());
	}
}
