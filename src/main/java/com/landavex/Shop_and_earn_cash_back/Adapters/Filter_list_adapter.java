/*
 * Shows filter options as checkboxes and clears other choices that share a filter name each time
 * one is clicked. A click flips the tapped Model and deselects any other selected Model whose
 * filter name matches ignoring case. It then passes the whole list to EventListener.setFiltersData
 * and redraws every row.
 */
package com.landavex.Shop_and_earn_cash_back.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Models.Model;

import java.util.List;

public class Filter_list_adapter extends RecyclerView.Adapter<Filter_list_adapter.MyViewHolder> {

    EventListener listener;
    private List<Model> mModelList;

    public Filter_list_adapter(List<Model> mModelList, EventListener listener) {
        this.mModelList = mModelList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multi_chooser_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Model model = mModelList.get(position);
        holder.tvName.setText(model.getText());
        holder.checkBox.setOnClickListener(view -> {
            // Tapping a selected option deselects it, so a filter group can end up with nothing
            // chosen.
            if (model.isSelected()) {
                model.setSelected(false);
            } else {
                model.setSelected(true);
            }

            // Example: with an option of filter name "Price" selected, tapping one named "price"
            // selects it and clears the first, because the names match ignoring case.
            for (int i = 0; i < mModelList.size(); i++) {
                if (i != position && mModelList.get(i).isSelected() && mModelList.get(i).getFilterName().equalsIgnoreCase(model.getFilterName())) {
                    mModelList.get(i).setSelected(false);
                }

            }
            listener.setFiltersData(mModelList);
            // notifyDataSetChanged rebinds all rows so their checkboxes show the cleared
            // selections.
            notifyDataSetChanged();
        });


        // The checked state is set on every bind because a recycled holder may still show the
        // previous item's state.
        if (model.isSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mModelList == null ? 0 : mModelList.size();
    }

    public interface EventListener {

        void setFiltersData(List<Model> mModelList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private View view;
        private CheckBox checkBox;

        private MyViewHolder(View view) {
            super(view);

            this.view = view;
            tvName = view.findViewById(R.id.tv_name);
            checkBox = view.findViewById(R.id.checkBox2);
        }
    }
}
