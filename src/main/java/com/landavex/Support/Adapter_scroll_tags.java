/*
 * Shows a list of strings, one per row, by inflating a row layout whose root is a TextView and
 * setting each row's text from the list at its position. The public constructor picks
 * item_scroll_tag; subclasses may pass another layout with the same kind of root.
 */
package com.landavex.Support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavex.R;

import java.util.List;

/**
 * One text tag a row, for the start page's auto-scrolling list.
 */
public class Adapter_scroll_tags extends RecyclerView.Adapter<Adapter_scroll_tags.ViewHolder> {
    private final Context mContext;
    private final List<String> list;
    private final int rowLayout;

    public Adapter_scroll_tags(Context mContext, List<String> list) {
        this(mContext, list, R.layout.item_scroll_tag);
    }

    /** The same list with another row layout, whose root is the TextView. */
    protected Adapter_scroll_tags(Context mContext, List<String> list, int rowLayout) {
        this.mContext = mContext;
        this.list = list;
        this.rowLayout = rowLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(rowLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTag.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is read at each call, so a change to it only shows after the adapter is
        // notified.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTag;

        ViewHolder(View itemView) {
            super(itemView);
            // The cast throws ClassCastException if rowLayout's root is not a TextView.
            tvTag = (TextView) itemView;
        }
    }
}
