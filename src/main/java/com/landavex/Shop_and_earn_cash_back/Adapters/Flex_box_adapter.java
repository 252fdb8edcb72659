/*
 * Shows category names as clickable labels. The first label is drawn black without underline, in a
 * bold font under one condition, and the rest are underlined in the TextView's original colors.
 * Tapping any label passes that category's id as a String to EventListener.setSpinnerCategory.
 */
package com.landavex.Shop_and_earn_cash_back.Adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Models.TopLegacyCategories;
import com.landavex.Support.CustomTypefaceSpan;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.List;

public class Flex_box_adapter extends RecyclerView.Adapter<Flex_box_adapter.ViewHolder> {

    Context context;
    List<TopLegacyCategories> arrayList = new ArrayList<>();
    EventListener listener;

    public Flex_box_adapter(Context context, List<TopLegacyCategories> arrayList,EventListener listener) {
        this.context = context;
        this.arrayList = arrayList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.item_flexbox_adapter, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.title.setText(arrayList.get(position).getName());
        if (position == 0) {
            // The bold font is loaded from the app's assets each time the first row is bound.
            Typeface fontBold = Typeface.createFromAsset(context.getAssets(), "roboto_bold.ttf");

            String newString = holder.title.getText().toString();
            // The bold span covers the whole title and is applied only when
            // Support_class.getCurrentLocale(context) returns true; otherwise the text keeps its
            // normal typeface.
            if (Support_class.getCurrentLocale(context)){
                // apply the bold font to the whole title
                SpannableStringBuilder str = new SpannableStringBuilder(newString);
                str.setSpan(new CustomTypefaceSpan("", fontBold),
                        0, newString.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.title.setText(str);
            }
            holder.title.setTextColor(Color.BLACK);
            // The underline flag is cleared because this holder may have shown an underlined row
            // before.
            holder.title.setPaintFlags(holder.title.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);


        } else {
            holder.title.setPaintFlags(holder.title.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Restores the colors saved when the holder was created, undoing the black set if the
            // holder last showed the first row.
            holder.title.setTextColor(holder.defaultColors);
        }

        holder.title.setOnClickListener(view -> {
            // The id is converted with String.valueOf, so an id of 7 reaches the listener as "7".
            listener.setSpinnerCategory(String.valueOf(arrayList.get(position).getId()));
        });
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public interface EventListener {

        void setSpinnerCategory(String str);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        /**
         * Captured once at construction, before any bind changes the color, so later binds can
         * restore the layout's own colors.
         */
        ColorStateList defaultColors;

        public ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            defaultColors = title.getTextColors();
        }
    }
}
