/*
 * Shows the contest leaderboards for four modes held in key ("week", "month", "referral" and
 * "surveys"), which the four tab views switch between. Each mode loads pages of ContestsDatum from
 * the server: the weekly one through AndroidNetworking and the rest through Requests_RX
 * observables. The "data" object is parsed into Data with Gson, and its entries are appended to
 * that mode's list. MyPosition then stores the pagination, rebinds the prize list adapter, fills
 * the top three places and hides the loader that each load shows. Several loads first consult
 * Support_class.isTokenExpired with callbackInterface, which reruns the load named in
 * tagretCallBack with the shared obj, and a CountDownTimer shows the time left until the end of
 * the current week or month in the GMT-05:00 zone.
 */
package com.landavex.Offers_contest;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.Container_after_login_acivity;
import com.landavex.Offers_contest.Adapters.Adapter_prize_list;
import com.landavex.Offers_contest.Adapters.Adapter_weekly_contest_list;
import com.landavex.Offers_contest.Models_offers_contest_weekly.ContestsDatum;
import com.landavex.Offers_contest.Models_offers_contest_weekly.Data;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.CustomTextViewLast;
import com.landavex.Support_class;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every ShowLoader, HideLoader, navigation and back call casts mContext to
 * Container_after_login_acivity, so the inflated view's context must be that activity or those
 * calls throw ClassCastException.
 */
public class Offers_contest_fragment extends Fragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.fr_copy_link)
    FrameLayout frCopyLink;
    @BindView(R.id.rec_list_offer_contest)
    RecyclerView recListOfferContest;

    @BindView(R.id.tv_cashback)
    TextView tvCashback;
    @BindView(R.id.tv_monthly)
    TextView tvMonthly;
    @BindView(R.id.tv_weekly)
    TextView tvWeekly;
    @BindView(R.id.tv_referral)
    TextView tvReferral;

    @BindView(R.id.tv_time_left)
    TextView tvTimeLeft;
    @BindView(R.id.btn_where_you_rank)
    Button btnWhereYouRank;
    @BindView(R.id.rec_list_prize_list)
    RecyclerView recListPrizeList;
    private Adapter_weekly_contest_list adapterWeeklyContestList;

    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_count_points)
    TextView tvCountPoints;
    @BindView(R.id.tv_prize_pool)
    TextView tvPrizePool;
    @BindView(R.id.tv_one_place_name)
    TextView tvPlaceOneName;
    @BindView(R.id.tv_two_place_name)
    TextView tvPlaceTwoName;
    @BindView(R.id.tv_three_place_name)
    TextView tvPlaceThreeName;

    @BindView(R.id.tv_head_text)
    TextView tvHeadText;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_count_offers)
    TextView tvCountOffers;
    @BindView(R.id.tv_total_prize_pool)
    CustomTextViewLast tvTotalPrizePool;

    @BindView(R.id.tv_ref_link)
    TextView tvRefLink;
    @BindView(R.id.lin_referral_link)
    LinearLayout linReferralLink;
    @BindView(R.id.btn_leader_board)
    Button btnLeaderBoard;
    @BindView(R.id.lin_more)
    LinearLayout linMore;
    private Adapter_prize_list adapterPrizeList;
    @BindView(R.id.img_info_dialog)
    ImageView imgInfoDialog;
    @BindView(R.id.lin_where_you_rank)
    LinearLayout linWhereYouRank;
    @BindView(R.id.lin_head)
    LinearLayout linHead;
    @BindView(R.id.lin_body)
    LinearLayout linBody;
    /**
     * Kept after the first inflation so a later onCreateView on the same instance reuses the same
     * view tree, with its current texts and adapters, instead of inflating a new one.
     */
    private View fragView;
    /**
     * Taken from the view in onCreateView and used for resources, toasts, requests and the
     * activity casts; it is null until that first call.
     */
    protected Context mContext;
    @BindView(R.id.lin_coming_soon)
    LinearLayout linComingSoon;
    @BindView(R.id.tv_text)
    TextView tvTextComingSoon;
    /**
     * Selects the mode: "week", "month", "referral" or "surveys". The timer, MyPosition, the
     * pagination switch and the arguments passed to the winners, leaderboard and info screens all
     * read it, and it is saved with the instance state.
     */
    private String key = "week";
    private List<String> list;
    /**
     * One accumulated list per mode; a tab switch replaces its list with an empty one so the first
     * page received replaces it, and later pages are appended to it.
     */
    private List<ContestsDatum> weeklyContest = new ArrayList<>();
    private List<ContestsDatum> monthlyContest = new ArrayList<>();
    private List<ContestsDatum> referralList = new ArrayList<>();
    private List<ContestsDatum> surveysList = new ArrayList<>();
    /**
     * Pagination from the last response handled by MyPosition; linMore compares the two to decide
     * whether another page exists.
     */
    private int currentPage = 0;
    private int totalPages = 0;
    /**
     * Pagination body for the next request: an empty object for a fresh load, or {"page": n} built
     * by CreateJSONObject. The loads receive it as a parameter, while callbackInterface reads the
     * field at the moment it runs.
     */
    private JSONObject obj = new JSONObject();
    /**
     * The single live countdown; TimerToPlay cancels it before replacing it and onPause cancels
     * it, so at most one timer writes to tvTimeLeft.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Names the load that callbackInterface reruns; each checked call sets it just before
     * Support_class.isTokenExpired so a rerun matches the mode. It starts as the weekly load.
     */
    private String tagretCallBack = "Get_contest_weekly_data";
    /**
     * Result of the last token check; a checked load runs directly only when it is false.
     */
    private boolean isExp=true;

    /**
     * Handed to Support_class.isTokenExpired; when run, it calls the load named by tagretCallBack
     * with the current obj. A name not in the switch does nothing.
     */
    CallbackInterface callbackInterface = () -> {
        switch (tagretCallBack) {
            case "Get_contest_weekly_data":
                Get_contest_weekly_data(obj);
                break;
            case "Get_contest_monthly_data":
                Get_contest_monthly_data(obj);
                break;
            case "Get_referrals_data":
                Get_referrals_data(obj);
                break;
            case "Get_surveys_data":
                Get_surveys_data(obj);
                break;
        }
    };

    /**
     * Stops the countdown while the fragment is paused; onResume starts a fresh one from the
     * current clock.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Stores the mode under "key" so onViewCreated can restore it after the fragment is recreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("key", key);
        Log.i("myKey_new", key);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView has already chosen the tab and started the timer
        // and load from the arguments. A restored key therefore only affects later reads such as
        // pagination, the timer restarted in onResume and the screens opened from the buttons. A
        // missing entry falls back to "month".
        if (savedInstanceState != null) {
            key = savedInstanceState.getString("key", "month");
            Log.i("myKey_created", key);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Empties every mode's list so the next page received starts a new list instead of
            // being appended after the entries already shown; any exception from clearing is
            // ignored.
            weeklyContest.clear();
            monthlyContest.clear();
            referralList.clear();
            surveysList.clear();
        } catch (Exception e) {
        }
        // Restarts the countdown cancelled in onPause; the null check skips it when no timer was
        // ever created.
        if (mCountDownTimer != null) {
            TimerToPlay();
        }
    }

    /**
     * Binds the views and sets both lists to vertical layouts with nested scrolling off. It then
     * picks the starting mode from the arguments, wires the click handlers, and starts the timer
     * and the first load.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only once per instance; later calls reuse fragView.
        if (fragView == null) {
            // Inflate the layout for this fragment
            fragView = inflater.inflate(R.layout.offers_contest_fragment, container, false);
        }
        // Binding runs on every call, even when fragView is reused, so the fields and listeners
        // below are set again on the same views.
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        recListOfferContest.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recListOfferContest.setNestedScrollingEnabled(false);
        recListPrizeList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recListPrizeList.setNestedScrollingEnabled(false);

        // Arguments override the default "week"; arguments without a "key" entry also give "week".
        Bundle bundle = getArguments();
        if (bundle != null) {
            key = bundle.getString("key", "week");
        }

        Log.i("myKey_from_bundle", key);

        // Any key other than "month" or "week" (compared ignoring case) goes to SetReferral, which
        // sets key to "referral" and starts the referral load itself; a "surveys" argument
        // therefore opens the referral tab.
        if (key.equalsIgnoreCase("month")) {
            SetMonth();
            // Set so that a rerun through callbackInterface starts the monthly load rather than
            // the default weekly one.
            tagretCallBack = "Get_contest_monthly_data";
            btnWhereYouRank.setText(mContext.getResources().getString(R.string.previous_month_winners));
            linReferralLink.setVisibility(View.GONE);
        } else if (key.equalsIgnoreCase("week")) {
            linReferralLink.setVisibility(View.GONE);
            SetWeek();
        } else {
            SetReferral();
        }

        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());

        // Copies the referral link shown in tvRefLink as a plain-text clip and confirms with a
        // toast.
        frCopyLink.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", tvRefLink.getText().toString());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(mContext, mContext.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
        });


        // Switches to the weekly mode with a fresh obj and list so the response starts a new list.
        // key is set before the load and the timer because MyPosition reads it when the response
        // arrives and TimerToPlay reads it to count to the week end.
        tvWeekly.setOnClickListener(v -> {
            obj = new JSONObject();
            weeklyContest = new ArrayList<>();
            SetWeek();
            key = "week";
            Get_contest_weekly_data(obj);
            TimerToPlay();
            btnWhereYouRank.setText(mContext.getResources().getString(R.string.previous_week_winners));
            linReferralLink.setVisibility(View.GONE);
            tvHeadText.setText(mContext.getResources().getString(R.string.static_text));
            if (weeklyContest.size() != 0) {
                linMore.setVisibility(View.VISIBLE);
            }
        });


        // Same sequence as the weekly tab for the monthly mode; here TimerToPlay counts to the
        // first of next month.
        tvMonthly.setOnClickListener(v -> {
            obj = new JSONObject();
            monthlyContest = new ArrayList<>();
            SetMonth();
            key = "month";
            Get_contest_monthly_data(obj);
            TimerToPlay();
            tvHeadText.setText(mContext.getResources().getString(R.string.static_text));
            linReferralLink.setVisibility(View.GONE);
            btnWhereYouRank.setText(mContext.getResources().getString(R.string.previous_month_winners));
            if (monthlyContest.size() != 0) {
                linMore.setVisibility(View.VISIBLE);
            }
        });

        // Switches to the surveys mode. SetSurveys only restyles the tabs, so the mode, the
        // pagination object and the list are reset here. The timer counts to the month end because
        // TimerToPlay treats every key other than "week" that way.
        tvCashback.setOnClickListener(v -> {
            SetSurveys();
            key = "surveys";
            obj = new JSONObject();
            surveysList = new ArrayList<>();
            TimerToPlay();
            btnWhereYouRank.setText(mContext.getResources().getString(R.string.previous_month_winners));
            linReferralLink.setVisibility(View.GONE);
            tvHeadText.setText(mContext.getResources().getString(R.string.static_text));
            if (surveysList.size() != 0) {
                linMore.setVisibility(View.VISIBLE);
            }
            // Set before the token check so that callbackInterface, which the check receives,
            // would rerun the surveys load.
            tagretCallBack="Get_surveys_data";
            isExp=Support_class.isTokenExpired(mContext,callbackInterface);
            if(!isExp){
                Get_surveys_data(obj);
            }
        });
        // SetReferral performs the whole referral switch, including the load, the timer and the
        // link row.
        tvReferral.setOnClickListener(v -> {
            SetReferral();
        });

        // Opens Previous_winners with the current mode in its arguments under "key", the same
        // entry name this fragment reads from its own arguments.
        btnWhereYouRank.setOnClickListener(v -> {
            Bundle arguments = new Bundle();
            arguments.putString("key", key);
            Log.i("myKey_saved", key);
            Previous_winners previous_winners = new Previous_winners();
            previous_winners.setArguments(arguments);
            ((Container_after_login_acivity) mContext).replaceFragment(previous_winners);
        });

        // Opens Where_you_rank_fragment the same way, passing the current mode.
        btnLeaderBoard.setOnClickListener(v -> {
            Bundle arguments = new Bundle();
            arguments.putString("key", key);
            Log.i("myKey_saved", key);
            Where_you_rank_fragment where_you_rank = new Where_you_rank_fragment();
            where_you_rank.setArguments(arguments);
            ((Container_after_login_acivity) mContext).replaceFragment(where_you_rank);
        });

        // Loads the next page for the current mode. Example: after a response with currentPage 1
        // and totalPages 3, a tap builds {"page": 2}; once currentPage equals totalPages, a tap
        // hides the button instead.
        linMore.setOnClickListener(v -> {
            if (currentPage < totalPages) {
                // CreateJSONObject replaces the field obj, which each branch below passes to its
                // load.
                CreateJSONObject(currentPage + 1, totalPages);
                // Each branch sets tagretCallBack before the token check, then loads directly only
                // when the token is not expired.
                switch (key) {
                    case "week":
                        tagretCallBack = "Get_contest_weekly_data";
                        isExp=Support_class.isTokenExpired(mContext,callbackInterface);
                        if(!isExp) {
                            Get_contest_weekly_data(obj);
                        }
                        break;
                    case "month":
                        tagretCallBack="Get_contest_monthly_data";
                        isExp=Support_class.isTokenExpired(mContext,callbackInterface);
                        if(!isExp) {
                            Get_contest_monthly_data(obj);
                        }
                        break;
                    case "referral":
                        tagretCallBack="Get_referrals_data";
                        isExp=Support_class.isTokenExpired(mContext,callbackInterface);
                        if(!isExp) {
                            Get_referrals_data(obj);
                        }
                        break;
                    case "surveys":
                        tagretCallBack="Get_surveys_data";
                        isExp=Support_class.isTokenExpired(mContext,callbackInterface);
                        if(!isExp) {
                            Get_surveys_data(obj);
                        }
                        break;
                }
            } else {
                linMore.setVisibility(View.GONE);
            }
        });

        // Shows the activity's info dialog for the current mode.
        imgInfoDialog.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).InfoDialog(key);
        });
        // Starts the countdown for the mode chosen above, then the first load. Only week and month
        // are loaded here, because the referral branch already started its load inside
        // SetReferral.
        TimerToPlay();
        // A fresh pagination object with no "page" entry is sent for the first load.
        obj = new JSONObject();
        isExp=Support_class.isTokenExpired(mContext,callbackInterface);
        if(!isExp) {
            if (key.equalsIgnoreCase("week")) {
                Get_contest_weekly_data(obj);
            }
            if (key.equalsIgnoreCase("month")) {
                Get_contest_monthly_data(obj);
            }
        }
        return fragView;
    }

    /**
     * Highlights the cashback tab with the green background and white text and resets the other
     * three to transparent and black; unlike SetReferral it changes no other state.
     */
    private void SetSurveys() {
        tvCashback.setBackgroundResource(R.drawable.back_text_view_green);
        tvMonthly.setBackgroundResource(android.R.color.transparent);
        tvWeekly.setBackgroundResource(android.R.color.transparent);
        tvReferral.setBackgroundResource(android.R.color.transparent);

        tvCashback.setTextColor(Color.WHITE);
        tvMonthly.setTextColor(Color.BLACK);
        tvWeekly.setTextColor(Color.BLACK);
        tvReferral.setTextColor(Color.BLACK);
    }

    /**
     * Tab styling only; the caller sets key and starts the weekly load.
     */
    private void SetWeek() {
        tvWeekly.setBackgroundResource(R.drawable.back_text_view_green);
        tvMonthly.setBackgroundResource(android.R.color.transparent);
        tvCashback.setBackgroundResource(android.R.color.transparent);
        tvReferral.setBackgroundResource(android.R.color.transparent);

        tvWeekly.setTextColor(Color.WHITE);
        tvMonthly.setTextColor(Color.BLACK);
        tvCashback.setTextColor(Color.BLACK);
        tvReferral.setTextColor(Color.BLACK);
    }

    /**
     * Tab styling only for the monthly tab; key, the load and the texts are set by the caller.
     */
    private void SetMonth() {
        tvMonthly.setBackgroundResource(R.drawable.back_text_view_green);
        tvWeekly.setBackgroundResource(android.R.color.transparent);
        tvCashback.setBackgroundResource(android.R.color.transparent);
        tvReferral.setBackgroundResource(android.R.color.transparent);

        tvMonthly.setTextColor(Color.WHITE);
        tvWeekly.setTextColor(Color.BLACK);
        tvCashback.setTextColor(Color.BLACK);
        tvReferral.setTextColor(Color.BLACK);
    }

    /**
     * Styles the referral tab and also performs the full switch. It sets key, resets obj and the
     * list, runs the token check or the load, restarts the timer for the month end and shows the
     * referral link row. Both the tab click and onCreateView use it for keys other than week and
     * month.
     */
    private void SetReferral() {
        tvReferral.setBackgroundResource(R.drawable.back_text_view_green);
        tvMonthly.setBackgroundResource(android.R.color.transparent);
        tvWeekly.setBackgroundResource(android.R.color.transparent);
        tvCashback.setBackgroundResource(android.R.color.transparent);

        tvReferral.setTextColor(Color.WHITE);
        tvMonthly.setTextColor(Color.BLACK);
        tvWeekly.setTextColor(Color.BLACK);
        tvCashback.setTextColor(Color.BLACK);
        // key must change before the load and TimerToPlay, because MyPosition reads it when the
        // response arrives to choose referralList.
        key = "referral";
        obj = new JSONObject();
        referralList = new ArrayList<>();
        tagretCallBack="Get_referrals_data";
        isExp=Support_class.isTokenExpired(mContext,callbackInterface);
        if(!isExp) {
            Get_referrals_data(obj);
        }
        TimerToPlay();
        tvHeadText.setText(mContext.getResources().getString(R.string.static_text_referral));
        linReferralLink.setVisibility(View.VISIBLE);
        btnWhereYouRank.setText(mContext.getResources().getString(R.string.previous_month_winners));
        if (referralList.size() != 0) {
            linMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the shared obj with an object holding only "page"; for example CreateJSONObject(2,
     * 3) yields {"page":2}. A JSONException is only printed, which leaves obj empty.
     */
    private JSONObject CreateJSONObject(int currentPage, int pages) {
        obj = new JSONObject();
        try {
            obj.put("page", currentPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Loads the weekly leaderboard. On an "ok" status the loader is hidden through MyPosition.
     * Other statuses and errors hide it directly.
     */
    private void Get_contest_weekly_data(JSONObject obj) {
        // Any exception thrown while building or sending the request is only logged.
        try {
            ((Container_after_login_acivity) mContext).ShowLoader();
            // The stored token from Support_class.GetKey goes in a Bearer Authorization header.
            // The pagination object is sent as JSON text in the "pagination" query parameter, such
            // as {} for a fresh load or {"page":2} for the next page.
            String token = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_contests_weekly_leader_board))
                    .addHeaders("Authorization", "Bearer " + token).addHeaders("appVersion", "11.1")
                    .addQueryParameter("pagination", String.valueOf(obj))
                    .build().getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Each response is expected to carry details.status; a missing field
                        // raises JSONException, which is only printed.
                        JSONObject details = response.getJSONObject("details");
                        String status = details.getString("status");
                        if (status.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject data = response.getJSONObject("data");

                                // Gson maps the "data" object onto Data, which supplies the prize
                                // pool texts, the pagination and the contest entries used below.
                                Type type = new TypeToken<Data>() {
                                }.getType();
                                Gson gson = new Gson();
                                Data O = gson.fromJson(String.valueOf(data), type);

                                tvPrizePool.setText(O.getTotalPrizePool());
                                // The heading is built from two string resources around a fixed "
                                // 50 "; the monthly load uses " 100 " instead.
                                String weeklyAndMounthlyHead = mContext.getResources().getString(R.string.weekly_and_monthly_begin)
                                        + " 50 " + mContext.getResources().getString(R.string.weekly_and_monthly_end);
                                tvHeadText.setText(weeklyAndMounthlyHead);
                                // A non-empty list means earlier pages are already shown, so this
                                // page is appended; an empty list is replaced by the parsed list
                                // itself. Tab switches and onResume empty the list, so the next
                                // response starts fresh.
                                if (weeklyContest.size() != 0) {
                                    weeklyContest.addAll(O.getContestsData());
                                } else {
                                    weeklyContest = O.getContestsData();
                                }
                                // Must follow the list update, because MyPosition rebuilds the
                                // adapter from the list chosen by key.
                                MyPosition(O);
                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }
                        } else {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            // For a non-ok status the server's messages are shown: each key of
                            // messageBag maps to an array of strings, and every string becomes its
                            // own long toast.
                            JSONObject jsonObject1 = response.getJSONObject("messageBag");
                            Iterator<String> keys = jsonObject1.keys();
                            while (keys.hasNext()) {
                                JSONArray jsonArray_deteils = jsonObject1.getJSONArray(keys.next());
                                for (int i = 0; i < jsonArray_deteils.length(); i++) {
                                    String s = jsonArray_deteils.getString(i);
                                    Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Network or HTTP failures show a generic toast, and the error is only logged.
                @Override
                public void onError(ANError anError) {
                    ((Container_after_login_acivity) mContext).HideLoader();
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                    Log.i("LOG", String.valueOf(anError));
                }
            });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Same response handling as the weekly load, but the request comes from
     * Requests_RX.Get_contest_monthly_data_RX as an observable and the entries go to
     * monthlyContest. The loader is shown before the try, so it appears even if subscribing
     * throws.
     */
    private void Get_contest_monthly_data(JSONObject obj) {
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            // onNext receives the whole response object; onSubscribe and onComplete do nothing
            // here.
            Requests_RX.Get_contest_monthly_data_RX(mContext, obj).subscribe(new Observer<JSONObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(JSONObject response) {
                    try {
                        JSONObject details = response.getJSONObject("details");
                        String status = details.getString("status");
                        if (status.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject data = response.getJSONObject("data");

                                Type type = new TypeToken<Data>() {
                                }.getType();
                                Gson gson = new Gson();
                                Data O = gson.fromJson(String.valueOf(data), type);
                                tvPrizePool.setText(O.getTotalPrizePool());
                                // The monthly heading puts " 100 " between the same weekly/monthly
                                // strings.
                                String weeklyAndMounthlyHead = mContext.getResources().getString(R.string.weekly_and_monthly_begin)
                                        + " 100 " + mContext.getResources().getString(R.string.weekly_and_monthly_end);
                                tvHeadText.setText(weeklyAndMounthlyHead);
                                // Same append-or-replace rule as the weekly list.
                                if (monthlyContest.size() != 0) {
                                    monthlyContest.addAll(O.getContestsData());
                                } else {
                                    monthlyContest = O.getContestsData();
                                }
                                MyPosition(O);
                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }
                        } else {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            JSONObject jsonObject1 = response.getJSONObject("messageBag");
                            Iterator<String> keys = jsonObject1.keys();
                            while (keys.hasNext()) {
                                JSONArray jsonArray_deteils = jsonObject1.getJSONArray(keys.next());
                                for (int i = 0; i < jsonArray_deteils.length(); i++) {
                                    String s = jsonArray_deteils.getString(i);
                                    Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ((Container_after_login_acivity) mContext).HideLoader();
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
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
     * Like the weekly and monthly loads, this hides the loader itself on a non-ok status and on
     * error.
     */
    private void Get_referrals_data(JSONObject obj) {
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            // Requests the referral leaderboard through Requests_RX.Get_referrals_data_RX with the
            // given pagination object; parsing and message toasts match the other loads.
            Requests_RX.Get_referrals_data_RX(mContext, obj).subscribe(new Observer<JSONObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(JSONObject response) {
                    try {
                        JSONObject details = response.getJSONObject("details");
                        String status = details.getString("status");
                        if (status.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject data = response.getJSONObject("data");

                                Type type = new TypeToken<Data>() {
                                }.getType();
                                Gson gson = new Gson();
                                Data O = gson.fromJson(String.valueOf(data), type);
                                tvPrizePool.setText(O.getTotalPrizePool());
                                // The referral heading uses its own string resources around " 50
                                // ".
                                String weeklyAndMounthlyHead = mContext.getResources().getString(R.string.referrals_begin)
                                        + " 50 " + mContext.getResources().getString(R.string.referrals_end);
                                tvHeadText.setText(weeklyAndMounthlyHead);
                                // Only the referral and surveys loads fill tvRefLink, the text
                                // that frCopyLink copies.
                                tvRefLink.setText(O.getReferralLink());
                                if (referralList.size() != 0) {
                                    referralList.addAll(O.getContestsData());
                                } else {
                                    // Same append-or-replace rule, applied to referralList.
                                    referralList = O.getContestsData();
                                }
                                MyPosition(O);
                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }
                        } else {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            JSONObject jsonObject1 = response.getJSONObject("messageBag");
                            Iterator<String> keys = jsonObject1.keys();
                            while (keys.hasNext()) {
                                JSONArray jsonArray_deteils = jsonObject1.getJSONArray(keys.next());
                                for (int i = 0; i < jsonArray_deteils.length(); i++) {
                                    String s = jsonArray_deteils.getString(i);
                                    Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ((Container_after_login_acivity) mContext).HideLoader();
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    private void Get_surveys_data(JSONObject obj) {
        ((Container_after_login_acivity) mContext).ShowLoader();
        try {
            // Surveys load: same flow using Requests_RX.Get_surveys_data_RX, the surveys heading
            // strings and surveysList; it also writes the referral link from the response into
            // tvRefLink.
            Requests_RX.Get_surveys_data_RX(mContext, obj).subscribe(new Observer<JSONObject>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(JSONObject response) {
                    try {
                        JSONObject details = response.getJSONObject("details");
                        String status = details.getString("status");
                        if (status.equalsIgnoreCase("ok")) {
                            try {
                                JSONObject data = response.getJSONObject("data");

                                Type type = new TypeToken<Data>() {
                                }.getType();
                                Gson gson = new Gson();
                                Data O = gson.fromJson(String.valueOf(data), type);
                                tvPrizePool.setText(O.getTotalPrizePool());
                                String weeklyAndMounthlyHead = mContext.getResources().getString(R.string.surveys_contest_begin)
                                        + " 50 " + mContext.getResources().getString(R.string.surveys_contest_end);
                                tvHeadText.setText(weeklyAndMounthlyHead);
                                tvRefLink.setText(O.getReferralLink());
                                if (surveysList.size() != 0) {
                                    surveysList.addAll(O.getContestsData());
                                } else {
                                    surveysList = O.getContestsData();
                                }
                                MyPosition(O);
                            } catch (Exception e) {
                                Log.i("Step2_list", String.valueOf(e));
                            }
                        } else {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            JSONObject jsonObject1 = response.getJSONObject("messageBag");
                            Iterator<String> keys = jsonObject1.keys();
                            while (keys.hasNext()) {
                                JSONArray jsonArray_deteils = jsonObject1.getJSONArray(keys.next());
                                for (int i = 0; i < jsonArray_deteils.length(); i++) {
                                    String s = jsonArray_deteils.getString(i);
                                    Toast.makeText(mContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    ((Container_after_login_acivity) mContext).HideLoader();
                    Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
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
     * Finishes every successful load. It records the pagination, shows the summed prize pool,
     * rebinds the list chosen by key and hides the loader last, so the loader stays up until the
     * list is bound. key is read when the response arrives, so it reflects the tab selected at
     * that moment.
     */
    private void MyPosition(Data o) {
        currentPage = o.getPagination().getCurrentPage();
        totalPages = o.getPagination().getTotalPages();

        String total_pool_reward = o.getTotalPrizePoolSum();
        tvTotalPrizePool.setText(total_pool_reward);

        // Separate checks that ignore case; a key outside the four values binds nothing, but the
        // loader is still hidden.
        if (key.equalsIgnoreCase("week")) {
            SetDataAdapter(mContext, weeklyContest, o);
        }
        if (key.equalsIgnoreCase("month")) {
            SetDataAdapter(mContext, monthlyContest, o);
        }
        if (key.equalsIgnoreCase("referral")) {
            SetDataAdapter(mContext, referralList, o);
        }
        if (key.equalsIgnoreCase("surveys")) {
            SetDataAdapter(mContext, surveysList, o);
        }
        ((Container_after_login_acivity) mContext).HideLoader();
    }

    /**
     * The mContext parameter shadows the field. The more row is shown only while the list has
     * entries. A new Adapter_prize_list is built from the whole accumulated list each time, so
     * every page re-renders all rows.
     */
    private void SetDataAdapter(Context mContext, List<ContestsDatum> contestsData, Data o) {
        if (contestsData.size() != 0) {
            linMore.setVisibility(View.VISIBLE);
        } else {
            linMore.setVisibility(View.GONE);
        }
        SetDataPositionWinners(contestsData);
        adapterPrizeList = new Adapter_prize_list(mContext, contestsData, key);
        recListPrizeList.setAdapter(adapterPrizeList);
    }

    /**
     * Treats the first three entries as places one to three. With fewer than three entries nothing
     * is written, so the podium keeps whatever it showed before.
     */
    private void SetDataPositionWinners(List<ContestsDatum> contestsData) {
        if (contestsData.size() >= 3) {
            tvFirst.setText(contestsData.get(0).getAmount());
            tvPlaceOneName.setText(contestsData.get(0).getUsername());
            tvTwo.setText(contestsData.get(1).getAmount());
            tvPlaceTwoName.setText(contestsData.get(1).getUsername());
            tvThree.setText(contestsData.get(2).getAmount());
            tvPlaceThreeName.setText(contestsData.get(2).getUsername());
        }
    }

    /**
     * Computes the milliseconds from now to the end of the current period in the fixed GMT-05:00
     * zone and starts a one-second countdown that writes the remainder into tvTimeLeft. The week
     * period is used only for "week"; every other key counts to the start of next month.
     */
    private void TimerToPlay() {
        long time = 0;
        TimeZone tz = TimeZone.getTimeZone("GMT-05:00");
        // c is used only by the monthly branch.
        Calendar c = Calendar.getInstance(tz);

        if (key.equalsIgnoreCase("week")) {
            Calendar calendar = Calendar.getInstance(tz);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.clear(Calendar.MINUTE);
            calendar.clear(Calendar.SECOND);
            calendar.clear(Calendar.MILLISECOND);
            // Moves to midnight on the first day of this week as defined by the calendar's locale,
            // then one week ahead and one millisecond back. Example with Sunday as first day: on
            // Wednesday at 10:00 the target is Saturday 23:59:59.999, just under 3 d 14 h away.
            calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
            calendar.add(Calendar.MILLISECOND, -1);
            Log.i("time_left", String.valueOf(calendar.getTimeInMillis()));
            Calendar calendar1 = Calendar.getInstance(tz);
            // The remaining time is the target minus a fresh reading of the current instant.
            time = calendar.getTimeInMillis() - calendar1.getTimeInMillis();
        } else {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            // Midnight today, one month ahead, then day 1 gives midnight on the first of next
            // month. Example: on 15 March at 10:00 the target is 1 April 00:00, 16 d 14 h ahead.
            // On 31 January the month step clamps to the end of February before day 1 is set,
            // still giving 1 February.
            c.add(Calendar.MONTH, 1);
            c.set(Calendar.DAY_OF_MONTH, 1);
            Calendar calendar1 = Calendar.getInstance(tz);
            time = c.getTimeInMillis() - calendar1.getTimeInMillis();
            Log.i("time_left", String.valueOf(c.getTimeInMillis()));
            Log.i("time_left", String.valueOf(time));
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks every 1000 ms for time milliseconds; onFinish does nothing, so the last shown
        // value stays.
        mCountDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long timeLeft) {

                // Integer division peels off each unit, and the modulo keeps each remainder in
                // range. Example: 308,399,999 ms gives 308,399 s, 5,139 min, 85 h and 3 d, shown
                // as "3d  13h  39m  59s  " with the doubled spaces from the concatenation.
                long seconds = timeLeft / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;

                String result = days + "d " + " " + hours % 24 + "h " + " " + minutes % 60 + "m " + " " + seconds % 60 + "s " + " ";
                tvTimeLeft.setText(result);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Shows the head, body and rank rows for week, month and referral, and replaces them with the
     * coming-soon block for any other key.
     */
    private void Show_hide_content() {
        if (key.equalsIgnoreCase("week") || key.equalsIgnoreCase("month") || key.equalsIgnoreCase("referral")) {
            linHead.setVisibility(View.VISIBLE);
            linBody.setVisibility(View.VISIBLE);
            linWhereYouRank.setVisibility(View.VISIBLE);
            linComingSoon.setVisibility(View.GONE);
        } else {
            linHead.setVisibility(View.GONE);
            linBody.setVisibility(View.GONE);
            linWhereYouRank.setVisibility(View.GONE);
            linComingSoon.setVisibility(View.VISIBLE);

            boolean isRusLang = Support_class.getCurrentLocale(mContext);
            // When Support_class.getCurrentLocale returns true, the characters at indices 7 to 11
            // of the coming-soon text are coloured green; the text must be at least 12 characters
            // long or setSpan throws IndexOutOfBoundsException.
            if (isRusLang) {
                Spannable tx = new SpannableString(tvTextComingSoon.getText().toString());
                int color = mContext.getResources().getColor(R.color.green);
                tx.setSpan(new ForegroundColorSpan(color), 7, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTextComingSoon.setText(tx);
            }
        }
    }
}
