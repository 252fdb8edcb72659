/*
 * Runs a cash-back shopping screen. It loads featured shops and a filtered, sorted list of
 * percentage offers through ShopRequestsRx, then binds them to RecyclerViews, spinners and a
 * wallet label. onCreateView inflates the layout once, binds the views and wires the listeners;
 * onResume then checks the token and loads both lists when either is empty. Changes to the
 * category spinner, the sort spinner, the filter panel's apply button or a top-category chip all
 * go through PercentageOffersRequest, which first sets methodCallback so that a deferred callback
 * reloads only the offers. The fragment also implements two adapter listener interfaces, through
 * which selections come back from the filter and chip lists.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Adapters.All_shops_adapter;
import com.landavex.Shop_and_earn_cash_back.Adapters.Featured_shops_adapter;
import com.landavex.Shop_and_earn_cash_back.Adapters.Filter_list_adapter;
import com.landavex.Shop_and_earn_cash_back.Adapters.Flex_box_adapter;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.Advertiser;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.FeaturedShopsModel;
import com.landavex.Shop_and_earn_cash_back.Models.Model;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.FiltersOption;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.LegacyCategory;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.PercentageOffersModels;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.SortedOffer;
import com.landavex.Shop_and_earn_cash_back.Models.TopLegacyCategories;
import com.landavex.Shop_and_earn_cash_back.Requests.ShopRequestsRx;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Models.DropDownItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class Shop_and_earn_cashback_fragment extends Fragment implements Filter_list_adapter.EventListener, Flex_box_adapter.EventListener {
    @BindView(R.id.rec_list_filters)
    RecyclerView mRecyclerView;
    /**
     * Cached across onCreateView calls so the layout is inflated only once; later calls rebind
     * ButterKnife and the listeners to the same view tree.
     */
    private View fragmentView;
    private Context mContext;
    private Filter_list_adapter mAdapter;
    @BindView(R.id.drop_down_more_categories)
    Spinner sp_categories;
    @BindView(R.id.drop_down_sort)
    Spinner sp_sort;
    @BindView(R.id.drop_down_filter)
    Spinner sp_filter;
    @BindView(R.id.rec_list_all_shops)
    RecyclerView rec_list_all_shops;
    @BindView(R.id.lin_wallet)
    LinearLayout lin_wallet;
    @BindView(R.id.rec_list_items)
    RecyclerView rec_list_Featured_shops;
    @BindView(R.id.tv_show_all_survey)
    TextView tv_show_all_surveys;
    @BindView(R.id.tv_head_name)
    TextView tv_head_name_featured_shop;
    @BindView(R.id.btn_filtering)
    Button btn_filtering;
    @BindView(R.id.rrr)
    TextView tv_chooser_filter;
    @BindView(R.id.btn_how_it_work)
    Button btn_how_it_work;
    @BindView(R.id.img_my_account)
    ImageView img_my_account;
    @BindView(R.id.rec_list_categories)
    RecyclerView rec_list_categories;
    @BindView(R.id.lin_filter_data)
    LinearLayout lin_filter_data;
    @BindView(R.id.tv_cashback)
    TextView tv_cash_back;
    @BindView(R.id.tv_wallet_value)
    TextView tv_wallet_value;
    @BindView(R.id.head_back_item)
    LinearLayout lin_head_back;
    @BindView(R.id.lin_parent)
    LinearLayout lin_parent;
    @BindView(R.id.fr_image_head)
    FrameLayout fr_image_head;
    Animation animation;

    //Filters
    private List<DropDownItem> listMoreCategories = new ArrayList<>();
    /**
     * SetParams puts a "Sort" header at index 0. Its text equals the default sortParams, so
     * GetPercentageOffers sends an empty sort when the header is chosen.
     */
    private List<DropDownItem> listSortParams = new ArrayList<>();

    //Models Lists
    private List<Advertiser> listAdvertisers = new ArrayList<>();
    /**
     * Each offers response replaces this reference rather than filling the list in place, and
     * entries with quantity 0 are removed before display.
     */
    private List<SortedOffer> listSortedOffers = new ArrayList<>();
    List<TopLegacyCategories> listTopCategories = new ArrayList<>();

    //Adapters
    private Featured_shops_adapter featuredShopsAdapter;
    private All_shops_adapter allShopsAdapter;
    private Flex_box_adapter flexboxAdapter;
    private Adapter_spinner_country_codes adapterFilter;
    private Adapter_spinner_country_codes adapterMoreCategories;
    private Adapter_spinner_country_codes adapterSort;

    //Lists
    private List<String> arrayList;
    private boolean isExp = true;
    /**
     * Chooses what callbackInterface replays: "GetFeaturedShops" reloads both lists and
     * "GetPercentageOffers" reloads only the offers. onResume and PercentageOffersRequest set it
     * just before each token check.
     */
    private String methodCallback = "GetFeaturedShops";
    private String advertiserId = "";
    /**
     * percentageType and isMultipleLeadsOnly are cleared and refilled by every setFiltersData
     * call, and they go out with the next offers request.
     */
    private String percentageType = "";
    private String isMultipleLeadsOnly = "";
    private String sortParams = "Sort";
    /**
     * Category id for the offers query; the header value "0" is rewritten to an empty string
     * before sending.
     */
    private String legacyCategory = "";
    /**
     * Android spinners report their initial selection when laid out. The first onItemSelected
     * event only flips these flags from 0 to 1 and starts no request, so only later picks reload
     * offers. The flags are never reset.
     */
    private int checkSort = 0;
    private int checkCategory = 0;
    /**
     * The chosen category index, reapplied to sp_categories after each offers response. Index 0,
     * the header, is not reapplied.
     */
    private int globalSelectedPositionCategories = 0;
    private List<Model> mModelList = new ArrayList<>();
    /**
     * True while the filter panel is open. tv_chooser_filter only opens the panel and
     * btn_filtering only closes it, so toggle runs once for each change of state.
     */
    private boolean isUp = false;

    /**
     * Reads methodCallback when it runs, so it replays the request that was set last, not the one
     * current when the lambda was created.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "GetFeaturedShops":
                GetFeaturedShops(mContext);
                GetPercentageOffers(mContext);
                break;
            case "GetPercentageOffers":
                GetPercentageOffers(mContext);
                break;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        methodCallback = "GetFeaturedShops";
        // When the token is reported expired, nothing loads here and loading is left to
        // callbackInterface if it is invoked. Otherwise both lists are fetched when either is
        // empty, and the loader is hidden directly when both already hold data.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (isExp) {
        } else {
            // Either list being empty triggers both calls. For example, zero featured advertisers,
            // or offers that were all filtered out, cause a full reload on every resume.
            if (listAdvertisers.size() == 0 || listSortedOffers.size() == 0) {
                GetFeaturedShops(mContext);
                GetPercentageOffers(mContext);
            } else {
                ((Container_after_login_acivity) mContext).HideLoader();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.shop_and_earn_cashback_fragment, container, false);
        }

        // Attach Butterknife fragment
        ButterKnife.bind(this, fragmentView);
        // The view's context is cast to Container_after_login_acivity throughout, so the fragment
        // expects to be hosted by that activity.
        mContext = fragmentView.getContext();

        ((Container_after_login_acivity) mContext).ShowLoader();
        tv_head_name_featured_shop.setText("Featured Shops");

        // Flexbox manager
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);

        rec_list_categories.setLayoutManager(manager);

        //Wallet
        lin_wallet.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Points_history_fragment());
        });

        //How it works
        btn_how_it_work.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://support.example/hc/en-us/articles/shop-cash-back-how-it-works"))));

        //Account
        img_my_account.setOnClickListener(view -> ((Container_after_login_acivity) mContext).replaceFragment(new Menu_profile_fragment()));

        //Filter spinner adapter
        adapterFilter = new Adapter_spinner_country_codes(mContext, listMoreCategories);
        // sp_filter is built over listMoreCategories, the same list that SetParams clears and
        // refills for the category spinner.
        sp_filter.setAdapter(adapterFilter);

        // Filters list
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        //  seeAll Component
        tv_show_all_surveys.setOnClickListener(view -> {
            // Opens the full featured list, passing the flag "1" and the title as fragment
            // arguments.
            Bundle bundle = new Bundle();
            bundle.putString("isFeatured", "1");
            bundle.putString("name_category", "Featured Shops");
            Show_all_one_shop_fragment show_all_one_shop_fragment = new Show_all_one_shop_fragment();
            show_all_one_shop_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(show_all_one_shop_fragment);
        });

        //Filters
        tv_chooser_filter.setOnClickListener(view -> {
            // Opens the panel only if it is closed; repeated taps while it is open do nothing.
            if (!isUp) {
                toggle();
                isUp = true;
            }
        });

        // Applying closes the panel and sends an offers request using the percentageType and
        // isMultipleLeadsOnly values last set by setFiltersData.
        btn_filtering.setOnClickListener(view -> {
            if (isUp) {
                toggle();
                isUp = false;
                PercentageOffersRequest();

            }
        });

        //Category
        sp_categories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (checkCategory == 0) {
                    checkCategory = 1;
                } else {
                    // The position is saved before the size check so it can be restored after the
                    // reply. The id at that position becomes legacyCategory; picking the header at
                    // 0 gives "0", which is sent as empty, meaning all categories.
                    globalSelectedPositionCategories = position;
                    if (listMoreCategories.size() > 0) {
                        legacyCategory = listMoreCategories.get(position).getValue();
                        PercentageOffersRequest();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //Sort
        sp_sort.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (checkSort == 0) {
                    checkSort = 1;
                } else {
                    if (listSortParams.size() > 0) {
                        // Sort uses the item's text, not its value, because SetParams stores sort
                        // names as text with an empty value.
                        sortParams = listSortParams.get(position).getText();
                        PercentageOffersRequest();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //List
        rec_list_all_shops.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        rec_list_Featured_shops.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        return fragmentView;
    }

    /**
     * Sets methodCallback before the token check so that a deferred refresh reloads only the
     * offers.
     */
    private void PercentageOffersRequest() {
        methodCallback = "GetPercentageOffers";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (isExp) {
        } else {
            GetPercentageOffers(mContext);
        }
    }

    // Shows or hides the filter panel with an animation
    private void toggle() {
        // Runs a 500 ms translate that ends at the panel's resting position. The visibility set
        // afterwards reads isUp before the caller flips it, so false shows the panel and true
        // hides it.
        TranslateAnimation animate;
        animate = new TranslateAnimation(
                0,                 // fromXDelta
                0,                 // toXDelta
                lin_filter_data.getWidth(), // fromYDelta
                0);                // toYDelta
        animate.setDuration(500);
        animate.setFillAfter(true);
        lin_filter_data.startAnimation(animate);
        lin_filter_data.setVisibility((!isUp ? View.VISIBLE : View.GONE));
    }

    // Featured shops API call
    private void GetFeaturedShops(Context mContext) {
        ShopRequestsRx.GetFeaturedShops(mContext).subscribe(new Observer<FeaturedShopsModel>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FeaturedShopsModel model) {
                try {
                    // A response is accepted when it has no messages or reports ok; otherwise its
                    // messages are shown. Any exception while binding, such as missing data, only
                    // shows a toast.
                    if (model.getMessageBagArray().size() == 0 || model.getOk()) {
                        listAdvertisers.clear();
                        listAdvertisers = model.getData().getAdvertisers();
                        featuredShopsAdapter = new Featured_shops_adapter(mContext, listAdvertisers);
                        rec_list_Featured_shops.setAdapter(featuredShopsAdapter);
                        featuredShopsAdapter.notifyDataSetChanged();
                        // String.valueOf wraps size + ")", so with 12 advertisers the label reads
                        // "Show All (12)".
                        tv_show_all_surveys.setText("Show All (" + String.valueOf(listAdvertisers.size() + ")"));
                        // The featured header row is hidden when there are no advertisers and
                        // shown again when there are.
                        if (listAdvertisers.size() == 0) {
                            lin_head_back.setVisibility(View.GONE);
                        } else {
                            lin_head_back.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Support_class.ShowErrorMessage(mContext, model.getMessageBagArray());
                    }
                } catch (Exception e) {
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                Log.i("GetFeaturedShops", "" + String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //  Sorted Offers
    private void GetPercentageOffers(Context mContext) {

        // The header values are mapped to empty strings, so "0" and "Sort" mean no filter. The
        // fields themselves are overwritten, so later calls already see empty strings.
        if (legacyCategory.equalsIgnoreCase("0")) {
            legacyCategory = "";
        }

        if (sortParams.equalsIgnoreCase("Sort")) {
            sortParams = "";
        }

        ShopRequestsRx.GetPercentageOffers(mContext, advertiserId, percentageType, isMultipleLeadsOnly, sortParams, legacyCategory).subscribe(new Observer<PercentageOffersModels>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(PercentageOffersModels models) {

                // Uses the same acceptance rule as the featured shops: no messages, or ok.
                if (models.getMessageBagArray().size() == 0 || models.getOk()) {
                    listSortedOffers.clear();
                    listSortedOffers = models.getData().getSortedOffers();

                    // Removes quantity-0 offers in place; i-- re-examines the index the next
                    // element shifted into. Quantities [0,0,5] remove index 0 twice and leave [5].
                    for (int i = 0; i < listSortedOffers.size(); i++) {
                        if (listSortedOffers.get(i).getQuantity() == 0) {
                            listSortedOffers.remove(i);
                            i--;
                        }
                    }

                    allShopsAdapter = new All_shops_adapter(mContext, listSortedOffers);
                    rec_list_all_shops.setAdapter(allShopsAdapter);

                    // Reapplies the saved category index after each response so the spinner keeps
                    // showing the choice; index 0 is skipped.
                    if (globalSelectedPositionCategories != 0) {
                        sp_categories.setSelection(globalSelectedPositionCategories);
                    }

                    //Top categories
                    SetFlexBoxAdapter(models);

                    try {
                        // Spinners, filters and the wallet value are built only while all of these
                        // lists are still empty. After that, later responses do not refresh them.
                        if (mModelList.size() == 0 && listMoreCategories.size() == 0 && listSortParams.size() == 0) {
                            SetParams(models);
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Support_class.ShowErrorMessage(mContext, models.getMessageBagArray());
                }
                ((Container_after_login_acivity) mContext).HideLoader();
            }

            // Unlike the featured-shops error path, this one hides the loader as well as showing a
            // toast.
            @Override
            public void onError(Throwable e) {
                ((Container_after_login_acivity) mContext).HideLoader();
                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                Log.i("GetFeaturedShops", "" + String.valueOf(e.getMessage()));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Inserts a label chip with id "0" at the front of the response's own top-category list, then
     * binds it. The fragment is passed as listener so chip clicks come back through its interface
     * methods.
     */
    private void SetFlexBoxAdapter(PercentageOffersModels models) {
        List<TopLegacyCategories> topLegacyCategories = models.getData().getTopLegacyCategories();

        TopLegacyCategories model = new TopLegacyCategories();
        model.setId("0");
        model.setName("Top Categories:");
        topLegacyCategories.add(0, model);
        flexboxAdapter = new Flex_box_adapter(mContext, topLegacyCategories, this);
        rec_list_categories.setAdapter(flexboxAdapter);
    }

    /**
     * Builds the category, sort and filter options and the wallet value. Each list is rebuilt only
     * when the response has entries, with a header prepended at index 0, so spinner position i
     * maps to server item i-1. Any exception here only shows a toast.
     */
    private void SetParams(PercentageOffersModels models) {
        try {
            //MoreCategory

            List<LegacyCategory> legacyCategories = models.getData().getLegacyCategories();
            listMoreCategories.clear();
            if (legacyCategories.size() > 0) {
                for (LegacyCategory category : legacyCategories) {
                    listMoreCategories.add(new DropDownItem(category.getId(), category.getName(), ""));
                }
                // The header carries value "0", which GetPercentageOffers turns into an empty
                // category.
                listMoreCategories.add(0, new DropDownItem("0", "More Categories", ""));
                adapterMoreCategories = new Adapter_spinner_country_codes(mContext, listMoreCategories);
                sp_categories.setAdapter(adapterMoreCategories);
            }


            //Sort
            listSortParams.clear();
            // This local list shadows the sortParams field, which stays untouched here.
            List<String> sortParams = models.getData().getSortParams();
            if (sortParams.size() > 0) {
                for (String model : sortParams) {
                    listSortParams.add(new DropDownItem("", model, ""));
                }
                listSortParams.add(0, new DropDownItem("0", "Sort", ""));
                adapterSort = new Adapter_spinner_country_codes(mContext, listSortParams);
                sp_sort.setAdapter(adapterSort);
            }

            //Filters
            mModelList.clear();
            List<FiltersOption> filtersOptions = models.getData().getFiltersOptions();
            if (filtersOptions.size() > 0) {
                // Flattens each filter group's options into one list of Model(name, id, group
                // name). For example, a "percentageType" group with two options yields two rows
                // tagged "percentageType"; setFiltersData matches on that tag.
                mModelList = new ArrayList<>();
                for (int i = 0; i < filtersOptions.size(); i++) {
                    for (int j = 0; j < filtersOptions.get(i).getOptions().size(); j++) {
                        mModelList.add(new Model(filtersOptions.get(i).getOptions().get(j).getName(), filtersOptions.get(i).getOptions().get(j).getId(), filtersOptions.get(i).getFilterName()));
                    }
                }
                mAdapter = new Filter_list_adapter(mModelList, this);
                mRecyclerView.setAdapter(mAdapter);
            }

            //Wallet
            tv_wallet_value.setText(String.valueOf(models.getData().getWallet().getAmount()));
        } catch (Exception e) {
            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void setFiltersData(List<Model> list) {
        // Rebuilds both filter values from scratch from the selected rows; when a group has
        // several selected rows, the last one wins. The label joins the texts: "Cash" and "Fixed"
        // give ", Cash, Fixed", and substring(1) drops the first comma. With nothing selected it
        // reads "Filter". No request is sent from here.
        String str = "";
        percentageType = "";
        isMultipleLeadsOnly = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                str = str + ", " + list.get(i).getText();
                if (list.get(i).getFilterName().equalsIgnoreCase("percentageType")) {
                    percentageType = list.get(i).getId();
                } else if (list.get(i).getFilterName().equalsIgnoreCase("isMultipleLeadsOnly")) {
                    isMultipleLeadsOnly = list.get(i).getId();
                }
            }
        }
        if (str.length() == 0) {
            tv_chooser_filter.setText("Filter");
        } else {
            String s = str.substring(1);
            tv_chooser_filter.setText(s);
        }
    }

    @Override
    public void setSpinnerCategory(String id) {
        // Selects the first category whose value matches the id and requests offers. An unknown
        // id, or a call before SetParams has filled the list, does nothing.
        for (int i = 0; i < listMoreCategories.size(); i++) {
            if (listMoreCategories.get(i).getValue().equalsIgnoreCase(id)) {
                ((Container_after_login_acivity) mContext).ShowLoader();
                sp_categories.setSelection(i);
                globalSelectedPositionCategories = i;
                legacyCategory = listMoreCategories.get(i).getValue();
                PercentageOffersRequest();
                break;
            }
        }
    }
}
