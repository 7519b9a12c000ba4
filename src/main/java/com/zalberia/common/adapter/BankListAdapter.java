/*
 * Lists bank cards in a RecyclerView with a single row type. Creation and binding are delegated to
 * two public helpers, which inflate one layout per row and give each BankCardViewHolder its card
 * together with the shared click listener. A null list shows no rows.
 */
package com.zalberia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.AppResources;
import com.zalberia.common.viewholder.BankCardViewHolder;
import com.zalberia.model.bean.BankCard;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter {
    private List<BankCard> bankCards;
    private BankCardViewHolder.OnBankCardClickListener selectListener;

    public BankListAdapter(List<BankCard> bankCards, BankCardViewHolder.OnBankCardClickListener selectListener) {
        this.bankCards = bankCards;
        this.selectListener = selectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createBankViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createBankViewHolder is the only creation path used here; any
        // other holder type would throw ClassCastException.
        bindBankViewHolder((BankCardViewHolder) holder, position);
    }

    public BankCardViewHolder createBankViewHolder(ViewGroup parent, int viewType) {
        // viewType is unused, so every row gets the same layout.
        return new BankCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(AppResources.LayoutRes.item_reset_pay_password_bank, parent, false));
    }

    public void bindBankViewHolder(BankCardViewHolder holder, int position) {
        holder.bind(bankCards.get(position), selectListener);
    }

    @Override
    public int getItemCount() {
        return bankCards == null ? 0 : bankCards.size();
    }
}
