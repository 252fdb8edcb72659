package com.landavex.Inbox;

import android.content.Context;

import com.landavex.R;
import com.landavex.Support.Adapter_scroll_tags;

import java.util.List;

/**
 * One row a possible recipient, in the recipient picker: the tag list with the recipient row.
 */
public class Adapter_list_to_whom extends Adapter_scroll_tags {

    public Adapter_list_to_whom(Context mContext, List<String> list) {
        super(mContext, list, R.layout.item_list_to_whom);
    }
}
