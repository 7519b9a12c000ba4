/*
 * Renders one bank card row, or an add-card row when the card has no tail number, and reports taps
 * to a BankCardSelectListener. bind chooses the bank logo, the card-type background and label
 * colour, and the masked number. It also decides whether the default badge or the set-default
 * button shows. onClick dispatches on the tapped view's id and passes the card id, the whole card,
 * or the list mode given to the constructor.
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

public class MyBankCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ImageView logoView;
    private TextView numberView;
    private TextView deleteView;
    private TextView setDefaultView;
    private TextView typeView;
    private RelativeLayout addLayout;
    private RelativeLayout backgroundView;
    private SlantedTextView defaultLabel;

    private BankCard card;
    private BankCardSelectListener cardListener;
    /**
     * Handed unchanged to onBankCardTypeSelected when the add row is tapped.
     */
    private MyBankCardListActivity.CardListMode callback;

    public MyBankCardViewHolder(View itemView, BankCardSelectListener cardListener, MyBankCardListActivity.CardListMode callback) {
        super(itemView);

        this.cardListener = cardListener;
        this.callback = callback;
        defaultLabel = itemView.findViewById(AppResources.IdRes.item_my_bank_card_default);
        logoView = itemView.findViewById(AppResources.IdRes.item_my_bank_card_bank_logo);
        numberView = itemView.findViewById(AppResources.IdRes.item_my_bank_card_number);
        deleteView = itemView.findViewById(AppResources.IdRes.item_my_bank_card_delete);
        setDefaultView = itemView.findViewById(AppResources.IdRes.item_my_bank_card_set_default);
        typeView = itemView.findViewById(AppResources.IdRes.item_my_bank_card_type);
        addLayout = itemView.findViewById(AppResources.IdRes.item_my_bank_card_add_layout);
        backgroundView = itemView.findViewById(AppResources.IdRes.item_my_bank_card_background);

        deleteView.setOnClickListener(this);
        setDefaultView.setOnClickListener(this);
        addLayout.setOnClickListener(this);
        backgroundView.setOnClickListener(this);
    }

    public void bind(BankCard card) {
        // A null tail number marks the add row. In that case only addLayout's visibility changes,
        // the card field is not updated, and the other views keep whatever an earlier bind set.
        if (card.getTailNumber() == null) {
            addLayout.setVisibility(View.VISIBLE);
        } else {
            addLayout.setVisibility(View.GONE);

            this.card = card;
            BankType bankType = BankType.fromCode(card.getBankType());
            logoView.setImageResource(bankType.getLogoResId());
            // Compares the raw card type with CREDIT_CARD's code. Every other type gets the
            // savings background and the other label colour.
            if (card.getCardType() == CardType.CREDIT_CARD.getCode()) {
                backgroundView.setBackgroundResource(AppResources.DrawableRes.bg_credit_card);
                defaultLabel.setSlantedBackgroundColor(Color.parseColor("#f54e5a"));
            } else {
                backgroundView.setBackgroundResource(AppResources.DrawableRes.bg_save_card);
                defaultLabel.setSlantedBackgroundColor(Color.parseColor("#24d192"));
            }
            typeView.setText(CardType.fromCode(card.getCardType()).getLabel());

            // Only the tail is shown, so tail 1234 becomes **** **** **** 1234.
            String number = "**** **** **** " + card.getTailNumber();
            numberView.setText(number);

            // A value of 1 marks the default card: its badge shows and the set-default button
            // hides. Any other value does the reverse.
            if (card.getDefaultCard() == 1) {
                defaultLabel.setVisibility(View.VISIBLE);
                setDefaultView.setVisibility(View.GONE);
            } else {
                defaultLabel.setVisibility(View.GONE);
                setDefaultView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Delete and set-default pass the card id, and the background passes the whole card, so
        // all three read the card from the last real bind. The add row passes only callback.
        if (view.getId() == AppResources.IdRes.item_my_bank_card_delete) {
            cardListener.onNameSelected(card.getCardId());
        } else if (view.getId() == AppResources.IdRes.item_my_bank_card_set_default) {
            cardListener.onTextSelected(card.getCardId());
        } else if (view.getId() == AppResources.IdRes.item_my_bank_card_add_layout) {
            cardListener.onBankCardTypeSelected(callback);
        } else if (view.getId() == AppResources.IdRes.item_my_bank_card_background) {
            cardListener.onBankCardSelected(card);
        }
    }
}
