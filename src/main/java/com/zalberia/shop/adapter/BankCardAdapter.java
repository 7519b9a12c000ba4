/*
 * Binds a list of LeaderCardListBean cards to RecyclerView rows. onCreateViewHolder inflates the
 * card row, CardHolder looks up its three views once, and onBindViewHolder fills them for the card
 * at that position and sets the tap handler. The list is kept by reference, so after the owner
 * changes it, the owner must notify the adapter. A null list counts as empty.
 */
package com.zalberia.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.utils.ImageHelper;
import com.zalberia.http.bean.LeaderCardListBean;
import com.zalberia.shop.R;

import java.util.List;

/**
 * The shop's bank cards: logo, bank name and the card's last four digits. A tap on a card hands its
 * id to the listener's onEdit.
 */
public class BankCardAdapter extends RecyclerView.Adapter<BankCardAdapter.CardHolder> {

    private List<LeaderCardListBean> cards;
    private Context context;
    private BankCardActionListener listener;

    public BankCardAdapter(List<LeaderCardListBean> cards, Context context, BankCardActionListener listener) {
        this.cards = cards;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, since RecyclerView attaches the row itself; parent
        // still supplies the layout params.
        return new CardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_bank_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        LeaderCardListBean card = cards.get(position);
        ImageHelper.display(context, card.getBankLogo(), holder.logoView);
        holder.nameView.setText(card.getBankName());
        // Masks the number, so a tail of 1234 shows as **** **** **** 1234; a null tail shows the
        // text null after the mask.
        holder.numberView.setText("**** **** **** " + card.getTailNumber());
        // A new handler is set on every bind and replaces the one for the row's previous card, so
        // a recycled row reports the card it shows now. listener must be non-null, or the tap
        // throws.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEdit(card.getBankCardId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards == null ? 0 : cards.size();
    }

    static class CardHolder extends RecyclerView.ViewHolder {
        private ImageView logoView;
        private TextView nameView;
        private TextView numberView;

        CardHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.item_shop_bank_card_logo);
            nameView = (TextView) itemView.findViewById(R.id.item_shop_bank_card_name);
            numberView = (TextView) itemView.findViewById(R.id.item_shop_bank_card_number);
        }
    }

    public interface BankCardActionListener {
        void onEdit(String cardId);
    }
}
