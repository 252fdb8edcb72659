/*
 * Feeds a list of DropDownItem rows into a Spinner and shows each item's text in the textView2
 * TextView of the spinner_selected_item layout. Only getView is overridden, so BaseAdapter's
 * default drop-down view calls it too, and the closed spinner and its open list share one row
 * layout.
 */
package com.landavex.Verify_your_account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.landavex.R;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.util.ArrayList;
import java.util.List;

public class Adapter_spinner_country_codes extends BaseAdapter {
    private List<DropDownItem> listSpinNewTask = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;


    public Adapter_spinner_country_codes(Context mContext, List<DropDownItem> listSpinNewTask) {
        this.listSpinNewTask = listSpinNewTask;
        this.mContext = mContext;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of failing.
        return (listSpinNewTask == null) ? 0 : listSpinNewTask.size();

    }

    @Override
    public Object getItem(int i) {
        return listSpinNewTask.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so callers pick items by position.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View v = view;
        if (v == null) {
            // A row is inflated only when no recycled view is passed in; a recycled row keeps its
            // layout and only gets new text.
            v = mInflater.inflate(R.layout.spinner_selected_item, null);
        }

        String text = listSpinNewTask.get(position).getText();

        TextView txt = v.findViewById(R.id.textView2);
        txt.setText(text);
        return v;

    }
}
