/*
 * Loads one shop's deals and shows them in a two-column grid, with the shop name in the header and
 * the wallet amount beside it. onCreateView inflates the layout only once and reuses it, shows the
 * host activity's loader, and reads the featured flag and shop id from the arguments. It then
 * calls GetShopByID unless Support_class.isTokenExpired reports expiry. callbackInterface, which
 * is passed to that check, can re-run the request named in methodCallback. The request's
 * Disposable goes into shopDisposable so onDestroyView can cancel a pending load and hide the
 * loader. Every context cast assumes the host is Container_after_login_acivity.
 */
package com.landavex.Shop_and_earn_cash_back.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landavex.Container_after_login_acivity;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Adapters.Flex_box_adapter;
import com.landavex.Shop_and_earn_cash_back.Adapters.One_shop_info_adapter;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.FeaturedShopByIDModel;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.Offer;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.SortedOffer;
import com.landavex.Shop_and_earn_cash_back.Models.Model;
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

public class All_deals_one_shop_fragment extends Fragment {

    /**
     * Kept across view re-creations, so the layout is inflated only on the first onCreateView;
     * later calls rebind and reconfigure the same view.
     */
    private View fragmentView;
    /**
     * Taken from the inflated view and cast to Container_after_login_acivity for the loader,
     * navigation and back handling, so another host activity would throw ClassCastException.
     */
    private Context mContext;
    @BindView(R.id.rec_list_categories) RecyclerView recListCategories;
    @BindView(R.id.rec_list_shops) RecyclerView recListShops;
    @BindView(R.id.drop_down_more_categories) Spinner spCategories;
    @BindView(R.id.drop_down_sort) Spinner spSort;
    @BindView(R.id.drop_down_filter) Spinner spFilter;
    @BindView(R.id.img_my_account) ImageView imgMyAccount;
    @BindView(R.id.tv_wallet_value) TextView tvWalletValue;
    @BindView(R.id.tv_head) TextView tvHead;
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.rrr) TextView tvChooserFilter;
    @BindView(R.id.rec_list_filters) RecyclerView mRecyclerView;
    @BindView(R.id.lin_filter_data) LinearLayout linFilterData;
    @BindView(R.id.btn_filtering) Button btnFiltering;
    @BindView(R.id.card_filters) CardView cardFilters;
    @BindView(R.id.tv_no_categories) TextView tvNoCategories;
    private Adapter_spinner_country_codes adapterSort,adapterMoreCategories;
    private List<String> arrayList = new ArrayList<>();
    private List<DropDownItem> listMoreCategories= new ArrayList<>();
    private List<Model> mModelList = new ArrayList<>();
    private Flex_box_adapter flexboxAdapter;
    /**
     * Defaults to "0" and is passed unchanged to One_shop_info_adapter; becomes null if the
     * arguments exist but lack the "isFeatured" key.
     */
    private String isFeatured = "0";
    private List<DropDownItem> listSortParams = new ArrayList<>();
    private boolean isExp= true;
    /**
     * Selects which request callbackInterface repeats; only "GetShopByID" has a case, so any other
     * value makes the callback do nothing.
     */
    private String methodCallback = "GetShopByID";
    private String shopID = "";
    /**
     * Set in onSubscribe and checked in onDestroyView; null until the first request subscribes.
     */
    private Disposable shopDisposable;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.all_deals_one_shop_fragment, container, false);
        }
        // Rebinding is needed on every call because the binding fields are reassigned to the views
        // of fragmentView.
        ButterKnife.bind(this, fragmentView);
        mContext = fragmentView.getContext();
        ((Container_after_login_acivity)mContext).ShowLoader();

        // Null arguments throw here and are ignored, which keeps isFeatured "0" and shopID empty;
        // a missing key instead yields null.
        try {
            isFeatured = getArguments().getString("isFeatured");
            shopID = getArguments().getString("shop_id");
        }catch (Exception ignored){}

        imgMyAccount.setOnClickListener(view -> ((Container_after_login_acivity)mContext).replaceFragment(new Menu_profile_fragment()));

        imgBack.setOnClickListener(view -> ((Container_after_login_acivity)mContext).onBackPressed());

        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 2);
        recListShops.setLayoutManager(mLayoutManager);
        recListShops.setNestedScrollingEnabled(false);

        ItemOffsetDecoration itemDecoration =
                new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        // Because fragmentView is reused, the RecyclerView may already carry the decoration;
        // adding it again would stack the item offsets on every return to this screen.
        if (recListShops.getItemDecorationCount() == 0) {
            recListShops.addItemDecoration(itemDecoration);
        }

        // The callback is passed so that the expired-token path can still reach GetShopByID
        // through callbackInterface.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        methodCallback = "GetShopByID";
        if (!isExp) {
            GetShopByID(mContext,shopID);

        }

        return fragmentView;
    }

    /**
     * Subscribes to ShopRequestsRx.GetPercentageOffersByID and fills the header, grid and wallet
     * from the single result in onNext. Failures inside onNext are shown as a toast, while stream
     * errors hide the loader and show a toast.
     */
    private void GetShopByID(Context context,String shopID) {
        ShopRequestsRx.GetPercentageOffersByID(context,shopID).
                subscribe(new Observer<FeaturedShopByIDModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        shopDisposable = d;
                    }

                    @Override
                    public void onNext(FeaturedShopByIDModel pojo) {
                        try {
                            // Both conditions must hold: for example, ok=false with an empty
                            // message bag falls through to the else branch and is treated as data.
                            if (pojo.getMessageBagArray().size()!=0 && !pojo.getOk()){
                                Support_class.ShowErrorMessage(context, pojo.getMessageBagArray());
                            }else {
                                // Only the first sorted-offer group is shown. An empty group list
                                // or a null field throws, and the catch below reports it, so the
                                // header and wallet stay unchanged.
                                List<Offer> offerList = ((SortedOffer) pojo.getData().getSortedOffers().get(0)).getOffers();
                                // With zero offers the header and grid keep their previous
                                // content, but the wallet amount below is still updated.
                                if (offerList.size()>0){
                                    String shopName = pojo.getData().getAdvertiser().getName();

                                    String head = "All "+shopName+" Deals";
                                    tvHead.setText(head);

                                    One_shop_info_adapter shopCategoriesAdapter =
                                            new One_shop_info_adapter(context, offerList, shopName, isFeatured);
                                    recListShops.setAdapter(shopCategoriesAdapter);
                                }

                                tvWalletValue.setText(String.valueOf(pojo.getData().getWallet().getAmount()));
                            }

                        }catch (Exception e){
                            // The loader is not hidden here; onComplete still hides it after
                            // onNext returns.
                            Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                            Log.i("GetFeaturedShops", String.valueOf(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((Container_after_login_acivity)context).HideLoader();
                        Toast.makeText(context, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("GetFeaturedShops", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onComplete() { ((Container_after_login_acivity)context).HideLoader(); }
                });
    }

    @Override
    public void onDestroyView() {
        // Dispose only a live request: after dispose neither onError nor onComplete will run, so
        // the loader is hidden here to avoid leaving it shown.
        if (shopDisposable != null && !shopDisposable.isDisposed()) {
            shopDisposable.dispose();
            ((Container_after_login_acivity)mContext).HideLoader();
        }
        super.onDestroyView();
    }

    /**
     * Re-runs the request named by methodCallback with the current mContext and shopID.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback){
            case "GetShopByID":
                GetShopByID(mContext,shopID);
                break;

        }
    };

}
