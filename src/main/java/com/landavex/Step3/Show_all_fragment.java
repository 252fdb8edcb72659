/*
 * Shows one offer category as a three-column grid loaded from the server. For featured and survey
 * categories it adds a second grid of high-pay surveys, built from several group requests.
 * onCreateView reads the category and an optional offer id from the arguments, wires the views and
 * runs a token check; when the check returns false it calls GetAllOffers and, for those
 * categories, GetRequestUrls. The same check gets callbackInterface, which replays the calls that
 * methodCallback names. GetRequestUrls loads the group URLs, and MakeRequests starts one
 * MultiRequestHighPayRequest per group; their responses fill listOffer (the visible grid) and
 * listOfferTempGlobal (a queue that Load more drains). Once every group has answered, the queue is
 * sorted by group index and MakeAddRequest sends the collected campaign ids, while the filter
 * dialog sets the search, target-system and sort fields that GetAllOffers sends.
 */
package com.landavex.Step3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step3.Adapters.Adapter_all_items_one_list;
import com.landavex.Step3.Adapters.Adapter_events_in_dialog;
import com.landavex.Step3.Adapters.Adapter_high_pay_survey_show_all_fragment;
import com.landavex.Step3.Adapters.Adapter_show_all;
import com.landavex.Step3.Adapters.Adapter_sorting_dialog_list;
import com.landavex.Step3.AllOffersNewEarnPageModel.AllOffersModelsNewEarnPage;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;
import com.landavex.Step3.Model_group_urls.ApiUserSurveysGroupsForMainPage;
import com.landavex.Step3.Model_group_urls.ModelGroupUrlsClass;
import com.landavex.Step3.Models_high_pay_surveys.Offer;
import com.landavex.Step3.Models_high_pay_surveys_campain_ids_for_request.HighPaySurvey;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.ItemOffsetDecoration;
import com.landavex.Support.OnClickItemHighPaySurvey;
import com.landavex.Support.OnItemClick;
import com.landavex.Support.OnItemClickAdapterAllItem;
import com.landavex.Support.RX_requests;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Confirm_your_phone_fragment;
import com.landavex.Verify_your_account.Models.DropDownItem;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife binds the views below in onCreateView on every call, including when the cached
 * fragView is reused.
 */
public class Show_all_fragment extends Fragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_get_started)
    TextView tvGetStarted;
    @BindView(R.id.lin_started_guide)
    LinearLayout linStartedGuide;
    @BindView(R.id.rec_list_all_category)
    RecyclerView recListShowAll;
    /**
     * Loader frame bound from the layout; the loader calls in this class go through the hosting
     * activity instead.
     */
    @BindView(R.id.fr_preloader_mobile_offer)
    FrameLayout frLoader;
    @BindView(R.id.lin_filter)
    LinearLayout linFilterFragmentOpen;
    @BindView(R.id.drop_down_sorting)
    Spinner dropDownSorting;
    /**
     * Load more button, made visible by the one-second timer after a group response and hidden
     * once the queue is empty.
     */
    @BindView(R.id.lin_load_more)
    LinearLayout linLoadMore;
    /**
     * Placeholder animation started in onCreateView and stopped when the timer after a group
     * response finishes, or directly in GetHighPaySurveyNew.
     */
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Survey grid container, shown only for featured and survey categories.
     */
    @BindView(R.id.fr_container_high_pay_survey)
    FrameLayout frContainerHighPaySurvey;
    @BindView(R.id.rec_list_all_high_pay_survey)
    RecyclerView recListHighPaySurvey;
    @BindView(R.id.tv_name_category)
    TextView tvNameCategory;
    /**
     * Second filter entry point, shown only for categories without the survey grid; both entry
     * points open the same dialog.
     */
    @BindView(R.id.lin_filter_add)
    LinearLayout linFilterAdd;
    @BindView(R.id.lin_participate)
    LinearLayout linParticipate;
    @BindView(R.id.fr_sort)
    FrameLayout frSort;
    @BindView(R.id.lin_nothing_found)
    LinearLayout linNothingFound;

    /**
     * Taken from the inflated view and cast to Container_after_login_acivity for the loader and
     * navigation calls, so the fragment has to be hosted by that activity.
     */
    private Context mContext;
    /**
     * Inflated only on the first onCreateView; later calls reuse the same view tree, so the survey
     * decorations added there are guarded against stacking.
     */
    private View fragView;
    /**
     * Read by callbackInterface when it runs, so the last assignment decides what a token refresh
     * replays; the survey requests overwrite the value that onCreateView set.
     */
    private String methodCallback = "GetHighPaySurvey";
    /**
     * Result of the latest token check; true stops the direct request calls that follow it.
     */
    private boolean isExp = true;
    private String categoryName = "";
    private List<DropDownItem> listCodes = new ArrayList<>();
    private Adapter_spinner_country_codes adapter;
    private String selectedValueDropDown = "";

    /**
     * Backing list of the survey grid adapter; it starts with at most six offers and grows by up
     * to nine per Load more tap.
     */
    private List<Offer> listOffer = new ArrayList<>();
    /**
     * Offers of the latest survey response; each response replaces the reference.
     */
    private List<Offer> listOfferTemp = new ArrayList<>();
    /**
     * Queue of survey offers not shown yet; Load more takes offers from its head, so its order is
     * the display order.
     */
    private List<Offer> listOfferTempGlobal = new ArrayList<>();
    /**
     * Recreated on every successful group response over listOffer, then set on the survey grid.
     */
    private Adapter_high_pay_survey_show_all_fragment adapterHighPaySurveys;
    private Adapter_high_pay_survey_show_all_fragment adapterHighPaySurveyShowAllFragment;
    /**
     * Cancelled in onPause when it holds a timer.
     */
    private CountDownTimer updateSurveyTimer = null;
    private int previousPosition = 0;
    private String idOffer = "";
    private Adapter_show_all adapterShowAll;
    private boolean isFirstLoadGetAllOffers = true;

    private boolean isLoadMore = false;
    /**
     * Sort options for the filter dialog, copied only from the first successful offers response;
     * until then the dialog's sort list is empty.
     */
    private List<String> sortList = new ArrayList<>();
    private Adapter_sorting_dialog_list adapterSortingDialogList;
    private Adapter_all_items_one_list adapterAllItemsOneList;
    /**
     * Offers of the main grid, replaced by each offers response; positions passed to the detail
     * dialog index into this list.
     */
    private List<com.landavex.Step3.AllOffersNewEarnPageModel.Offer> listSortedOffers = new ArrayList<>();
    /**
     * Replaced by the "category_id" argument; it becomes "" when the arguments exist but lack that
     * key, and keeps this default when there are no arguments.
     */
    private String categoryId = "Featured Offers";
    /**
     * Request parameters sent by GetAllOffers; the filter dialog changes targetedSystem,
     * searchString and sortOrder, and offset is reset to "0".
     */
    private String targetedSystem = "all";
    private String searchString = "";
    private String limit = "1000";
    private String offset = "0";
    private String isFeaturedOnly = "0";
    private String sortOrder = "";

    /**
     * Group descriptors from GetRequestUrls; each one's URL gets a survey request, and its list
     * index becomes the sort tag of that group's offers.
     */
    private List<ApiUserSurveysGroupsForMainPage> listRequestsUrls = new ArrayList<>();

    /**
     * Collects one "campaignIds[]=<id>&" entry per campaign id across all group responses of a
     * round, and MakeRequests empties it.
     */
    private JSONArray encodedCampaignIdsToRequestArray = new JSONArray();
    /**
     * Counts successful group responses in the current round; the sort and the follow-up request
     * run when it equals the number of groups, so a failed group response stops that step for the
     * round.
     */
    private int requestsCount = 0;

    /**
     * Target URL of MakeAddRequest, stored by GetRequestUrls.
     */
    private String apiUserSurveysAllUrl = "";

    /**
     * Handed to each token check in this class; it runs later with whatever methodCallback holds
     * at that moment.
     */
    CallbackInterface callbackInterface = () -> {
        // "GetHighPaySurvey" reloads the survey groups and the offers, "GetAllOffers" reloads the
        // offers and, for featured and survey categories, the survey groups; for any other value
        // the callback does nothing
        switch (methodCallback) {
            case "GetHighPaySurvey":

                GetRequestUrls();
                GetAllOffers();

                break;
            case "GetAllOffers":

                GetAllOffers();
                // contains matches any category id with "Featured" in it, while the two survey
                // names have to match in full, ignoring case.
                if (categoryId.contains("Featured") || categoryId.equalsIgnoreCase("Surveys") ||
                        categoryId.equalsIgnoreCase("Surveys Just For You")) {
                    GetRequestUrls();
                }

                break;
        }
    };

    /**
     * Stops the survey timer, if one is set, when the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (updateSurveyTimer != null) {
            updateSurveyTimer.cancel();
        }
    }

    private String sortBy = "Recommended";
    /**
     * isAndroid and isTv are selection flags held as strings, where non-empty means selected. With
     * these defaults (android only), the first Apply sets targetedSystem to "android".
     */
    private String isAndroid = "android";
    private String isTv = "";
    private String searchBy = "";
    /**
     * Label shown on the dialog's sort field; Clear All sets it back to the recommended string.
     */
    private String filteringBy = "Recommended";

    /**
     * Reads the arguments, sets which controls and title show for the category, wires the
     * listeners and grids, and starts the first requests unless the token check reports expiry.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only once keeps the view and its state when the fragment comes back from the
        // back stack.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.show_all_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        // The placeholder runs until the first survey response's timer or GetHighPaySurveyNew
        // stops it; categories without the survey grid keep it running inside the hidden
        // container.
        mShimmerViewContainer.startShimmerAnimation();
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            // The arguments bundle carries the category id and an optional offer id ("key") whose
            // detail dialog opens after the offers load.
            Bundle intent = this.getArguments();
            if (intent != null) {
                // With arguments present but no "category_id", categoryId becomes "" and fails
                // every category test below, so only the generic layout shows.
                categoryId = intent.getString("category_id", "");
                idOffer = intent.getString("key", "");
            }
        } catch (Exception e) {
        }
        // The survey grid and participate row appear for featured and survey categories; the
        // others get the extra filter entry instead.
        if (categoryId.contains("Featured Offers") || categoryId.equalsIgnoreCase("Surveys") ||
                categoryId.equalsIgnoreCase("Surveys Just For You")) {
            frContainerHighPaySurvey.setVisibility(View.VISIBLE);
            linParticipate.setVisibility(View.VISIBLE);
        } else {
            frContainerHighPaySurvey.setVisibility(View.GONE);
            linFilterAdd.setVisibility(View.VISIBLE);
        }

        // Only the exact "Surveys" id gets the longer title; every other id is shown as given.
        if (categoryId.equalsIgnoreCase("Surveys")) {
            tvNameCategory.setText("Surveys Just For You");
        } else {
            tvNameCategory.setText(categoryId);
        }

        // Runs after the title is set, so the title keeps the long name while the requests send
        // "Surveys", which the later category tests also accept.
        if (categoryId.equalsIgnoreCase("Surveys Just For You")) {
            categoryId = "Surveys";
            linParticipate.setVisibility(View.VISIBLE);
        }

        linFilterFragmentOpen.setOnClickListener(v -> {
            ShowFilter(mContext);
        });

        linFilterAdd.setOnClickListener(v -> {
            ShowFilter(mContext);
        });

        // Opens the getting-started article in an external browser.
        tvGetStarted.setOnClickListener(v -> {
            Intent browserFaqIntent = new Intent(Intent.ACTION_VIEW);
            browserFaqIntent.setData(Uri.parse("https://support.example/hc/en-us/articles/4408584746388-Getting-Started-Guide"));
            startActivity(browserFaqIntent);
        });

        // Back swaps this fragment for Step3_start_activity through the host activity, not the
        // back stack.
        imgBack.setOnClickListener(v -> {
            Step3_start_activity home_fragment = new Step3_start_activity();
            ((Container_after_login_acivity) mContext).replaceFragment(home_fragment);
        });

        // Three-column grid for the main offers; nested scrolling is off so the outer container
        // does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recListShowAll.setLayoutManager(layoutManager);
        recListShowAll.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        // The cached view keeps its decorations, so adding one on every onCreateView would stack
        // the offsets; the check adds it only once.
        if (recListShowAll.getItemDecorationCount() == 0) {
            recListShowAll.addItemDecoration(itemDecoration);
        }

        GridLayoutManager layoutManagerHighPaySurveys = new GridLayoutManager(mContext, 3);
        recListHighPaySurvey.setLayoutManager(layoutManagerHighPaySurveys);
        recListHighPaySurvey.setNestedScrollingEnabled(false);

        // Same spacing and same once-only guard for the survey grid.
        ItemOffsetDecoration itemDecoration2 = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        if (recListHighPaySurvey.getItemDecorationCount() == 0) {
            recListHighPaySurvey.addItemDecoration(itemDecoration2);
        }


        // Moves up to nine offers from the head of the queue into the visible list. Example with
        // 20 queued: the first tap shows 9 (11 left), the second shows 9 (2 left), and the third
        // moves 2 and then hides the button.
        linLoadMore.setOnClickListener(v -> {

            // Each pass takes index 0 and removes it, keeping the queue order.
            for (int i = 0; i < 9; i++) {
                if (listOfferTempGlobal.size() != 0) {
                    listOffer.add(listOfferTempGlobal.get(0));
                    listOfferTempGlobal.remove(0);
                } else {
                    // Runs for each pass after the queue empties, so a short final batch hides the
                    // button here.
                    linLoadMore.setVisibility(View.GONE);
                    Log.i("listOfferTemp","listOffer --- " + String.valueOf(listOfferTemp.size()));
                }
            }
            // Covers the case where the loop empties the queue exactly on its last pass, so no
            // empty pass ran.
            if (listOfferTempGlobal.size() == 0) {
                linLoadMore.setVisibility(View.GONE);
            }
            adapterHighPaySurveys.notifyDataSetChanged();
        });

        // Set before the token check so that a refresh triggered by it replays the offers and, for
        // survey categories, the group requests.
        methodCallback = "GetAllOffers";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            GetAllOffers();
            if (categoryId.contains("Featured") || categoryId.equalsIgnoreCase("Surveys") ||
                    categoryId.equalsIgnoreCase("Surveys Just For You")) {
                GetRequestUrls();
            }
        }

        return fragView;
    }

    /**
     * Resets the round state (counter, visible list, queue, campaign ids) and then starts one
     * survey request per group URL, tagging each with its list index; nothing happens when the
     * group list is empty.
     */
    private void MakeRequests() {
        if (listRequestsUrls.size() != 0) {
            requestsCount = 0;
            listOffer.clear();
            listOfferTempGlobal.clear();
            encodedCampaignIdsToRequestArray = new JSONArray();
            if (adapterHighPaySurveys != null) {
                // Tells the grid that its list was emptied, so it does not keep drawing cleared
                // rows.
                adapterHighPaySurveys.notifyDataSetChanged();
            }
            for (int i = 0; i < listRequestsUrls.size(); i++) {
                MultiRequestHighPayRequest(listRequestsUrls.get(i).getUrl(), i);
            }
        }
    }

    /**
     * Requests the category's offers with the current filter fields, rebuilds the main grid from
     * the response, and may open the detail dialog for an offer id passed in the arguments.
     */
    private void GetAllOffers() {
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            RX_requests.GetAllOffersRX(mContext, categoryId, targetedSystem, searchString, limit, offset, isFeaturedOnly, sortOrder).subscribe(new Observer<AllOffersModelsNewEarnPage>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(AllOffersModelsNewEarnPage allOffersModels) {
                    // The body is used only when the status is "ok", ignoring case; any other
                    // status goes to the error branch below.
                    if (allOffersModels.getDetails().getStatus().equalsIgnoreCase("ok")) {
                        if (sortList.isEmpty()) {
                            sortList = allOffersModels.getData().getAllowedSortList();
                        }
                        listSortedOffers = allOffersModels.getData().getSortedOffers().getOffers();
                        // offset stays "0" because each response replaces the whole list. Apply
                        // also resets it to "0" before a filtered request
                        offset = "0";

                        // A new adapter per response, set on the grid; taps open the detail dialog
                        // with the tapped offer's index.
                        adapterAllItemsOneList = new Adapter_all_items_one_list(mContext, listSortedOffers, new OnItemClickAdapterAllItem() {
                            @Override
                            public void onItemClick(com.landavex.Step3.AllOffersNewEarnPageModel.Offer offerNew, int position) {
                                DialogShowInfoOneOffer(mContext, offerNew, position);
                            }
                        });
                        recListShowAll.setAdapter(adapterAllItemsOneList);
                        adapterAllItemsOneList.notifyDataSetChanged();

                        try {
                            // Opens the detail dialog for each offer whose id, as a string, equals
                            // the "key" argument, then clears idOffer so later reloads do not
                            // reopen it; exceptions in this step are swallowed.
                            if (!idOffer.equalsIgnoreCase("")) {

                                for (com.landavex.Step3.AllOffersNewEarnPageModel.Offer offer :
                                        listSortedOffers) {
                                    if (String.valueOf(offer.getOfferId()).equalsIgnoreCase(idOffer)) {

                                        int position = listSortedOffers.indexOf(offer);
                                        DialogShowInfoOneOffer(mContext, offer, position);
                                    }
                                }
                                idOffer = "";

                            }
                        } catch (Exception e) {
                        }

                        ((Container_after_login_acivity) mContext).HidePreloader();
                        ((Container_after_login_acivity) mContext).HideLoader();

                    } else {
                        ((Container_after_login_acivity) mContext).HideLoader();
                        // Response code 424 replaces this fragment with the phone confirmation
                        // screen and sets "isNeedToForceVerification" to true in shared
                        // preferences; other codes only hide the loader.
                        int code = allOffersModels.getCode();
                        if (code == 424) {
                            ((Container_after_login_acivity) mContext).replaceFragment(new Confirm_your_phone_fragment());

                            mContext.getSharedPreferences("loot_up",
                                    Context.MODE_PRIVATE).edit().putBoolean("isNeedToForceVerification", true).apply();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Transport or parsing errors show a generic toast and hide the loader,
                    // leaving the grid as it was.
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    Log.i("errorClassName", String.valueOf(e.getMessage()));
                    ((Container_after_login_acivity) mContext).HideLoader();
                }

                @Override
                public void onComplete() {
                }
            });

        } catch (Exception e) {
            // Catches exceptions thrown while building or subscribing to the request, not those
            // that are delivered to onError.
            String errorClassName = String.valueOf(e.getMessage());
            Log.i("TAG", String.valueOf(e));
            Log.i("RefreshToken", "Class name --- GetAllOffers response error all global" + e);

        }
    }

    /**
     * Loads the survey group URLs and the URL for the follow-up request, then starts a round of
     * group requests when at least one group is returned.
     */
    private void GetRequestUrls() {
        ((Container_after_login_acivity) mContext).ShowLoader();
        // From here on a token refresh replays the group URLs and the offers.
        methodCallback = "GetHighPaySurvey";
        try {
            RX_requests.GetUrlsListRX(mContext, "0").subscribe(new Observer<ModelGroupUrlsClass>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ModelGroupUrlsClass modelGroupUrlsClass) {
                    if (modelGroupUrlsClass.getDetails().getStatus().equalsIgnoreCase("ok")) {
                        // Replaces the group list, so requestsCount is compared against the new
                        // group count in the round that follows.
                        listRequestsUrls = modelGroupUrlsClass.getData().getApiUserSurveysGroups();
                        apiUserSurveysAllUrl = modelGroupUrlsClass.getData().getApiUserSurveysAllUrl().getUrl();
                        Log.i("listOfferTemp","allUrls size --- " + String.valueOf(listRequestsUrls.size()));
                            if (listRequestsUrls.size() > 0) {

                                MakeRequests();
                            }
                        ((Container_after_login_acivity) mContext).HideLoader();
                    } else {
                        ((Container_after_login_acivity) mContext).HideLoader();
                        // A non-ok status shows the server message; a message containing "Token
                        // has expired" runs the token check again with the shared callback.
                        String mess = modelGroupUrlsClass.getDetails().getMessage();
                        Toast.makeText(mContext, mess, Toast.LENGTH_LONG).show();
                        Support_class.SetClassName("GetHighPaySurvey");
                        if (mess.contains("Token has expired")) {
                            Support_class.isTokenExpired(mContext, callbackInterface);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    ((Container_after_login_acivity) mContext).HideLoader();
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Sends one group's survey request. On success it tags the offers with requestNumber, fills
     * the visible list up to six, queues the rest, and collects campaign ids. After the last group
     * it sorts the queue and sends MakeAddRequest.
     */
    private void MultiRequestHighPayRequest(String newUrl, int requestNumber) {
        ((Container_after_login_acivity) mContext).ShowLoader();
        methodCallback = "GetHighPaySurvey";
        try {
            RX_requests.MultiRequestHighPayRequestRX(mContext, "0", newUrl).subscribe(new Observer<HighPaySurvey>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HighPaySurvey highPaySurvey) {
                    if (highPaySurvey.getDetails().getStatus().equalsIgnoreCase("ok")) {
                        // Only successful responses count, so the completion step below runs only
                        // if every group of the round succeeds.
                        requestsCount++;

                        listOfferTemp = highPaySurvey.getData().getHighPaySurveys().getOffers();

                        for (int i = 0; i < listOfferTemp.size(); i++) {
                            // each offer is tagged with the index of the group request it came
                            // from, and the queue is sorted by this tag later. The tag is a
                            // string, and the sort compares it as a number
                            listOfferTemp.get(i).setSortNumber(String.valueOf(requestNumber));
                        }

                        // Fills the visible list up to six offers, and each offer after that goes
                        // to the queue. Example: a first response of 4 shows all 4, and a second
                        // of 5 shows 2 more and queues 3.
                        if (listOffer.size() == 0 || listOffer.size() < 6) {
                            for (int i = 0; i < listOfferTemp.size(); i++) {
                                if (listOffer.size() < 6) {
                                    listOffer.add(listOfferTemp.get(i));
                                } else {
                                    listOfferTempGlobal.add(listOfferTemp.get(i));
                                }
                            }
                        } else {
                            // Once six are visible, a whole response is queued; this branch needs
                            // an adapter from an earlier response in the same round.
                            listOfferTempGlobal.addAll(listOfferTemp);
                            adapterHighPaySurveys.notifyDataSetChanged();
                        }

                        // Each campaign id becomes a query fragment that MakeAddRequest sends
                        // after the round.
                        if (highPaySurvey.getData().getEncodedCampaignIdsToRequest().size() != 0) {
                            for (int i = 0; i < highPaySurvey.getData().getEncodedCampaignIdsToRequest().size(); i++) {
                                encodedCampaignIdsToRequestArray
                                        .put("campaignIds[]=" + highPaySurvey.getData().getEncodedCampaignIdsToRequest().get(i) + "&");
                            }
                        }


                        // Sorting the queue by group index puts queued offers in group order,
                        // whatever order the responses arrived in. Collections.sort is stable, so
                        // each group keeps its own order. Example: tags [2,2,1] become [1,2,2];
                        // the first six visible offers stay in arrival order.
                        if (requestsCount == listRequestsUrls.size()) {
                            //sorting list by sort number
                            Collections.sort(listOfferTempGlobal, new Comparator<Offer>() {
                                @Override
                                public int compare(Offer o1, Offer o2) {
                                    return Integer.compare(Integer.parseInt(o1.getSortNumber()), Integer.parseInt(o2.getSortNumber()));
                                }
                            });

                            // The follow-up request is sent only when some group reported campaign
                            // ids.
                            if (encodedCampaignIdsToRequestArray.length() != 0) {
                                MakeAddRequest(encodedCampaignIdsToRequestArray, 0);
                            }
                        }

                        adapterHighPaySurveys = new Adapter_high_pay_survey_show_all_fragment(mContext, listOffer,
                                new OnClickItemHighPaySurvey() {
                                    @Override
                                    public void onClickItemHighPaySurvey(Offer highSurveyItem, int position) {

                                    }
                                });

                        recListHighPaySurvey.setAdapter(adapterHighPaySurveys);
                        // After one second the placeholder stops and Load more appears; each
                        // successful response starts its own timer.
                        new CountDownTimer(1000, 100) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                mShimmerViewContainer.stopShimmerAnimation();
                                mShimmerViewContainer.setVisibility(View.GONE);
                                linLoadMore.setVisibility(View.VISIBLE);
                            }
                        }.start();

                        ((Container_after_login_acivity) mContext).HideLoader();

                    } else {
                        ((Container_after_login_acivity) mContext).HideLoader();
                        String mess = highPaySurvey.getDetails().getMessage();
                        Toast.makeText(mContext, mess, Toast.LENGTH_LONG).show();
                        Support_class.SetClassName("GetHighPaySurvey");
                        if (mess.contains("Token has expired")) {
                            Support_class.isTokenExpired(mContext, callbackInterface);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    ((Container_after_login_acivity) mContext).HideLoader();
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Sends the collected campaign ids to apiUserSurveysAllUrl. Its offers are queued only when
     * nothing is visible yet; otherwise the response just refreshes the grid.
     */
    private void MakeAddRequest(JSONArray dataArray, int position) {
        methodCallback = "GetHighPaySurvey";
        try {
            RX_requests.MakeAddRequestRX(mContext, "0", dataArray, apiUserSurveysAllUrl).subscribe(new Observer<com.landavex.Step3.Models_high_pay_surveys.HighPaySurvey>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(com.landavex.Step3.Models_high_pay_surveys.HighPaySurvey highPaySurvey) {
                    if (highPaySurvey.getDetails().getStatus().equalsIgnoreCase("ok")) {

                        // Empties the previous response's list before taking this response's list.
                        listOfferTemp.clear();
                        listOfferTemp = highPaySurvey.getData().getHighPaySurveys().getOffers();

                        // With offers already visible the new offers are not added anywhere, and
                        // only the grid is notified.
                        if (listOffer.size() == 0) {
                            listOfferTempGlobal.addAll(listOfferTemp);
                        }

                        adapterHighPaySurveys.notifyDataSetChanged();

                        ((Container_after_login_acivity) mContext).HideLoader();

                    } else {
                        ((Container_after_login_acivity) mContext).HideLoader();
                        String mess = highPaySurvey.getDetails().getMessage();
                        Toast.makeText(mContext, mess, Toast.LENGTH_LONG).show();
                        Support_class.SetClassName("GetHighPaySurvey");
                        if (mess.contains("Token has expired")) {
                            Support_class.isTokenExpired(mContext, callbackInterface);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    ((Container_after_login_acivity) mContext).HideLoader();
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Single-request variant: fetches the surveys in one call, shows up to the first six, and
     * stops the placeholder at once without a timer or a queue.
     */
    private void GetHighPaySurveyNew() {
        ((Container_after_login_acivity) mContext).ShowLoader();
        methodCallback = "GetHighPaySurvey";
        try {
            RX_requests.GetHighPaySurveyRX(mContext, "0").subscribe(new Observer<com.landavex.Step3.Models_high_pay_surveys.HighPaySurvey>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(com.landavex.Step3.Models_high_pay_surveys.HighPaySurvey highPaySurvey) {
                    if (highPaySurvey.getDetails().getStatus().equalsIgnoreCase("ok")) {
                        listOfferTemp = highPaySurvey.getData().getHighPaySurveys().getOffers();

                        Log.i("listOfferTemp",String.valueOf(listOfferTemp.size()));

                        for (int i = 0; i < listOfferTemp.size(); i++) {
                            if (i < 6) {
                                // i < 6 caps additions at indices 0 to 5. Example: an empty list
                                // and a response of 10 add 6 offers; a response of 3 adds all 3.
                                if (listOffer.size() <= listOfferTemp.size()) {
                                    listOffer.add(listOfferTemp.get(i));
                                }
                            }
                        }


                        adapterHighPaySurveys = new Adapter_high_pay_survey_show_all_fragment(mContext, listOffer,
                                new OnClickItemHighPaySurvey() {
                                    @Override
                                    public void onClickItemHighPaySurvey(Offer highSurveyItem, int position) {

                                    }
                                });

                        recListHighPaySurvey.setAdapter(adapterHighPaySurveys);
                        mShimmerViewContainer.stopShimmerAnimation();
                        mShimmerViewContainer.setVisibility(View.GONE);
                        linLoadMore.setVisibility(View.VISIBLE);

                        ((Container_after_login_acivity) mContext).HideLoader();

                    } else {
                        ((Container_after_login_acivity) mContext).HideLoader();
                        String mess = highPaySurvey.getDetails().getMessage();
                        Toast.makeText(mContext, mess, Toast.LENGTH_LONG).show();
                        Support_class.SetClassName("GetHighPaySurvey");
                        if (mess.contains("Token has expired")) {
                            Support_class.isTokenExpired(mContext, callbackInterface);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    ((Container_after_login_acivity) mContext).HideLoader();
                }

                @Override
                public void onComplete() {

                }
            });

        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Builds the full-screen filter dialog without a dim background. The dialog is rebuilt on each
     * call, so its controls start from the fragment's stored filter fields.
     */
    private void ShowFilter(Context mContext) {
        Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.filter_fragment_layout);

        // Full-size window parameters, applied once the dialog is shown at the end of this method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        RecyclerView recListSorting = dialog.findViewById(R.id.rec_list_sorting);
        FrameLayout frSorting = dialog.findViewById(R.id.fr_sorting);
        ImageView imgBack = dialog.findViewById(R.id.img_back);
        TextView tvSortByDialogOpen = dialog.findViewById(R.id.tv_sort_by_dialog_open);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ImageView imgAndroid = dialog.findViewById(R.id.img_android);
        ImageView imgTv = dialog.findViewById(R.id.img_tv);
        Button btnApply = dialog.findViewById(R.id.btn_apply);
        EditText edtSearch = dialog.findViewById(R.id.edt_search);
        LinearLayout linClearAll = dialog.findViewById(R.id.lin_clear_all);


        imgBack.setOnClickListener(v -> {
            dialog.dismiss();

        });

        // Apply checks the search text, maps the system flags to targetedSystem, and reloads the
        // offers; the dialog closes only when the search is accepted.
        btnApply.setOnClickListener(v -> {

            offset = "0";

            searchBy = edtSearch.getText().toString();

            // The trimmed search must be empty or longer than four characters. "abc" is rejected
            // with a toast, while "abcde" or an empty field is accepted, and the untrimmed text is
            // what gets sent.
            if (searchBy.trim().length() != 0 && searchBy.trim().length() <= 4) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.more_than_four_char), Toast.LENGTH_LONG).show();
            } else {
                dialog.dismiss();
                // Both flags give "all", only the TV flag gives "desktop", and only Android gives
                // "android". The toggles keep at least one flag set, so one of these branches
                // applies.
                if (isTv.length() != 0 && isAndroid.length() != 0) {
                    targetedSystem = "all";
                } else if (isTv.length() != 0) {
                    targetedSystem = "desktop";
                } else if (isAndroid.length() != 0) {
                    targetedSystem = "android";
                }
                searchString = searchBy;

                // Set before the token check so that a refresh replays the offers request with the
                // new filters.
                methodCallback = "GetAllOffers";
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp) {
                    isLoadMore = false;
                    GetAllOffers();
                }
            }
        });

        // Shows the current sort label, since the dialog is rebuilt on each open.
        if (filteringBy.length() != 0) {
            tvSortByDialogOpen.setText(filteringBy);
        }

        // Highlights the icons of the systems that are currently selected; unselected icons keep
        // their layout color until toggled.
        if (isTv.length() != 0) {
            imgTv.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
        }
        if (isAndroid.length() != 0) {
            imgAndroid.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
        }

        // resets the dialog state, the sort and targetedSystem. Nothing is requested until Apply is
        // pressed, and Apply then sends the emptied search
        linClearAll.setOnClickListener(v -> {

            edtSearch.setText("");
            tvSortByDialogOpen.setText(mContext.getResources().getString(R.string.recomended_string));
            filteringBy = mContext.getResources().getString(R.string.recomended_string);
            sortOrder = "";
            targetedSystem = "all";
            // both systems are selected again, matching the highlighted icons
            isAndroid = "android";
            isTv = "desktop";
            imgAndroid.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            imgTv.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);

        });

        // Opens the sort panel inside the dialog; the close icon hides it.
        tvSortByDialogOpen.setOnClickListener(v -> {
            frSorting.setVisibility(View.VISIBLE);
        });

        imgClose.setOnClickListener(v -> {
            frSorting.setVisibility(View.GONE);
        });

        // a system can only be deselected while the other one stays selected
        imgAndroid.setOnClickListener(v -> {
            if (isAndroid.equalsIgnoreCase("")) {
                isAndroid = "android";
                imgAndroid.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            } else {
                if (!isTv.equalsIgnoreCase("")) {
                    isAndroid = "";
                    imgAndroid.setColorFilter(Color.parseColor("#C0C0C0"), PorterDuff.Mode.SRC_IN);
                }
            }
        });
        imgTv.setOnClickListener(v -> {
            if (isTv.equalsIgnoreCase("")) {
                isTv = "desktop";
                imgTv.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            } else {
                if (!isAndroid.equalsIgnoreCase("")) {
                    isTv = "";
                    imgTv.setColorFilter(Color.parseColor("#C0C0C0"), PorterDuff.Mode.SRC_IN);
                }
            }
        });

        // Lists sortList. Picking an option stores it as the label, sortOrder and sortBy and
        // closes the panel, and the choice takes effect only when Apply sends the request.
        LinearLayoutManager layoutSortingManager = new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false);
        recListSorting.setLayoutManager(layoutSortingManager);
        recListSorting.setNestedScrollingEnabled(false);
        adapterSortingDialogList = new Adapter_sorting_dialog_list(mContext, sortList, new OnItemClick() {
            @Override
            public void onItemClick(String itemData) {

                filteringBy = itemData;
                sortOrder = itemData;

                tvSortByDialogOpen.setText(itemData);
                sortBy = itemData;

                frSorting.setVisibility(View.GONE);
            }
        });
        recListSorting.setAdapter(adapterSortingDialogList);
        adapterSortingDialogList.notifyDataSetChanged();

        dialog.show();
        Window window = dialog.getWindow();
        window.setAttributes(lp);
    }

    /**
     * Fills a full-screen dialog for one main-grid offer (events, target systems, badge, texts,
     * image); OK posts the click and marks the offer's grid cell.
     */
    public void DialogShowInfoOneOffer(Context mContext, com.landavex.Step3.AllOffersNewEarnPageModel.Offer
            offer, int position) {
        Dialog dialog = new Dialog(mContext);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_show_info_one_offer);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        RecyclerView recListEvents = dialog.findViewById(R.id.rec_list_events);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        LinearLayout linTypeContainer = dialog.findViewById(R.id.lin_type_container);
        ImageView imgAndroid = dialog.findViewById(R.id.img_android);
        ImageView imgTv = dialog.findViewById(R.id.img_tv);
        ImageView imgImage = dialog.findViewById(R.id.img_image);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvTypeOffer = dialog.findViewById(R.id.tv_type_offer);
        TextView tvAward = dialog.findViewById(R.id.tv_award);
        TextView tvPoints = dialog.findViewById(R.id.tv_points);
        TextView tvText = dialog.findViewById(R.id.tv_text);
        TextView tvHotOffer = dialog.findViewById(R.id.tv_hot_offer);
        LinearLayout linEvents = dialog.findViewById(R.id.lin_events);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvPeopleCount = dialog.findViewById(R.id.tv_people_count);
        TextView tvCoast = dialog.findViewById(R.id.tv_coast);


        List<Event> events = offer.getEvents();

        // The events list is built only when the offer has events; otherwise its whole section is
        // hidden.
        if (!events.isEmpty()) {
            LinearLayoutManager layoutEventManager = new LinearLayoutManager(mContext, LinearLayout.VERTICAL, false);
            recListEvents.setLayoutManager(layoutEventManager);
            recListEvents.setNestedScrollingEnabled(false);
            Adapter_events_in_dialog adapterEvents = new Adapter_events_in_dialog(mContext, events);
            recListEvents.setAdapter(adapterEvents);
        } else {
            linEvents.setVisibility(View.GONE);
        }

        // Each icon shows only for its system, and the row that holds both is visible only when
        // both show, so an offer for one system hides that row too.
        List<String> targetDevices = offer.getTargetSystems();

        //Show/hide image
        if (targetDevices.contains("android")) {
            imgAndroid.setVisibility(View.VISIBLE);
        } else {
            imgAndroid.setVisibility(View.GONE);
        }

        //Show/hide image
        if (targetDevices.contains("desktop")) {
            imgTv.setVisibility(View.VISIBLE);
        } else {
            imgTv.setVisibility(View.GONE);
        }

        //Show/hide target containers
        if (imgAndroid.getVisibility() == View.VISIBLE && imgTv.getVisibility() == View.VISIBLE) {
            linTypeContainer.setVisibility(View.VISIBLE);
        } else {
            linTypeContainer.setVisibility(View.GONE);
        }

        // A non-empty badge label is shown on the color string the server sends, parsed with
        // Color.parseColor; an empty label hides the badge.
        if (!offer.getLandavexBadgeLabel().equalsIgnoreCase("")) {
            tvHotOffer.setVisibility(View.VISIBLE);
            tvHotOffer.setText(offer.getLandavexBadgeLabel());
            tvHotOffer.setBackgroundColor(Color.parseColor(offer.getLandavexBadgeColor()));
        } else {
            tvHotOffer.setVisibility(View.GONE);
        }

        tvTitle.setText(offer.getTitle());
        tvTypeOffer.setText(offer.getCategory().getName());
        // The award field shows the credit delay, and the points field and the OK button both show
        // the currency count.
        tvAward.setText(offer.getCreditDelay());
        tvPoints.setText(offer.getCurrencyCount());
        tvPoints.setTextColor(Color.parseColor("#4BB227"));
        tvText.setText(offer.getDescription());
        tvPeopleCount.setText(String.valueOf(offer.getLeadCount()));
        btnOk.setText(offer.getCurrencyCount());

        // Glide loads the offer image with corners rounded by 14 pixels.
        Glide.with(mContext)
                .load(offer.getImageUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(14)))
                .into(imgImage);

        // Marks the offer for reload and a tick, and redraws its cell at position in
        // adapterAllItemsOneList, so position has to index that adapter's current list; then it
        // posts the click.
        btnOk.setOnClickListener(v -> {

            offer.setIsNeedToReload(true);
            offer.setNeedToShowTick(true);
            adapterAllItemsOneList.notifyItemChanged(position);
            GetClickUrl(offer);
            dialog.dismiss();
        });

        imgClose.setOnClickListener(v -> {
            dialog.dismiss();
        });


        dialog.show();
        Window window = dialog.getWindow();
        window.setAttributes(lp);
    }

    /**
     * Posts the offer's click URL, id, description, event id and device id with a bearer token and
     * a fixed appVersion header. On "ok" it opens the clickUrl from the response in a browser, and
     * otherwise it toasts each server message.
     */
    private void GetClickUrl(com.landavex.Step3.AllOffersNewEarnPageModel.Offer data) {

        String clickUrl = data.getClickUrl();
        String offer_id = String.valueOf(data.getOfferId());
        String description = data.getDescription();
        String event_id = String.valueOf(data.getEventId());

        try {
            String token = Support_class.GetKey(mContext);
            String device_id = Support_class.DeviceId(mContext);
            String full_url = mContext.getString(R.string.head_url) +
                    mContext.getString(R.string.create_offer_url);

            AndroidNetworking.post(full_url)
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("clickUrl", clickUrl)
                    .addBodyParameter("offerId", offer_id)
                    .addBodyParameter("description", description)
                    .addBodyParameter("eventId", event_id)
                    .addBodyParameter("device_id", device_id)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {

                                JSONObject details = response.getJSONObject("details");
                                String status = details.getString("status");

                                if (status.equalsIgnoreCase("ok")) {
                                    JSONObject data = response.getJSONObject("data");

                                    String link = data.getString("clickUrl");
                                    // startActivity on a fragment that is no longer added throws
                                    // IllegalStateException, so a late response shows a toast
                                    // instead.
                                    if (isAdded()) {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                                                Uri.parse(link));
                                        startActivity(browserIntent);
                                    } else {
                                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // messageBag maps each key to an array of messages, and every
                                    // message gets its own long toast.
                                    JSONObject messageBag = response.getJSONObject("messageBag");

                                    Iterator<String> iterator = messageBag.keys();

                                    while (iterator.hasNext()) {
                                        String currentKey = iterator.next();

                                        JSONArray jsonArray = messageBag.getJSONArray(currentKey);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String toastMess = jsonArray.getString(i);

                                            Toast.makeText(mContext, toastMess, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }

                            } catch (JSONException e) {
                                // Malformed or missing JSON fields only print a stack trace, with
                                // nothing shown to the user.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network or HTTP errors show the generic toast, and the error is
                            // logged.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }

                    });

        } catch (Exception exception) {
            Log.i("TAG", String.valueOf(exception));
        }


    }
}
