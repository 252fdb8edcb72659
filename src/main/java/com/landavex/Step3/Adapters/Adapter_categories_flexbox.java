/*
 * Shows category labels as selectable chips and highlights one of them, initially the first.
 * Tapping a chip records its index in previousPosition, reports the chip's label to EventListener,
 * and triggers a full rebind. On that rebind every other chip returns to the gray style.
 */
package com.landavex.Step3.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landavex.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Adapter_categories_flexbox extends RecyclerView.Adapter<Adapter_categories_flexbox.ViewHolder> {

    List<String> arrayList = new ArrayList<>();
    Context context;
    EventListener listener;
    /**
     * Index of the highlighted chip, not its label; it starts at 0 and is not moved by swapItem.
     */
    int previousPosition = 0;

    public Adapter_categories_flexbox(Context context,
                                      List<String> arrayList, EventListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_adapter_categories_flexbox, parent, false);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.title.setText(arrayList.get(position));

        // Every bind restyles the chip from scratch, because reused holders keep the previous
        // chip's background.
        if(position != previousPosition){

            holder.linItem.setBackgroundResource(R.drawable.back_item_adapter_categories_flexbox);
            holder.title.setTextColor(Color.parseColor("#808080"));
        }
        else{


            holder.linItem.setBackgroundResource(R.drawable.back_text_view_green);
            holder.title.setTextColor(Color.WHITE);
        }

        // The tapped chip is styled green at once; notifyDataSetChanged then rebinds every row so
        // the chip highlighted before turns gray. The captured position is the one from bind time.
        holder.linItem.setOnClickListener(view -> {


            previousPosition = position;
            listener.setSpinnerCategory(String.valueOf(arrayList.get(position)));
            holder.linItem.setBackgroundResource(R.drawable.back_text_view_green);
            holder.title.setTextColor(Color.WHITE);
            notifyDataSetChanged();
        });
    }


    @Override
    public int getItemCount() {

        // A null list gives 0 rows, so onBindViewHolder is never called on it.
        return arrayList == null ? 0 : arrayList.size();
    }

    public void swapItem(int fromPosition, int toPosition) {

        // Collections.swap throws IndexOutOfBoundsException for an index outside the list. After a
        // swap the highlight stays on the same index, so it may now mark a different label.
        Collections.swap(arrayList, fromPosition, toPosition);
        notifyDataSetChanged();
    }


    public interface EventListener {

        /**
         * Receives the tapped chip's label text, not its index.
         */
        void setSpinnerCategory(String position);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        TextView title;
        LinearLayout linItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title);
            // Uses plain findViewById, so a missing id leaves the field null and the first bind
            // throws a NullPointerException.
            linItem = itemView.findViewById(R.id.item_view);
        }
    }

}
