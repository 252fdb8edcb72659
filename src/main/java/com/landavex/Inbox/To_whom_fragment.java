/*
 * Shows the recipient-list screen. When the view is created it binds the views, fills a vertical
 * RecyclerView with a fixed list through Adapter_list_to_whom, and routes the back icon to the
 * host activity's back handling. The back listener casts the context to
 * Container_after_login_acivity, so the host must be that activity.
 */
package com.landavex.Inbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class To_whom_fragment extends Fragment {
    protected Context mContext;
    @BindView(R.id.rec_list_to_whom)
    RecyclerView recListToWhom;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private View fragView;
    private Adapter_list_to_whom adapterListToWhom;
    private List<String> list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only once and kept, but init still runs on every call and builds a
        // fresh list and adapter.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.to_whom_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        init();

        imgBack.setOnClickListener(v -> ((Container_after_login_acivity) mContext).onBackPressed());

        return fragView;
    }

    private void init() {
        // Nine empty strings make up the whole data set handed to the adapter.
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");

        recListToWhom.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Turning off nested scrolling stops the list from scrolling on its own inside a scrolling
        // parent.
        recListToWhom.setNestedScrollingEnabled(false);
        adapterListToWhom = new Adapter_list_to_whom(mContext, list);
        recListToWhom.setAdapter(adapterListToWhom);
        adapterListToWhom.notifyDataSetChanged();
    }
}
