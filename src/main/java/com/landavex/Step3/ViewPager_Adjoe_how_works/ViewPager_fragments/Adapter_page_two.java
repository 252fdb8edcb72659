/*
 * RecyclerView adapter that shows a list of strings, one TextView row each. Each bind sets the
 * plain text. Then, when Support_class.getCurrentLocale returns true, it swaps in a
 * SpannableString with fixed ranges in bold, and on row 0 one range is also coloured with
 * R.color.green. getItemViewType returns the position, so each row has its own view type.
 */
package com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.R;
import com.landavex.Support.CustomTypefaceSpan;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.List;

public class Adapter_page_two extends RecyclerView.Adapter<Adapter_page_two.ViewHolder> {


    /**
     * Replaced by the constructor argument; the adapter keeps the caller's list reference and does
     * not copy it.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;

    public Adapter_page_two(Context context, List<String> list) {

        this.list = list;
        mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_page_two, parent, false);


        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Sets the plain text first, because the styled branches rebuild their SpannableString
        // from getText().
        holder.tvItem.setText(list.get(position));
        // Row 0 bolds characters 0 to 6, 60 to 68 (also green) and 89 to 105, with end indices
        // exclusive. Its string must be at least 106 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        if (position == 0 ) {
            if (Support_class.getCurrentLocale(mContext)) {
                Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
                SpannableString s = new SpannableString(holder.tvItem.getText().toString());
                CustomTypefaceSpan type_1 = new CustomTypefaceSpan("", typeFace);
                s.setSpan(type_1, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                // A separate span object is created for each range, because calling setSpan with
                // an object already attached moves it rather than adding a second range.
                CustomTypefaceSpan type = new CustomTypefaceSpan("", typeFace);
                s.setSpan(type, 60, 69, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ForegroundColorSpan f = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green));
                s.setSpan(f, 60, 69, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                CustomTypefaceSpan type_2 = new CustomTypefaceSpan("", typeFace);
                s.setSpan(type_2, 89, 106, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.tvItem.setText(s);
            }

        } else {
            if (Support_class.getCurrentLocale(mContext)) {
                Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
                SpannableString s = new SpannableString(holder.tvItem.getText().toString());
                CustomTypefaceSpan type_1 = new CustomTypefaceSpan("", typeFace);
                s.setSpan(type_1, 0, 7, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.tvItem.setText(s);
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only for the row index they were
        // created for; onCreateViewHolder inflates the same layout whatever the type.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvItem from the item view before any bind reads it.
            ButterKnife.bind(this, itemView);



        }
    }

}
