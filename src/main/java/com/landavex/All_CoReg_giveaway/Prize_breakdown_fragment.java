/*
 * Shows a giveaway's prize breakdown as a list. onCreateView inflates the layout once, reads the
 * list stored under "listPrizeBreakDown" in the arguments, and hands it to Adapter_break_prize in
 * a vertical RecyclerView. The back button returns through the host activity.
 */
package com.landavex.All_CoReg_giveaway;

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

import com.landavex.All_CoReg_giveaway.Adapters.Adapter_break_prize;
import com.landavex.All_CoReg_giveaway.Models_free_giveaway.PrizeBreakdown;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

public class Prize_breakdown_fragment extends Fragment {
    private View fragView;
    private Context mContext;
    @BindView(R.id.rec_list_prize)
    RecyclerView recListPrize;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private Adapter_break_prize adapterBreakPrize;
    private List<String> list;
    /**
     * Defaults to an empty list, so the adapter gets a list when no arguments were passed.
     */
    private List<PrizeBreakdown> listPrizeBreakDown = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragView == null)
            fragView = inflater.inflate(R.layout.prize_breakdown_fragment, container, false);
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        try {
            Bundle b = getArguments();
            if (b != null)
                listPrizeBreakDown = (ArrayList<PrizeBreakdown>) getArguments().getSerializable("listPrizeBreakDown");
        } catch (Exception e) {
        }

        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());

        recListPrize.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off, so the list does not handle nested scroll events itself.
        recListPrize.setNestedScrollingEnabled(false);
        adapterBreakPrize = new Adapter_break_prize(mContext, listPrizeBreakDown);
        recListPrize.setAdapter(adapterBreakPrize);

        return fragView;
    }

}
