/*
 * Shows one bank card in a list row. bind fills in the bank name, card-type label and tail number,
 * colours the type label for credit and savings cards, and registers the row layout's click. The
 * click listener is set only in bind, so a click reports the card and listener from the most
 * recent bind.
 */
package com.zalberia.common.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.common.AppResources;
import com.zalberia.common.enums.BankType;
import com.zalberia.common.enums.CardType;
import com.zalberia.model.bean.BankCard;

public class BankCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private TextView bankNameView;
    private TextView bankTypeView;
    private TextView bankNumberView;
    private BankCard bankCard;
    private OnBankCardClickListener listener;

    public BankCardViewHolder(View itemView) {
        super(itemView);
        // The three text views are looked up once here and reused on every bind.
        bankNameView = (TextView) itemView.findViewById(AppResources.IdRes.item_reset_pay_password_bank_name);
        bankTypeView = (TextView) itemView.findViewById(AppResources.IdRes.item_reset_pay_password_bank_type);
        bankNumberView = (TextView) itemView.findViewById(AppResources.IdRes.item_reset_pay_password_bank_number);
    }

    public void bind(BankCard bankCard, OnBankCardClickListener listener) {
        this.bankCard = bankCard;
        this.listener = listener;
        // The stored codes are turned into display text through BankType.fromCode and
        // CardType.fromCode.
        bankNameView.setText(BankType.fromCode(bankCard.getBankType()).getName());
        bankTypeView.setText(CardType.fromCode(bankCard.getCardType()).getLabel());
        // Only these two card types set a background; any other type leaves the label's background
        // untouched.
        if (CardType.CREDIT_CARD.getCode() == bankCard.getCardType()) {
            bankTypeView.setBackgroundResource(AppResources.DrawableRes.red_corners_5_button);
        } else if (CardType.SAVINGS_DEPOSIT_CARD.getCode() == bankCard.getCardType()) {
            bankTypeView.setBackgroundResource(AppResources.DrawableRes.blue_corners_5_button);
        }
        // The tail number is wrapped in parentheses, so 1234 shows as "(1234)".
        bankNumberView.setText("(" + bankCard.getTailNumber() + ")");
        // The layout is looked up on every bind, and setting the listener again just replaces it
        // with this holder.
        LinearLayout bankLayout = (LinearLayout) itemView.findViewById(AppResources.IdRes.item_reset_pay_password_bank_layout);
        bankLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Reports to whatever listener bind stored last.
        listener.onBankCardClick(bankCard);
    }

    /**
     * Receives the BankCard of the clicked row.
     */
    public static interface OnBankCardClickListener {
        public void onBankCardClick(BankCard bankCard);
    }
}
