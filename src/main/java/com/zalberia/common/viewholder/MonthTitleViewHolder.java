/*
 * Renders a header row in the deal history list. The record's item type chooses between two forms:
 * a month heading with an abbreviation badge, or a date heading with a net total line.
 */
package com.zalberia.common.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.adapter.DealHistoryAdapter;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.enums.Month;
import com.zalberia.model.bean.BillRecord;

import java.util.List;

public class MonthTitleViewHolder extends RecyclerView.ViewHolder {
	private TextView monthView; //月份
	private TextView monthEnglishView; //英文缩写月份
	private TextView totalMoneyView; //扣除抽佣后的总金额

	public MonthTitleViewHolder(View itemView) {
		super(itemView);

		monthView = itemView.findViewById(AppResources.IdRes.item_deal_history_title_month);
		monthEnglishView = itemView.findViewById(AppResources.IdRes.item_deal_history_title_month_english);
		totalMoneyView = itemView.findViewById(AppResources.IdRes.item_deal_history_title_all_money);
	}

	public void bind(List<BillRecord> deals, int position) {
		BillRecord deal = deals.get(position);

		// Any item type other than TITLE_MOTH_ITEM takes the date branch.
		if (deals.get(position).getItemType() == DealHistoryAdapter.ItemType.TITLE_MOTH_ITEM) {
			monthView.setText(deal.getMonth());
			totalMoneyView.setVisibility(View.GONE);
			monthEnglishView.setVisibility(View.VISIBLE);
			monthEnglishView.setBackgroundResource(AppResources.DrawableRes.bg_month_mark);

			// For a date shaped yyyy-MM-dd, characters 5 and 6 hold the month, so an MM of 03
			// parses to 3. A shorter or non-numeric date throws here.
			int monthNum = Integer.parseInt(deal.getDate().substring(5, 7));
			Month month = Month.fromNumber(monthNum);
			monthEnglishView.setText(month.getAbbreviation());
		} else {
			monthView.setText(deal.getDate());
			totalMoneyView.setVisibility(View.VISIBLE);
			monthEnglishView.setVisibility(View.GONE);
			// Joins the label, the actual amount, the currency flag and the commission note with
			// no separators between them.
			totalMoneyView.setText(totalMoneyView.getContext().getString(
					AppResources.StringRes.actual_cash_on_arrival) + deal.getActualMoney()
					+ totalMoneyView.getContext().getString(
					Currency.fromCode(deal.getCurrency()).getFlagRes())
					+ totalMoneyView.getContext().getString(
					AppResources.StringRes.deduct_commission));
		}
	}
}
