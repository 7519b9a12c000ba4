/*
 * Displays a single commodity spec model's name in one text view.
 */
package com.zalberia.shop.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.model.bean.CommoditySpec;
import com.zalberia.shop.R;

public class ModelNameViewHolder extends RecyclerView.ViewHolder {
    private TextView modelNameView;

    public ModelNameViewHolder(View itemView) {
        super(itemView);
        modelNameView = (TextView) itemView.findViewById(R.id.item_model_name);
    }

    public void bindModel(CommoditySpec.ModelInfo model) {
        modelNameView.setText(model.getModelName());
    }
}
