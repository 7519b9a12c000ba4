/*
 * Renders one card row for a list that also manages receipt cards, or an add-card row when the
 * tail number is null. Taps are forwarded to a BankCardSelectListener. bind sets the receipt and
 * default markers first, then the card-type look, the masked number and the bank logo. Order
 * matters, because the credit-card branch runs after the receipt step and overrides part of it.
 * onClick maps five tappable views to listener calls by their ids.
 */
package com.zalberia.common.viewholder;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.haozhang.lib.SlantedTextView;
import com.zalberia.common.AppResources;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.enums.BankType;
import com.zalberia.common.enums.CardType;
import com.zalberia.common.helper.BankCardSelectListener;
import com.zalberia.model.bean.BankCard;

public class SaveCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView logoView;
    private TextView numberView;
    private TextView deleteView;
    private TextView setDefaultView;
    private TextView typeView;
    private TextView saveView;
    private TextView setDefaultSaveView;
    private RelativeLayout addLayout;
    private RelativeLayout backgroundView;
    private SlantedTextView defaultLabel;

    private BankCard card;
    private BankCardSelectListener cardListener;
    private MyBankCardListActivity.CardListMode callback;

    public SaveCardViewHolder(View itemView, BankCardSelectListener cardListener, MyBankCardListActivity.CardListMode callback) {
        super(itemView);

        this.cardListener = cardListener;
        this.callback = callback;
        defaultLabel = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_default);
        logoView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_bank_logo);
        numberView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_number);
        deleteView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_delete);
        setDefaultSaveView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_set_default_save);
        setDefaultView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_set_default);
        typeView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_type);
        saveView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_save);
        addLayout = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_add_layout);
        backgroundView = itemView.findViewById(AppResources.IdRes.item_my_bank_save_card_background);

        deleteView.setOnClickListener(this);
        setDefaultSaveView.setOnClickListener(this);
        setDefaultView.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
    }

    public void bind(BankCard card) {
        // A null tail number means the add row. Only addLayout changes and card keeps its previous
        // value, so the remaining views show whatever an earlier bind set.
        if (card.getTailNumber() == null) {
            addLayout.setVisibility(View.VISIBLE);
        } else {
            addLayout.setVisibility(View.GONE);

            this.card = card;

            // A value of 1 marks the receipt card: saveView shows and the set-default-save button
            // hides. Any other value does the reverse.
            if (card.getReceiptCard() == 1) {
                saveView.setVisibility(View.VISIBLE);
                setDefaultSaveView.setVisibility(View.GONE);
            } else {
                saveView.setVisibility(View.GONE);
                setDefaultSaveView.setVisibility(View.VISIBLE);
            }

            // A value of 1 marks the default card: its badge shows and the set-default button
            // hides. Any other value does the reverse.
            if (card.getDefaultCard() == 1) {
                defaultLabel.setVisibility(View.VISIBLE);
                setDefaultView.setVisibility(View.GONE);
            } else {
                defaultLabel.setVisibility(View.GONE);
                setDefaultView.setVisibility(View.VISIBLE);
            }

            // Runs after the receipt step, so credit cards never show setDefaultSaveView. For
            // example, a credit card with a receipt flag of 0 first has the button made visible
            // above, then hidden here.
            if (card.getCardType() == CardType.CREDIT_CARD.getCode()) {
                backgroundView.setBackgroundResource(AppResources.DrawableRes.bg_credit_card);
                defaultLabel.setSlantedBackgroundColor(Color.parseColor("#f54e5a"));
                setDefaultSaveView.setVisibility(View.GONE);
            } else {
                // Non-credit cards keep setDefaultSaveView as the receipt step left it.
                backgroundView.setBackgroundResource(AppResources.DrawableRes.bg_save_card);
                defaultLabel.setSlantedBackgroundColor(Color.parseColor("#24d192"));
            }

            typeView.setText(CardType.fromCode(card.getCardType()).getLabel());

            // Only the tail is shown, so tail 1234 becomes **** **** **** 1234.
            String number = "**** **** **** " + card.getTailNumber();
            numberView.setText(number);

            BankType bankType = BankType.fromCode(card.getBankType());
            logoView.setImageResource(bankType.getLogoResId());
        }
    }

    @Override
    public void onClick(View view) {
        // Delete, set-default and set-default-save pass the card id, and the background passes the
        // whole card, so all of these read the card stored by the last real bind.
        if (view.getId() == AppResources.IdRes.item_my_bank_save_card_delete) {
            cardListener.onNameSelected(card.getCardId());
        } else if (view.getId() == AppResources.IdRes.item_my_bank_save_card_set_default) {
            cardListener.onTextSelected(card.getCardId());
        } else if (view.getId() == AppResources.IdRes.item_my_bank_save_card_set_default_save) {
            // Calls onNumberSelected, the one action this holder has beyond the plain bank card
            // row.
            cardListener.onNumberSelected(card.getCardId());
        } else if (view.getId() == AppResources.IdRes.item_my_bank_save_card_add_layout) {
            // The add row passes only the list mode given to the constructor, not a card.
            cardListener.onBankCardTypeSelected(callback);
        } else if (view.getId() == AppResources.IdRes.item_my_bank_save_card_background) {
            cardListener.onBankCardSelected(card);
        }
    }
}
