/*
 * Binds message beans to rows of the shop's message list. onCreateViewHolder inflates one item
 * layout per row, and MessageHolder looks up its three text views once. onBindViewHolder then
 * copies the title, content and time of the item at the given position from the base adapter's
 * item list into those views.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalberia.common.base.BaseListAdapter;
import com.zalberia.http.bean.MessageBean;
import com.zalberia.shop.R;

/**
 * Rows of the shop's message list; ListLoader fills the items page by page.
 */
public class MessageAdapter extends BaseListAdapter<MessageBean, MessageAdapter.MessageHolder> {

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // The item list is read straight from the base adapter, so it must hold an entry for every
        // position the RecyclerView asks for; a null list would throw here.
        MessageBean message = getItems().get(position);
        holder.titleView.setText(message.getTitle());
        holder.contentView.setText(message.getContent());
        holder.timeView.setText(message.getTime());
    }

    static class MessageHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView timeView;

        MessageHolder(View itemView) {
            super(itemView);
            // The views are found once per holder, so binding a recycled row only sets the three
            // texts.
            titleView = (TextView) itemView.findViewById(R.id.item_message_title);
            contentView = (TextView) itemView.findViewById(R.id.item_message_content);
            timeView = (TextView) itemView.findViewById(R.id.item_message_time);
        }
    }
}
