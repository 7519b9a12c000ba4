/*
 * Shows a list of model specs, one ModelNameViewHolder per entry, from a list the adapter creates
 * itself on demand.
 */
package com.zalberia.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.model.bean.CommoditySpec;
import com.zalberia.shop.R;
import com.zalberia.shop.adapter2.ModelNameViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ModelListAdapter extends RecyclerView.Adapter {

    /**
     * Stays null until getModels is first called, and the adapter reports 0 rows until then.
     */
    private List<CommoditySpec.ModelInfo> models;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createModelHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindModel((ModelNameViewHolder) holder, position);
    }

    public ModelNameViewHolder createModelHolder(ViewGroup parent, int viewType){
        return new ModelNameViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_model, parent, false));
    }

    public void bindModel(ModelNameViewHolder holder, int position){
        holder.bindModel(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    /**
     * Creates the list on the first call and returns the same live list every time; callers fill
     * it directly and must notify the adapter for changes to show.
     */
    public List<CommoditySpec.ModelInfo> getModels(){
        if(models == null){
            models = new ArrayList<>();
        }
        return models;
    }


}
