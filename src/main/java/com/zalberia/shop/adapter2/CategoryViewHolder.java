/*
 * Renders one Category row whose left padding grows with the category's level, so nested
 * categories indent step by step. The arrow icon switches with the selected flag, and the
 * @ItemLayout annotation pairs the Category model with this row layout.
 */
package com.zalberia.shop.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderen.ljj.adapter.annotation.ItemLayout;
import com.dalderen.ljj.adapter.holder.BaseHolder;
import com.zalberia.shop.R;
import com.zalberia.shop.model.Category;

/**
 * 分类列表项
 */
@ItemLayout(model=Category.class,layout= R.layout.item_shop_classification)
public class CategoryViewHolder extends BaseHolder<Category> {

    /**
     * These initializers run only after super(itemView) has returned, so findView is called once
     * the base holder is built.
     */
    private final TextView titleView = (TextView)findView(R.id.item_shop_classification_textView);
    private final ImageView arrowView = (ImageView)findView(R.id.item_shop_classification_imageView);

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, Category category){
        titleView.setText(category.getName());
        // The indent per level is 30dp converted to pixels and rounded before it is multiplied.
        // For example, density 2.0 and level 2 gives 2 × 60 = 120 px, and level 0 gives no indent.
        int padding = category.getLevel()* Math.round(30.0F * itemView.getContext().getResources().getDisplayMetrics().density);
        itemView.setPadding(padding,0,0,0);
        // A selected category shows the upward arrow and any other shows the right-pointing arrow.
        arrowView.setImageResource(category.isSelected()? R.drawable.select_top : R.drawable.select_right);
    }
}
