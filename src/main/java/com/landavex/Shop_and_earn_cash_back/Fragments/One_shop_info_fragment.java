/*
 * Shows one shop's details and its offers. On each resume it checks the login token, then requests
 * the shop by ID and fills the header image, shop name, description and a horizontal offer list
 * from the reply. The fragment arguments supply the shop ID and featured flag. The reply supplies
 * the category name, which the Show All link forwards along with them. The request's Disposable is
 * kept so that pausing cancels it, and a token-refresh callback reruns the request.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Adapters.One_shop_info_adapter;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.FeaturedShopByIDModel;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.SortedOffer;
import com.landavex.Shop_and_earn_cash_back.Requests.ShopRequestsRx;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;
import com.safedk.android.utils.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class One_shop_info_fragment extends Fragment {
    @BindView(R.id.rec_list_items)
    RecyclerView recListAllDeals;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_how_it_work)
    Button btnHowItWork;
    @BindView(R.id.tv_show_all_survey)
    TextView tvShowAll;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_head_text)
    TextView tvHeadText;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.btn_cashback)
    Button btnCashBack;


    /**
     * Taken from the inflated view and cast to Container_after_login_acivity for the loader,
     * navigation and back handling, so the host activity must be that class or a
     * ClassCastException follows.
     */
    private Context mContext;
    /**
     * Kept across onCreateView calls, so the layout is inflated once and the same view tree is
     * returned when the fragment's view is recreated.
     */
    private View fragmentView;
    /**
     * The defaults for shopID and isFeatured stay in effect when the fragment arguments are
     * missing.
     */
    private String shopID = "";
    /**
     * Selects which request callbackInterface reruns; onResume resets it to "ShopID" before the
     * token check.
     */
    private String methodCallback = "ShopID";
    private boolean isExp = true;
    private String isFeatured = "0";
    private String nameCategory = "";
    /**
     * Set in onSubscribe and disposed in onPause, so a reply arriving after pause is not delivered
     * to the views.
     */
    private Disposable shopDisposable;

    @Override
    public void onPause() {
        super.onPause();
        // Null until the first request has subscribed.
        if (shopDisposable != null) {
            shopDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        methodCallback = "ShopID";
        // When the token is expired, no request is made here; it is left to callbackInterface.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            GetShopByID(mContext, shopID);
        }
    }

    // Re-runs the pending request once the token has been refreshed
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "ShopID":
                GetShopByID(mContext, shopID);
                break;
            case "GetPercentageOffers":
                break;
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.one_shop_info_fragment, container, false);
        }
        // Binding runs on every call because a reused fragmentView may be returned again.
        ButterKnife.bind(this, fragmentView);
        mContext = fragmentView.getContext();
        ((Container_after_login_acivity) mContext).ShowLoader();
        // If getArguments() is null, the NullPointerException is caught and both defaults stay.
        // getString can also return null without throwing, which sets the field to null.
        try{
            shopID = getArguments().getString("shop_id");
            isFeatured = getArguments().getString("isFeatured");
        }catch (Exception e){
            // missing arguments: keep the defaults
        }
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());
        btnHowItWork.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://help-center.example/hc/en-us/articles/8984491184916-Shop-Cash-Back-How-It-Works"));
            safedkStartActivity(this, intent);
        });

        recListAllDeals.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recListAllDeals.setNestedScrollingEnabled(false);
        // nameCategory is still empty unless a reply with at least one offer has arrived.
        tvShowAll.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("isFeatured", isFeatured);
            bundle.putString("shop_id", shopID);
            bundle.putString("name_category", nameCategory);
            Fragment fragment = new All_deals_one_shop_fragment();
            fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(fragment);
        });

        return fragmentView;
    }


    private void GetShopByID(Context mContext, String shopID) {
        // Views are filled in onNext, and the loader shown in onCreateView is hidden only in
        // onError or onComplete.
        ShopRequestsRx.GetPercentageOffersByID(mContext, shopID).subscribe(new Observer<FeaturedShopByIDModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                shopDisposable = d;
            }

            @Override
            public void onNext(FeaturedShopByIDModel data) {
                try {
                    // Data is shown when the message bag is empty or the ok flag is true;
                    // otherwise the bag's messages are shown as an error.
                    if (data.getMessageBagArray().size() == 0 || data.getOk()) {
                        // Only the offers of the first sorted group are used; an empty group list
                        // throws here and falls to the catch below.
                        List offerList = ((SortedOffer) data.getData().getSortedOffers().get(0)).getOffers();
                        if (offerList.size() > 0) {
                            // For example, three offers from advertiser "Books" give "Show All
                            // (3)" and "All Books Deals".
                            tvShowAll.setText("Show All (" + String.valueOf(offerList.size()) + ")");
                            nameCategory = data.getData().getAdvertiser().getName();
                            String headTex = "All " + nameCategory + " Deals";
                            tvHeadName.setText(headTex);
                            One_shop_info_adapter Adapter = new One_shop_info_adapter(mContext, offerList, nameCategory, isFeatured);
                            recListAllDeals.setAdapter(Adapter);
                        }
                        // Runs even when the offer list is empty, so the brand image, name and
                        // description still appear.
                        Glide.with(mContext).load(data.getData().getAdvertiser().getBrandImageUrl()).into(imgHead);
                        String shopName = "Shop " + data.getData().getAdvertiser().getName();
                        tvShopName.setText(shopName);
                        tvDesc.setText(data.getData().getAdvertiser().getBrandDescription());
                    } else {
                        Support_class.ShowErrorMessage(mContext, data.getMessageBagArray());
                    }
                } catch (Exception e) {
                    // A failed parse shows a toast but does not hide the loader here.
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    Log.i("GetFeaturedShops", String.valueOf(e.getMessage()));
                }
            }

            // A failed request hides the loader and shows a generic toast; the views keep whatever
            // they showed before.
            @Override
            public void onError(Throwable e) {
                ((Container_after_login_acivity) mContext).HideLoader();
                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                Log.i("GetFeaturedShops", String.valueOf(e.getMessage()));

            }

            @Override
            public void onComplete() {
                ((Container_after_login_acivity) mContext).HideLoader();
            }
        });
    }

    // Logs the call and starts the activity, ignoring a null intent
    public static void safedkStartActivity(One_shop_info_fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Shop_and_earn_cash_back/Fragments/One_shop_info_fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored rather than passed to startActivity.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }
}
