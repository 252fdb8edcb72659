/*
 * RecyclerView adapter that shows a list of strings, one TextView row each. onBindViewHolder first
 * sets the plain text. Then, when Support_class.getCurrentLocale returns true, it rebuilds the
 * text as a SpannableString with a bold font over a fixed character range for rows 0, 2 and 3.
 * getItemViewType returns the position, so each row has its own view type and holders are reused
 * only for the same position.
 */
package com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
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

public class
Adapter_page_three extends RecyclerView.Adapter<Adapter_page_three.ViewHolder> {


    /**
     * The initializer is overwritten by the constructor, which keeps the caller's list reference
     * rather than a copy.
     */
    private List<String> list = new ArrayList<>();
    private Context mContext;

    public Adapter_page_three(Context context, List<String> list) {

        this.list = list;
        mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adapter_page_three, parent, false);


        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The plain text must be set first, because every styled branch reads it back through
        // getText() to build its SpannableString.
        holder.tvItem.setText(list.get(position));
        // The offsets are fixed character positions in the localized string, with the end index
        // exclusive. Position 0 bolds characters 6 to 13, position 2 bolds 67 to 78, and position
        // 3 bolds 13 to 18. If the text is shorter than the end index (for example under 79
        // characters at position 2), setSpan throws IndexOutOfBoundsException.
        if (position == 0 ) {
            if (Support_class.getCurrentLocale(mContext)) {
                // The font is loaded from assets again on every bind of a styled row.
                Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
                SpannableString s = new SpannableString(holder.tvItem.getText().toString());
                CustomTypefaceSpan type_1 = new CustomTypefaceSpan("", typeFace);
                s.setSpan(type_1, 6, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.tvItem.setText(s);
            }

        } else if( position == 2 ){
            if (Support_class.getCurrentLocale(mContext)) {
                Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
                SpannableString s = new SpannableString(holder.tvItem.getText().toString());
                CustomTypefaceSpan type_1 = new CustomTypefaceSpan("", typeFace);
                s.setSpan(type_1, 67, 79, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.tvItem.setText(s);
            }
        } else if( position == 3 ){
            if (Support_class.getCurrentLocale(mContext)) {
                Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
                SpannableString s = new SpannableString(holder.tvItem.getText().toString());
                CustomTypefaceSpan type_1 = new CustomTypefaceSpan("", typeFace);
                s.setSpan(type_1, 13, 19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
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
        // Returning the position makes each index a separate view type. onCreateViewHolder ignores
        // viewType and inflates the same layout, so the only effect is that a holder styled for
        // one row is never rebound to another.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item)
        TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tvItem from the row view before onBindViewHolder uses it.
            ButterKnife.bind(this, itemView);



        }
    }

}
