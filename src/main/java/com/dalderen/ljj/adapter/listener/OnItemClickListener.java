package com.dalderen.ljj.adapter.listener;

import android.view.View;

/**
 * 列表项点击
 */
public interface OnItemClickListener {

    /**
     * @param position     Adapter中的位置
     * @param dataPosition 数据位置
     * @param data         ListItem.getData()
     */
    void onItemClick(View view, int position, int dataPosition, String data);
}
