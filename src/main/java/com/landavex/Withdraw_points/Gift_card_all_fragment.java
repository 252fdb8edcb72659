/*
 * Shows a two-column grid of gift cards and swaps between that grid and a single-card panel within
 * one layout. The grid's adapter receives twelve entries, all empty strings, and a reference to
 * this fragment. ShowOneCard shows the single-card panel in place of the grid. The back icon
 * undoes that swap, and leaves the screen only when the grid is already showing.
 */
package com.landavex.Withdraw_points;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.R;
import com.landavex.Support.ItemOffsetDecoration;

import java.util.ArrayList;
import java.util.List;

public class Gift_card_all_fragment extends Fragment {

    protected Context mContext;
    private View fragView;
    /**
     * Rebuilt on every onCreateView, so no entries carry over from an earlier view.
     */
    private List<String> list = new ArrayList<>();
    private Adapter_all_gift_card adapterAllGiftCard;
    @BindView(R.id.rec_list_all_gift_card)
    RecyclerView recListAllGiftCard;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.scroll_view_one_card)
    NestedScrollView scrollViewOneCard;
    @BindView(R.id.scroll_view_all_card)
    NestedScrollView scrollViewAllCard;
    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (fragView == null) {
            fragView = inflater.inflate(R.layout.gift_card_all_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);

        mContext = fragView.getContext();

        // Back works on the panels first: with the grid visible it leaves through the activity,
        // otherwise it hides the single card and shows the grid again.
        imgBack.setOnClickListener(view -> {
            if (scrollViewAllCard.getVisibility() == View.VISIBLE) {
                ((Container_after_login_acivity) mContext).onBackPressed();
            } else {
                scrollViewOneCard.setVisibility(View.GONE);
                scrollViewAllCard.setVisibility(View.VISIBLE);
            }
        });
        linWallet.setOnClickListener(view -> {
            Points_history_fragment points_history_fragment = new Points_history_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(points_history_fragment);
        });

        // Twelve entries are added below, all empty strings.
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
        list.add("");
        list.add("");
        list.add("");

        // Two columns; nested scrolling is turned off so the enclosing NestedScrollView does the
        // scrolling.
        GridLayoutManager gridLayoutManagerSchedule = new GridLayoutManager(mContext, 2);
        recListAllGiftCard.setLayoutManager(gridLayoutManagerSchedule);
        recListAllGiftCard.setNestedScrollingEnabled(false);

        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        // Because fragView is reused, onCreateView can run again on the same RecyclerView; this
        // check stops a second offset decoration from being added and doubling the spacing.
        if(recListAllGiftCard.getItemDecorationCount() == 0){
            recListAllGiftCard.addItemDecoration(itemOffsetDecoration);
        }

        adapterAllGiftCard = new Adapter_all_gift_card(mContext, list, this);
        recListAllGiftCard.setAdapter(adapterAllGiftCard);
        adapterAllGiftCard.notifyDataSetChanged();


        return fragView;
    }

    /**
     * position is not used; only the two panels' visibility changes.
     */
    public void ShowOneCard(int position) {
        scrollViewOneCard.setVisibility(View.VISIBLE);
        scrollViewAllCard.setVisibility(View.GONE);
    }
}
