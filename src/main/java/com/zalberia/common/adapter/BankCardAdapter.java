/*
 * Shows bank cards in a RecyclerView, picking one row layout and holder type for the whole list
 * from the list mode given at construction. Every holder receives the same selection listener and
 * mode, and binding hands each holder the card at its position. A null card list gives zero rows.
 */
package com.zalberia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.AppResources;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.helper.BankCardSelectListener;
import com.zalberia.common.viewholder.MyBankCardViewHolder;
import com.zalberia.common.viewholder.SaveCardViewHolder;
import com.zalberia.model.bean.BankCard;

import java.util.List;

public class BankCardAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference, so changes the caller makes to this list appear once the adapter is
     * notified.
     */
    private List<BankCard> cards;
    private MyBankCardListActivity.CardListMode cardMode;
    private BankCardSelectListener clickListener;

    public BankCardAdapter(List<BankCard> cards, MyBankCardListActivity.CardListMode cardMode, BankCardSelectListener bankCardSelectListener) {
        this.cards = cards;
        this.cardMode=cardMode;
        this.clickListener=bankCardSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored: MY_CARD mode builds a MyBankCardViewHolder for every
        // row, and any other mode builds a SaveCardViewHolder with a different layout.
        if (cardMode==MyBankCardListActivity.CardListMode.MY_CARD){   return new MyBankCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_my_bank_card, parent, false),clickListener,cardMode);
        }else {              return new SaveCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_leader_pay_bank_card, parent, false),clickListener,cardMode);}
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast is chosen by the holder's class, not by position; a holder of neither class
            // is left unbound.
            if (holder instanceof MyBankCardViewHolder) {
                ((MyBankCardViewHolder) holder).bind(cards.get(position));
            } else if  (holder instanceof SaveCardViewHolder){
                ((SaveCardViewHolder) holder).bind(cards.get(position));
            }
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }
}
