/*
 * Shows one shop listing in a two-column grid, either featured advertisers or percentage offers
 * depending on the "isFeatured" argument. onCreateView binds the views and wires the spinners, the
 * filter panel and the buttons, then runs the matching request unless the token check reports
 * expiry. The token callback dispatches on the shared methodCallback string, so that string names
 * the pending request before each check. For offers, the first successful response fills the
 * category, sort and filter lists. Later spinner picks, category chips and the Filter button
 * change the shared query strings and re-request through PercentageOffersRequest.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.landavex.Container_after_login_acivity;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Adapters.Featured_shops_adapter;
import com.landavex.Shop_and_earn_cash_back.Adapters.Filter_list_adapter;
import com.landavex.Shop_and_earn_cash_back.Adapters.Flex_box_adapter;
import com.landavex.Shop_and_earn_cash_back.Adapters.One_list_shop_adapter;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.Advertiser;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.FeaturedShopsModel;
import com.landavex.Shop_and_earn_cash_back.Models.Model;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.FiltersOption;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.LegacyCategory;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.Offer;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.Option;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.PercentageOffersModels;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.SortedOffer;
import com.landavex.Shop_and_earn_cash_back.Models.TopLegacyCategories;
import com.landavex.Shop_and_earn_cash_back.Requests.ShopRequestsRx;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.ItemOffsetDecoration;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Models.DropDownItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the event listener for both the filter list adapter and the flexbox adapter; their
 * callbacks are the two overrides at the end.
 */
public class Show_all_one_shop_fragment extends Fragment implements Filter_list_adapter.EventListener, Flex_box_adapter.EventListener {
    private Context mContext;
    private List<String> arrayList = new ArrayList<>();
    /**
     * Index 0 is the "More Categories" placeholder with value "0", so spinner position i maps
     * directly to listMoreCategories.get(i).
     */
    private List<DropDownItem> listMoreCategories = new ArrayList<>();
    private Adapter_spinner_country_codes adapterMoreCategories;
    private Adapter_spinner_country_codes adapterSort;
    private Adapter_spinner_country_codes adapterFilter;
    @BindView(R.id.rec_list_categories)
    RecyclerView recListCategories;
    @BindView(R.id.rec_list_shops)
    RecyclerView recListShops;
    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;
    @BindView(R.id.drop_down_more_categories)
    Spinner spCategories;
    @BindView(R.id.drop_down_filter)
    Spinner spFilter;
    @BindView(R.id.drop_down_sort)
    Spinner spSort;
    @BindView(R.id.btn_filtering)
    Button btnFiltering;
    @BindView(R.id.rrr)
    TextView tvChooserFilter;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.lin_filter_data)
    LinearLayout linFilterData;
    @BindView(R.id.card_filters)
    CardView cardFilters;
    @BindView(R.id.tv_no_categories)
    TextView tvNoCategories;
    private View fragmentView;
    private One_list_shop_adapter allShopsAdapter;
    private Flex_box_adapter flexboxAdapter;
    private One_list_shop_adapter showAllOneShopAdapter;
    private boolean isUp = false;
    /**
     * Only "1", compared without case, selects the featured-shops request; any other value takes
     * the percentage-offers path.
     */
    private String isFeatured = "0";
    private Featured_shops_adapter featuredShopsAdapter;
    private List<DropDownItem> listSortParams = new ArrayList<>();
    private List<Advertiser> listAdvertisers = new ArrayList<>();
    private boolean isExp = true;
    /**
     * Names the request that callbackInterface reruns and must equal one of its case labels.
     */
    private String methodCallback = "GetFeaturedShops";
    /**
     * These five strings are the query sent by GetPercentageOffers and persist across requests;
     * the placeholders "0" for category and "Sort" for sort are turned into "" before sending.
     */
    private String advertiserId = "";
    private String percentageType = "";
    private String isMultipleLeadsOnly = "";
    private String sortParams = "Sort";
    private String legacyCategory = "";
    @BindView(R.id.tv_wallet_value)
    TextView tvWalletValue;
    private String headName = "";
    /**
     * A Spinner reports a selection when it is first laid out, so the first onItemSelected call
     * only sets the flag to 1, and later calls trigger requests.
     */
    private int checkSort = 0, checkCategory = 0;
    private int globalSelectedPositionCategories = 0;
    /**
     * Flattened filter options shown in mRecyclerView; setFiltersData reads the selected ones.
     */
    private List<Model> mModelList = new ArrayList<>();
    private Filter_list_adapter mAdapter;
    @BindView(R.id.rec_list_filters)
    RecyclerView mRecyclerView;
    /**
     * Runs whichever request methodCallback names when it is invoked; an unmatched value does
     * nothing.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "GetFeaturedShops":
                GetFeaturedShops(mContext);
                break;
            case "GetPercentageOffers":
                GetPercentageOffers(mContext);
                break;
        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in a field and reused on later onCreateView calls, while
        // ButterKnife.bind runs every time to refill the fields.
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.show_all_one_shop_fragment, container, false);
        }
        ButterKnife.bind(this, fragmentView);
        mContext = fragmentView.getContext();
        ((Container_after_login_acivity) mContext).ShowLoader();
        // If getArguments() is null the exception is swallowed, isFeatured stays "0" and the
        // header text is left unchanged.
        try {
            isFeatured = getArguments().getString("isFeatured");
            headName = getArguments().getString("name_category");
            tvHeadName.setText(headName);
        } catch (Exception e) {
        }
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        recListCategories.setLayoutManager(layoutManager);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // On the first creation mAdapter is still null, so the filter list stays empty until
        // SetParams installs an adapter.
        mRecyclerView.setAdapter(mAdapter);

        // isUp records whether the filter panel is open; the chooser text only opens it, and the
        // Filter button only closes it.
        tvChooserFilter.setOnClickListener(view -> {
            if (!isUp) {
                toggle();
                isUp = true;
            }
        });
        btnFiltering.setOnClickListener(view -> {
            if (isUp) {
                toggle();
                isUp = false;
                // Closing the panel applies the filters that setFiltersData stored earlier, since
                // setFiltersData itself sends nothing.
                PercentageOffersRequest();
            }
        });
        imgMyAccount.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Menu_profile_fragment());
        });
        spCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (checkCategory == 0) {
                    checkCategory = 1;
                } else {
                    // Position 0 is the placeholder, so it clears the category; any other position
                    // takes the id stored as that item's value.
                    globalSelectedPositionCategories = i;
                    if (i == 0)
                        legacyCategory = "";
                    else {
                        if (listMoreCategories.size() > 0)
                            legacyCategory = listMoreCategories.get(i).getValue();
                    }
                    PercentageOffersRequest();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spSort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (checkSort == 0) {
                    checkSort = 1;
                } else {
                    // The sort value is the item's display text; position 0 gives "Sort", which
                    // GetPercentageOffers sends as "".
                    sortParams = listSortParams.get(i).getText();
                    PercentageOffersRequest();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Both the featured adapter and the offers adapter share this two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        recListShops.setLayoutManager(gridLayoutManager);
        recListShops.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        // Because the view can be reused, this check stops a second decoration from stacking extra
        // offsets on each onCreateView.
        if (recListShops.getItemDecorationCount() == 0) {
            recListShops.addItemDecoration(itemDecoration);
        }

        // The request runs directly only when the token is not expired; callbackInterface reads
        // methodCallback when it runs, and that field is assigned just below.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (isFeatured.equalsIgnoreCase("1")) {
            methodCallback = "GetFeaturedShops";
            if (!isExp)
                GetFeaturedShops(mContext);
        } else {
            methodCallback = "GetPercentageOffers";
            // The argument seeds the percentage filter until setFiltersData overwrites it.
            percentageType = getArguments().getString("percentageType");
            cardFilters.setVisibility(View.VISIBLE);
            if (!isExp)
                GetPercentageOffers(mContext);
        }
        return fragmentView;
    }

    private void PercentageOffersRequest() {
        // Set before the token check so the callback reruns the offers request and not the
        // featured one.
        methodCallback = "GetPercentageOffers";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp)
            GetPercentageOffers(mContext);
    }


    private void toggle() {
        // The panel slides vertically from an offset equal to its own width back to 0 over 500 ms,
        // and fillAfter keeps it at the end position.
        TranslateAnimation animate = new TranslateAnimation(0, 0, linFilterData.getWidth(), 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        linFilterData.startAnimation(animate);
        // Callers flip isUp only after toggle, so the old value decides: false means the panel is
        // opening and becomes VISIBLE, true means it closes to GONE.
        linFilterData.setVisibility(isUp ? View.GONE : View.VISIBLE);
    }

    private void GetFeaturedShops(Context mContext) {
        ShopRequestsRx.GetFeaturedShops(mContext).subscribe(new Observer<FeaturedShopsModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FeaturedShopsModel value) {
                FeaturedShopsModel model = value;
                try {
                    // A response counts as success when the message bag is empty or the ok flag is
                    // true; otherwise its messages are shown.
                    if (value.getMessageBagArray().size() == 0 || value.getOk()) {
                        listAdvertisers.clear();
                        listAdvertisers = model.getData().getAdvertisers();
                        featuredShopsAdapter = new Featured_shops_adapter(mContext, listAdvertisers);
                        recListShops.setAdapter(featuredShopsAdapter);
                        featuredShopsAdapter.notifyDataSetChanged();
                        // Both request paths refresh the wallet amount from their own response.
                        tvWalletValue.setText(String.valueOf(model.getData().getWallet().getAmount()));
                    } else {
                        Support_class.ShowErrorMessage(mContext, model.getMessageBagArray());
                    }
                } catch (Exception e) {
                    // A missing part of the response lands here; onComplete still hides the loader
                    // afterwards.
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    Log.i("GetFeaturedShops", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onError(Throwable e) {
                ((Container_after_login_acivity) mContext).HideLoader();
                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                Log.i("GetFeaturedShops", String.valueOf(e.getMessage()));
            }

            // This request hides the loader in onComplete or onError.
            @Override
            public void onComplete() {
                ((Container_after_login_acivity) mContext).HideLoader();
            }
        });
    }

    private void GetPercentageOffers(Context mContext) {
        // Turns the placeholder values into "", so a reset category or sort adds no value to the
        // request.
        if (legacyCategory.equalsIgnoreCase("0"))
            legacyCategory = "";
        if (sortParams.equalsIgnoreCase("Sort"))
            sortParams = "";
        ShopRequestsRx.GetPercentageOffers(mContext, advertiserId, percentageType, isMultipleLeadsOnly,
                sortParams, legacyCategory)
                .subscribe(new Observer<PercentageOffersModels>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PercentageOffersModels value) {
                        if (value.getMessageBagArray().size() == 0 || value.getOk()) {
                            try {
                                // Spinners and the filter list are rebuilt from a response only
                                // while all three lists are still empty. After that,
                                // responses change only the shop grid, wallet value and top
                                // categories.
                                if (mModelList.size() == 0 && listMoreCategories.size() == 0 && listSortParams.size() == 0)
                                    SetParams(value);
                                // Only the first sorted-offer group is shown; an empty group list
                                // throws and falls into the catch, which swaps the grid for the
                                // "no categories" text.
                                List<Offer> listOffers = value.getData().getSortedOffers().get(0).getOffers();
                                // An empty offer list changes nothing, so the grid and wallet keep
                                // what the previous response showed.
                                if (listOffers.size() > 0) {
                                    recListShops.setVisibility(View.VISIBLE);
                                    tvNoCategories.setVisibility(View.GONE);
                                    allShopsAdapter = new One_list_shop_adapter(mContext, listOffers, value.getData().getSortedOffers().get(0).getOfferType().getName());
                                    recListShops.setAdapter(allShopsAdapter);
                                    allShopsAdapter.notifyDataSetChanged();
                                    tvWalletValue.setText(String.valueOf(value.getData().getWallet().getAmount()));
                                    // The top-category chips are rebuilt from every response that
                                    // has offers.
                                    SetFlexBoxAdapter(value);
                                }
                            } catch (Exception e) {
                                recListShops.setVisibility(View.GONE);
                                tvNoCategories.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Support_class.ShowErrorMessage(mContext, value.getMessageBagArray());
                        }
                        ((Container_after_login_acivity) mContext).HideLoader();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((Container_after_login_acivity) mContext).HideLoader();
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("GetFeaturedShops", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void SetFlexBoxAdapter(@NonNull PercentageOffersModels models) {
        // Puts a "Top Categories:" header at index 0 of the response's own list, using id "0", the
        // same value as the category spinner's placeholder.
        List<TopLegacyCategories> topLegacyCategories = models.getData().getTopLegacyCategories();
        TopLegacyCategories categories = new TopLegacyCategories();
        categories.setId("0");
        categories.setName("Top Categories:");
        topLegacyCategories.add(0, categories);
        flexboxAdapter = new Flex_box_adapter(mContext, topLegacyCategories, this);
        recListCategories.setAdapter(flexboxAdapter);
    }

    private void SetParams(@NonNull PercentageOffersModels models) {
        try {
            List<LegacyCategory> legacyCategories = models.getData().getLegacyCategories();
            // Each list is cleared and rebuilt with its placeholder at position 0, so spinner
            // positions line up with list indexes.
            listMoreCategories.clear();
            if (legacyCategories.size() > 0) {
                for (LegacyCategory legacyCategory : legacyCategories) {
                    listMoreCategories.add(new DropDownItem(legacyCategory.getId(), legacyCategory.getName(), ""));
                }
                listMoreCategories.add(0, new DropDownItem("0", "More Categories", ""));
                adapterMoreCategories = new Adapter_spinner_country_codes(mContext, listMoreCategories);
                spCategories.setAdapter(adapterMoreCategories);
            }
            listSortParams.clear();
            List<String> sortParams = models.getData().getSortParams();
            if (sortParams.size() > 0) {
                // Sort items carry only display text, which the sort spinner later sends as
                // sortParams.
                for (String param : sortParams) listSortParams.add(new DropDownItem("", param, ""));
                listSortParams.add(0, new DropDownItem("", "Sort", ""));
                adapterSort = new Adapter_spinner_country_codes(mContext, listSortParams);
                spSort.setAdapter(adapterSort);
            }
            mModelList.clear();
            List<FiltersOption> optionList = models.getData().getFiltersOptions();
            if (optionList.size() > 0) {
                // Every option of every filter group becomes one Model tagged with its group's
                // filter name, so groups of 3 and 2 options give 5 rows.
                mModelList = new ArrayList<>();
                for (int i = 0; i < optionList.size(); i++) {
                    for (int j = 0; j < optionList.get(i).getOptions().size(); j++) {
                        mModelList.add(new Model(optionList.get(i).getOptions().get(j).getName(),
                                optionList.get(i).getOptions().get(j).getId(),
                                optionList.get(i).getFilterName()));
                    }
                }
                // Passing this lets the adapter report selections back through setFiltersData.
                mAdapter = new Filter_list_adapter(mModelList, this);
                mRecyclerView.setAdapter(mAdapter);
            }
            // Any failure in the steps above skips the rest, including this wallet update, and
            // shows a toast instead.
            tvWalletValue.setText(String.valueOf(models.getData().getWallet().getAmount()));
        } catch (Exception e) {
            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
            Log.i("SetParams", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void setFiltersData(List<Model> mModel) {
        String s = "";
        percentageType = "";
        isMultipleLeadsOnly = "";
        for (int i = 0; i < mModel.size(); i++)
            if (mModel.get(i).isSelected()) {
                s += ", " + mModel.get(i).getText();
                if (mModel.get(i).getFilterName().equalsIgnoreCase("percentageType"))
                    percentageType = mModel.get(i).getId();
                else if (mModel.get(i).getFilterName().equalsIgnoreCase("isMultipleLeadsOnly"))
                    isMultipleLeadsOnly = mModel.get(i).getId();
            }
        if (s.length() == 0)
            tvChooserFilter.setText("Filter");
        else {
            // With selections "A" and "B", s is ", A, B", and substring(1) removes only the first
            // comma, giving " A, B" with a leading space.
            String str = s.substring(1);
            tvChooserFilter.setText(str);
        }
    }

    @Override
    public void setSpinnerCategory(String legacyCategory) {
            // The first spinner item whose value matches selects that position, shows the loader
            // and re-requests; with no match, nothing happens.
            for (int i = 0; i < listMoreCategories.size(); i++) {
                if (listMoreCategories.get(i).getValue().equalsIgnoreCase(legacyCategory)) {
                    spCategories.setSelection(i);
                    globalSelectedPositionCategories = i;
                    this.legacyCategory = listMoreCategories.get(i).getValue();
                    ((Container_after_login_acivity) mContext).ShowLoader();
                    PercentageOffersRequest();
                    break;
                }
            }
    }
}
