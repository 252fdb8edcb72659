/*
 * Drives the main earning screen as a Fragment: a paged offers grid with category chips and a
 * filter dialog, a six-cell survey grid filled from several group requests, a level bar whose
 * thumb claims the next level, a daily chest countdown, a completion ticker, quick tasks and
 * offer-wall tiles. GetAllOffers is the hub, and its answer feeds the level bar, chest, tasks,
 * tiles and the first ticker request. Before most requests a name goes into methodCallback and
 * Support_class.isTokenExpired gets callbackInterface, whose switch runs the request named there.
 * Stored timers are cancelled in onPause and onDestroy.
 */
package com.landavex.Step3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adgatemedia.sdk.classes.AdGateMedia;
import com.adgatemedia.sdk.network.OnOfferWallLoadFailed;
import com.adgatemedia.sdk.network.OnOfferWallLoadSuccess;
import com.adgem.android.AdGem;
import com.adgem.android.AdGemCallback;
import com.adgem.android.OfferWallCallback;
import com.adgem.android.PlayerMetadata;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.FacebookSdk;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.user.User;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kochava.consent.dialog.DialogNotReadyException;
import com.landavex.Applovin_SDK.ApplovinAppOpenManager;
import com.landavex.Container_after_login_acivity;
import com.landavex.Loot_chests.Models.Chest_model.LevelingData;
import com.landavex.Loot_chests.Models.Claim_chest.ClaimChestsModel;
import com.landavex.Loot_chests.Models.Claim_chest.Data;
import com.landavex.Loot_chests.Models.Claim_reward.ClaimRewardModel;
import com.landavex.Marketing_reserch.Marketing_reserch_fragment;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.R;
import com.landavex.Step3.Adapters.Adapter_adapters_all;
import com.landavex.Step3.Adapters.Adapter_all_items_one_list;
import com.landavex.Step3.Adapters.Adapter_categories_flexbox;
import com.landavex.Step3.Adapters.Adapter_completion_list;
import com.landavex.Step3.Adapters.Adapter_dash_board;
import com.landavex.Step3.Adapters.Adapter_events_in_dialog;
import com.landavex.Step3.Adapters.Adapter_high_pay_surveys;
import com.landavex.Step3.Adapters.Adapter_publishers_offer_walls;
import com.landavex.Step3.Adapters.Adapter_sorting_dialog_list;
import com.landavex.Step3.Adapters.Adapter_tasks;
import com.landavex.Step3.AllOffersNewEarnPageModel.AllOffersModelsNewEarnPage;
import com.landavex.Step3.AllOffersNewEarnPageModel.Event;
import com.landavex.Step3.AllOffersNewEarnPageModel.EventsList;
import com.landavex.Step3.AllOffersNewEarnPageModel.LootChestOpeningData;
import com.landavex.Step3.AllOffersNewEarnPageModel.Offer;
import com.landavex.Step3.AllOffersNewEarnPageModel.ThirdPartOfferWalls;
import com.landavex.Step3.Model_group_urls.ApiUserSurveysGroupsForMainPage;
import com.landavex.Step3.Model_group_urls.ModelGroupUrlsClass;
import com.landavex.Step3.Models.Categories;
import com.landavex.Step3.Models.Model_adapter_offer_walls;
import com.landavex.Step3.Models.Model_adapter_tasks;
import com.landavex.Step3.Models_high_pay_surveys.HighPaySurvey;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.ItemOffsetDecoration;
import com.landavex.Support.OnClickItemHighPaySurvey;
import com.landavex.Support.OnItemClick;
import com.landavex.Support.OnItemClickAdapterAllItem;
import com.landavex.Support.RX_requests;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Confirm_your_phone_fragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Step3_start_activity extends Fragment implements Adapter_categories_flexbox.EventListener {

    @BindView(R.id.lin_quick_items)
    LinearLayout linQuickItems;
    @BindView(R.id.seekBar_levels)
    SeekBar seekBarLevels;
    @BindView(R.id.tv_current_level)
    TextView tvCurrentLevel;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    /**
     * Bound to a generic layout id; onCreateView fills it from an HTML string resource and
     * SpanText then rewrites it with its second word coloured.
     */
    @BindView(R.id.textView143)
    TextView tvHeadText;
    @BindView(R.id.tv_wallet_value)
    TextView tvWallet;

    @BindView(R.id.tv_timer_next_chest)
    TextView tvTimerTimerNextChast;

    @BindView(R.id.tv_next_chest)
    TextView tvNextChest;

    @BindView(R.id.tv_value_points)
    TextView tvValuePoints;

    @BindView(R.id.img_opened_daily_chest)
    ImageView imgOpenedDailyChest;

    @BindView(R.id.img_open_daily_chest_new_earn_page)
    ImageView imgOpenDailyChestNewEarnPage;

    @BindView(R.id.tv_open_daily_chest)
    TextView tvOpenDailyChest;


    @BindView(R.id.rec_list_dashboard)
    RecyclerView recListDashBoard;

    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;


    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;

    @BindView(R.id.tv_terms)
    TextView tvTerms;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @BindView(R.id.tv_reserved)
    TextView tvReserved;

    @BindView(R.id.rec_list_survey_earn)
    RecyclerView recListSurvey;

    @BindView(R.id.rec_list_all)
    RecyclerView recListAll;

    @BindView(R.id.tv_show_all_featured)
    TextView tvShowAllFeatured;

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;

    @BindView(R.id.lin_load_more)
    LinearLayout linLoadMore;

    @BindView(R.id.tv_load_more)
    TextView tvLoadMore;


    @BindView(R.id.rec_list_all_high_pay_survey)
    RecyclerView recListAllHighPaySurvey;



    @BindView(R.id.lin_filter)
    LinearLayout linFilterFragmentOpen;

    @BindView(R.id.tv_reward_level)
    TextView tvRewardLevel;


    @BindView(R.id.rec_list_flexbox_categories)
    RecyclerView recListFlexBoxCategories;

    @BindView(R.id.lin_flex_categories)
    LinearLayout linFlexCategories;

    @BindView(R.id.tv_show_all_flexbox)
    TextView tvShowAllFlexbox;


    @BindView(R.id.img_load_more)
    ImageView imgLoadMore;


    @BindView(R.id.tv_learn_more)
    TextView tvLearnMore;


    @BindView(R.id.tv_next_chest_text)
    TextView tvNextChestText;


    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;

    @BindView(R.id.lin_value_container)
    LinearLayout linValueContainer;
    @BindView(R.id.img_menu_close)
    ImageView imgMenuClose;

    @BindView(R.id.tv_value_name)
    TextView tvValueName;

    @BindView(R.id.card_view_chest)
    CardView cardViewChest;

    @BindView(R.id.tv_points_left)
    TextView tvPointsLeft;

    @BindView(R.id.tv_earned_points_new)
    TextView tvEarnedPointsNew;

    /**
     * Two writers share this view: onCreateView puts the messaging token here when the token task
     * succeeds, and getUIDs puts the advertising id here, so it shows whichever finished last.
     */
    @BindView(R.id.tv_gaid)
    TextView tvGaid;

    @BindView(R.id.button7)
    Button btnRateApp;

    @BindView(R.id.btn_review)
    Button btnReview;

    @BindView(R.id.img_banner)
    ImageView imgBanner;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;


    /**
     * Shown and animated only while a load-more page is being fetched; a fresh load uses the
     * full-screen loader instead, and the append branch of GetAllOffers hides it again.
     */
    @BindView(R.id.shimmer_view_container_load_more)
    ShimmerFrameLayout shimmerViewContainerLoadMore;


    /**
     * The views ending in Old belong to the task layout used while five days have not yet passed
     * since registration; GetAllOffers picks between this set and the newer one on every response.
     */
    @BindView(R.id.tv_done_old)
    TextView tvDoneOld;

    @BindView(R.id.tv_all_count_old)
    TextView tvAllCountOld;

    @BindView(R.id.lin_quick_items_old)
    LinearLayout linQuickItemsOld;

    /**
     * Starts hidden in the newer task layout; tvShowQuickItems slides it in or out through
     * expandOrCollapse.
     */
    @BindView(R.id.rec_list_dashboard_new)
    RecyclerView recListDashBoardNew;

    @BindView(R.id.tv_done)
    TextView tvDone;

    @BindView(R.id.tv_all_count)
    TextView tvAllCount;

    @BindView(R.id.lin_container_dash_board_list)
    LinearLayout linContainerDashBoardList;

    @BindView(R.id.lin_container_dash_board_list_new)
    LinearLayout linContainerDashBoardListNew;

    @BindView(R.id.tv_show_quick_items_old)
    TextView tvShowQuickItemsOld;

    @BindView(R.id.tv_show_quick_items)
    TextView tvShowQuickItems;

    @BindView(R.id.img_info_dialog)
    ImageView imgInfoDialog;

    @BindView(R.id.rec_list_offerwals)
    RecyclerView recListOfferWalls;

    @BindView(R.id.fr_chest_container)
    FrameLayout frChestContainer;

    /**
     * Ticker of recent completions by other users; its layout manager refuses horizontal
     * scrolling, so only the ticker code changes what it shows.
     */
    @BindView(R.id.rec_completion)
    RecyclerView recCompletion;

    @BindView(R.id.lin_nothing_found)
    LinearLayout linNothingFound;

    @BindView(R.id.lin_no_offers_found)
    LinearLayout linNoOffersFound;

    /**
     * Shown instead of the survey grid while the server reports the marketing-research profile as
     * incomplete; its button opens that profile.
     */
    @BindView(R.id.lin_complete_profile)
    LinearLayout linCompleteProfile;

    @BindView(R.id.btn_complete_profile)
    Button btnCompleteProfile;

    /**
     * Visible only when the profile is complete and the chosen category is Featured Offers or
     * Surveys; GetAllOffers and setSpinnerCategory both apply that rule.
     */
    @BindView(R.id.fr_container_high_pay_survey)
    FrameLayout frContainerHighPaySurvey;


    /**
     * Visible while IsCCPAagreed receives false; it holds the button that reopens the privacy
     * dialog.
     */
    @BindView(R.id.lin_off_ccpa)
    LinearLayout linOffCCPA;
    @BindView(R.id.fr_survey)
    FrameLayout frSurvey;

    @BindView(R.id.btn_reopen_ccpa)
    Button btnReopenCCPA;

    /**
     * Obtained once per view creation; adGemCallback is registered on it in onCreateView and
     * adgemCallbackOfferWall in OpenAdgemOfferWall, and onDestroy unregisters both.
     */
    private AdGem adGem;
    private ApplovinAppOpenManager appOpenManager;

    /**
     * Chip labels for the category list. The label itself becomes categoryId in setSpinnerCategory
     * and is sent unchanged with the offers request.
     */
    private List<String> listCategoriesFlexbox = new ArrayList<>();
    private Adapter_categories_flexbox adapterCategoriesFlexbox;
    /**
     * Tiles for the outside offer walls; HideOfferWallItems clears and refills it from each offers
     * response.
     */
    private List<Model_adapter_offer_walls> listPublishersOfferWalls = new ArrayList<>();
    private Adapter_high_pay_surveys adapterHighPaySurveys;
    private Adapter_tasks adapterTasks;
    private Adapter_completion_list adapterCompletionList;
    private Adapter_adapters_all adapterSurveyEarn;
    private Adapter_all_items_one_list adapterAllItemsOneList;
    private Adapter_dash_board adapterDashBoard;
    private Adapter_publishers_offer_walls adapterPublishersOfferWalls;
    private Adapter_sorting_dialog_list adapterSortingDialogList;
    private List<Model_adapter_tasks> list = new ArrayList<>();
    /**
     * Offers shown in recListAll. A fresh load replaces it with the response's list and a
     * load-more appends to it, and its size is written back to offset after either.
     */
    private List<Offer> listSortedOffers = new ArrayList<>();
    /**
     * Quick tasks for the task lists, replaced from each offers response and rebuilt by MarkEvent
     * after a task is marked.
     */
    private List<EventsList> listSteps2Event = new ArrayList<>();
    private Context mContext;
    private List<Categories> categoriesListList = new ArrayList<>();
    private boolean isPromo = false;
    private String code = "";
    /**
     * Name of the action callbackInterface runs. It is one shared field, so every caller sets it
     * just before its isTokenExpired check, and the last one to set it decides what the callback
     * does.
     */
    private String methodCallback = "GetHighPaySurvey";
    private boolean isExp = true;

    /**
     * Label of the chip chosen last. When it is Surveys the load-more link opens the full survey
     * list instead of fetching another page.
     */
    private String categoryNameShowAll = "Featured Offers";


    /**
     * Shake played on the chest container before a daily chest request is sent.
     */
    private Animation animShake;
    /**
     * Set to 1 once the get_url argument has opened the marketing-research page, so a later
     * onCreateView on the same instance does not open it again.
     */
    private int isEnter = 0;

    /**
     * Fires fifteen minutes after a survey load to refresh the ticker; cancelled in onPause and
     * onDestroy.
     */
    private CountDownTimer updateSurveyTimer = null;
    /**
     * Retry of the ticker request after an empty page; cancelled in onPause.
     */
    private CountDownTimer timerUpdateCompletionTicker = null;
    /**
     * java.util.Timer that feeds queued ticker rows one at a time; it runs on its own thread and
     * posts each change through mainHandler.
     */
    private Timer carousalTimer = null;
    /**
     * Rows currently in the ticker. The first page fills it up to ten rows; after that each
     * carousel step adds one row at the front and removes the last, so its size stays the same.
     */
    private List<Model_Completion_Ticker> listCompletion = new ArrayList<>();

    /**
     * Rows of the latest ticker page that did not fit in listCompletion; the carousel shows them
     * one by one and asks for the next page when they run out.
     */
    private List<Model_Completion_Ticker> listAdditionItems = new ArrayList<>();

    /**
     * Paging cursor for the ticker: the createdAt of the last queued row of the previous page,
     * sent with the next request. Empty on the first request.
     */
    private String older_than = "";

    /**
     * Position in listAdditionItems used by the carousel; it is increased before each read and
     * reset to 0 when the queued rows run out.
     */
    private int number = 0;
    private String errorClassName = "Step3_start_activity";

    /**
     * User IP from the last wallet response, passed into the offer-wall player metadata in
     * OpenAdgemOfferWall.
     */
    private String globalIp = "";

    /**
     * Six cells of the survey grid. ClearListHighPaySurveys fills it with empty Offer
     * placeholders, and the fill loops overwrite a cell only while its getColor() is empty.
     */
    private List<com.landavex.Step3.Models_high_pay_surveys.Offer> listOffer = new ArrayList<>();

    private String urlMarketing = "";


    // offers query
    private String categoryId = "Featured Offers";
    /**
     * The filter dialog sets this to android, desktop or all from its platform icons.
     */
    private String targetedSystem = "android";
    private String searchString = "";
    /**
     * Page size for the offers request, sent as text.
     */
    private String limit = "15";
    /**
     * Start index of the next offers page, as text. Reset to 0 on a new category or filter and set
     * to the number of loaded offers after each ok response, e.g. 15 after a first page of 15.
     */
    private String offset = "0";
    private String isFeaturedOnly = "0";
    private String sortOrder = "";
    private boolean isFirstLoadGetAllOffers = true;
    /**
     * True only for a load-more request: GetAllOffers then shows the shimmer instead of the loader
     * and appends the page instead of replacing the list. Each ok response sets it back to false.
     */
    private boolean isLoadMore = false;
    /**
     * Lets LevelingData swap the seek bar thumb for the claim image only once, the first time the
     * data says the user can level up.
     */
    private boolean isFirstLoad = true;
    /**
     * Latest level-claim response. UpdateLevelingData stores it before calling LevelingData,
     * because the congratulation dialogs read their level and points from it.
     */
    private ClaimRewardModel globalDataClaimNewLevel = null;

    /**
     * Makes the first ticker request wait one second instead of ten; cleared by the first ticker
     * answer.
     */
    private boolean isFisrstRequest = true;


    /**
     * Link for the dashboard banner from the wallet response; the banner only opens it when it is
     * non-empty.
     */
    private String openOfferBanner = "";
    /**
     * Intent handed back by the offer-wall request; it is launched at once, and set to null when
     * no wall is available or the request fails.
     */
    private Intent offerwallIntent = new Intent();
    /**
     * Copy of the isUserVerificationMayBeShown preference taken on each offers response; MarkEvent
     * uses it to filter the phone-verification task.
     */
    private boolean isNeedGlobal = false;

    private boolean isHighPaySurveyRequested = false;
    private String sortBy = "Recommended";
    /**
     * Sort choices for the filter dialog, taken once from the first offers response that carries
     * them.
     */
    private List<String> sortList = new ArrayList<>();

    private boolean isKindredActive = false;
    private boolean isKindredShow = false;
    private boolean isAndroidDialog = false;
    private boolean isTvDialog = false;

    /**
     * Handed to Support_class.isTokenExpired and to the drawer close. Whenever it runs, it
     * performs the action named by methodCallback at that moment, so the field must still name the
     * request its caller wanted.
     */
    CallbackInterface callbackInterface = () -> {

        SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);

        switch (methodCallback) {

            case "ApplyPromoCode":
                ApplyPromoCode(code);
                break;

            case "Get_url_marketing_research":
                Get_url_marketing_research();
                break;

            // Reruns both the offers list and the survey group URLs, the same pair the first load
            // in onCreateView starts.
            case "GetAllOffers":
                GetAllOffers();
                GetRequestUrls();

                break;

            case "GetCompletionTicker":
                GetCompletionTicker();
                break;

            case "UpdateLevelingData":
                UpdateLevelingData();
                break;

            case "Close_menu":
                imgMenu.setImageResource(R.drawable.menu_icon);
                break;

            // The survey part only runs once GetAllOffers has stored isMRProfileCompleted as the
            // text true; the offers reload runs in every case.
            case "GetHighPaySurvey":
                if (sharedPreferences.getString("isMRProfileCompleted", "").equalsIgnoreCase("true")) {
                    frSurvey.setVisibility(View.VISIBLE);
                    GetRequestUrls();
                }


                int listSize = listSortedOffers.size();

                GetAllOffers();

                break;


        }
    };


    /**
     * Last created instance, set in onCreateView and returned by GetInstance; null until the first
     * view is made.
     */
    private static Step3_start_activity instance;
    private Fragment fragment;

    /**
     * Offer-wall listener given to the AdGem SDK only from OpenAdgemOfferWall. Reward amounts and
     * closing are only logged.
     */
    OfferWallCallback adgemCallbackOfferWall = new OfferWallCallback() {
        @Override
        public void onOfferWallStateChanged(int state) {

            Log.i("adgem_callback_onOffer", String.valueOf(state));

            if (state == 6) {
                adGem.showOfferWall(mContext);
                ((Container_after_login_acivity) mContext).HideLoader();
            }
        }

        @Override
        public void onOfferWallReward(int amount) {
            Log.i("adgem_callback_WallRew", String.valueOf(amount));

        }

        @Override
        public void onOfferWallClosed() {
            Log.i("adgem_callback", "close");
        }
    };

    /**
     * Registered in onCreateView for the SDK's general events; every method here only logs or does
     * nothing.
     */
    AdGemCallback adGemCallback = new AdGemCallback() {
        @Override
        public void onRewardUser(int amount) {

        }

        @Override
        public void onRewardedAdStateChanged(int state) {

        }

        @Override
        public void onInterstitialAdStateChanged(int state) {
            Log.i("adgem_callback_adstate", String.valueOf(state));

        }

        @Override
        public void onOfferWallStateChanged(int state) {
            Log.i("adgem_callback_state", String.valueOf(state));
        }

        @Override
        public void onRewardedAdComplete() {

        }

        @Override
        public void onRewardedAdCancelled() {

        }

        @Override
        public void onInterstitialAdClosed() {

        }
    };

    /**
     * Put into the offer-wall intent as an extra; the launch itself goes through
     * someActivityResultLauncher, which takes no request code.
     */
    protected static final int OFFER_WALL_REQUEST_CODE = 10001;
    private static final int CAMERA_PIC_REQUEST = 1337;

    /**
     * Result listener for the OfferWallRequester in OpenDigitalTurbine. When a wall is available
     * its intent is launched through someActivityResultLauncher; otherwise offerwallIntent is
     * cleared and the reason is logged.
     */
    RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void onAdAvailable(Intent intent) {
            /**
             * Start the Fyber OfferWall to view the available offers
             */
            offerwallIntent = intent;
            offerwallIntent.putExtra("requestCode", OFFER_WALL_REQUEST_CODE);
            someActivityResultLauncher.launch(offerwallIntent);

            Log.d("digital", "Offers are available");
        }

        @Override
        public void onAdNotAvailable(AdFormat adFormat) {
            offerwallIntent = null;
            Log.d("digital", "No ad available");
        }

        @Override
        public void onRequestError(RequestError requestError) {
            offerwallIntent = null;
            Log.d("digital", "Something went wrong with the request: " + requestError.getDescription());
        }
    };


    /**
     * Read from the user_id preference in onCreateView and put into offer-wall links and metadata;
     * an absent preference leaves it empty.
     */
    private String userId = "";

    /**
     * Inflates the layout once and keeps it in fragView, so returning to this fragment reuses the
     * same view tree while bindings, listeners and adapters are set up again; that is why several
     * steps below clear a list or check a count before adding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (fragView == null) {
            fragView = inflater.inflate(R.layout.step3_start_activity, container, false);
        }

        // Binding runs on every call, reused view or not, so the bound fields always point into
        // fragView.
        ButterKnife.bind(this, fragView);

        mContext = fragView.getContext();

        fragment = this;
        // Read back through GetInstance.
        instance = this;


        animShake = AnimationUtils.loadAnimation(mContext, R.anim.shake_animation);

        // for scroll view
        nestedScrollView.setNestedScrollingEnabled(false);
        //end for scroll view

        tvHeadText.setText(Html.fromHtml(mContext.getResources().getString(R.string.you_levelup_rewards)));

        // Cleared first because the list field outlives the view; without this a second
        // onCreateView would show every chip twice.
        listCategoriesFlexbox.clear();
        listCategoriesFlexbox.add("Featured Offers");
        listCategoriesFlexbox.add("Surveys");
        listCategoriesFlexbox.add("Complete Offers");
        listCategoriesFlexbox.add("Sign Up Offers");
        listCategoriesFlexbox.add("Free Offers");
        listCategoriesFlexbox.add("Mobile App Offers");
        listCategoriesFlexbox.add("Free Trial Offers");
        listCategoriesFlexbox.add("Watch Videos");

        // Flexbox wraps the chips into rows from the start, so the list height depends on how many
        // rows the chips need, which collapse() later halves or doubles.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(mContext);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        recListFlexBoxCategories.setLayoutManager(layoutManager);
        recListFlexBoxCategories.setNestedScrollingEnabled(false);

        adapterCategoriesFlexbox = new Adapter_categories_flexbox(mContext, listCategoriesFlexbox, this);
        recListFlexBoxCategories.setAdapter(adapterCategoriesFlexbox);
        adapterCategoriesFlexbox.notifyDataSetChanged();

        // Underlines the text links; OR-ing keeps the paint flags already set.
        tvShowAllFlexbox.setPaintFlags(tvShowAllFlexbox.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvShowQuickItems.setPaintFlags(tvShowQuickItems.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvShowQuickItemsOld.setPaintFlags(tvShowQuickItems.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvLoadMore.setPaintFlags(tvLoadMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvLearnMore.setPaintFlags(tvLearnMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Opens the FAQ page on top of this fragment with addFragment, so going back returns here.
        tvLearnMore.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            Marketing_reserch_fragment fragment = new Marketing_reserch_fragment();
            bundle.putString("market_url", "https://support.example/hc/en-us/articles/6978762765972-Partner-Offerwall-FAQ");
            fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).addFragment(fragment, "faq");
        });

        // Flips collapse before calling collapse(), which resizes and sets the label itself. After
        // the delayed first call left it false, one tap makes it true and doubles the height, e.g.
        // 120 px back to 240 px, and the next tap halves it again.
        tvShowAllFlexbox.setOnClickListener(v -> {

            tvShowAllFlexbox.setText("Show Less");
            collapse = !collapse;
            collapse();
        });

        // Chooses the direction from the list's current visibility; the collapse branch hides the
        // list only when its slide ends.
        tvShowQuickItems.setOnClickListener(v -> {

            if (recListDashBoardNew.getVisibility() == View.VISIBLE) {
                expandOrCollapse(recListDashBoardNew, tvShowQuickItems, "collapse");
            } else {
                expandOrCollapse(recListDashBoardNew, tvShowQuickItems, "expand");
            }
        });

        tvShowQuickItemsOld.setOnClickListener(v -> {

            if (recListDashBoard.getVisibility() == View.VISIBLE) {
                expandOrCollapse(recListDashBoard, tvShowQuickItemsOld, "collapse");
            } else {
                expandOrCollapse(recListDashBoard, tvShowQuickItemsOld, "expand");
            }
        });

        // Shows the close icon while the drawer closes; the Close_menu case of callbackInterface
        // puts the menu icon back when that callback runs.
        imgMenu.setOnClickListener(v -> {


            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity) mContext).closeDrawer(callbackInterface);

        });

        // The messaging token arrives asynchronously and is only displayed; a failed task is
        // logged and leaves the text unchanged.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("Step_3", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    // Get new FCM registration token
                    String token = task.getResult();

                    tvGaid.setText(token);

                });

        ((Container_after_login_acivity) mContext).ConsentGoog();
        adGem = AdGem.get();
        adGem.registerCallback(adGemCallback);

        btnReview.setOnClickListener(view -> {

        });


        // The same loot_up preference file holds every value this fragment stores or reads.
        SharedPreferences prefs = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        userId = prefs.getString("user_id", "");
        Log.i("user_id_onesignal", userId);


        // The request waits for the shake to finish: the listener is set again on each tap and
        // OpenDailyChest runs from onAnimationEnd.
        tvOpenDailyChest.setOnClickListener(v -> {

            animShake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                    OpenDailyChest();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            frChestContainer.startAnimation(animShake);

        });

        btnRateApp.setOnClickListener(v -> {


        });

        // Does nothing until a wallet response has supplied a non-empty banner link.
        imgBanner.setOnClickListener(v -> {

            if (!openOfferBanner.equalsIgnoreCase("")) {
                Support_class.OpenBrowser(openOfferBanner, mContext);
            }

        });


        // Preloads the wall that ShowAdgateOfferWall shows later; both load callbacks are empty.
        HashMap<String, String> customMeta = new HashMap<>();
        customMeta.put("s2", "my sub id");
        AdGateMedia.getInstance().loadOfferWall(mContext, "YOUR_ADGATE_WALL_CODE", userId, customMeta,
                new OnOfferWallLoadSuccess() {
                    @Override
                    public void onOfferWallLoadSuccess() {

                    }
                }, new OnOfferWallLoadFailed() {
                    @Override
                    public void onOfferWallLoadFailed(String message) {

                    }
                });


        // Opens the container's info dialog for the chest section.
        imgInfoDialog.setOnClickListener(view -> ((Container_after_login_acivity) mContext).InfoDialog("new_chest"));

        User.setGdprConsent(true, mContext);
        User.setIabUsPrivacyString("1YNN", mContext);


        // Opens the marketing-research page when the fragment was created with get_url set to
        // true. isEnter limits this to one time per instance, and any exception from reading the
        // arguments is swallowed.
        try {
            if (isEnter == 0 && getArguments() != null && getArguments().getString("get_url", "false").equalsIgnoreCase("true")) {
                isEnter = 1;
                Get_url_marketing_research();

            }
        } catch (Exception ignore) {
            ignore.getMessage();
        }


        // RecyclerView refuses to attach a SnapHelper while another fling listener is set, which
        // is the case when the view is reused; clearing it first lets the attach go through.
        SnapHelper snapHelper = new LinearSnapHelper();
        recListDashBoardNew.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recListDashBoardNew);


        SnapHelper snapHelper2 = new LinearSnapHelper();
        recListDashBoard.setOnFlingListener(null);
        snapHelper2.attachToRecyclerView(recListDashBoard);


        // The anonymous manager disallows horizontal scrolling, so the user cannot drag the
        // ticker; rows move only as the carousel changes the list.
        recCompletion.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        recCompletion.setNestedScrollingEnabled(false);
        recCompletion.stopScroll();
        recCompletion.setItemAnimator(new DefaultItemAnimator());
        // Wraps listCompletion itself; the ticker code later builds new adapters over this same
        // list object.
        adapterCompletionList = new Adapter_completion_list(mContext, listCompletion);
        recCompletion.setAdapter(adapterCompletionList);


        recListDashBoard.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recListDashBoard.setNestedScrollingEnabled(false);

        recListDashBoardNew.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recListDashBoardNew.setNestedScrollingEnabled(false);

        // First adapter on the task list; GetAllOffers only swaps adapters when this field is
        // non-null, which it is from this line on.
        adapterDashBoard = new Adapter_dash_board(mContext, listSteps2Event, this);
        recListDashBoard.setAdapter(adapterDashBoard);


        recListSurvey.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recListSurvey.setNestedScrollingEnabled(false);


        // Three columns for the offers grid.
        GridLayoutManager layoutAll = new GridLayoutManager(mContext, 3);
        recListAll.setLayoutManager(layoutAll);
        recListAll.setNestedScrollingEnabled(false);


        // Added only when no decoration exists yet, since a reused view keeps its decorations and
        // each extra one would add the offset again.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        if (recListAll.getItemDecorationCount() == 0) {
            recListAll.addItemDecoration(itemDecoration);
        }


        // Same three-column grid and one-time decoration for the survey cells.
        GridLayoutManager layoutAllHighPaySurvey = new GridLayoutManager(mContext, 3);
        recListAllHighPaySurvey.setLayoutManager(layoutAllHighPaySurvey);
        recListAllHighPaySurvey.setNestedScrollingEnabled(false);


        ItemOffsetDecoration itemDecorationHighPay = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        if (recListAllHighPaySurvey.getItemDecorationCount() == 0) {
            recListAllHighPaySurvey.addItemDecoration(itemDecorationHighPay);
        }

        // Opens the filter dialog; its Apply button reloads the offers.
        linFilterFragmentOpen.setOnClickListener(v -> {

            ShowFilter(mContext);
        });


        // The chip label is both the head text and the category sent to the show-all screen.
        tvShowAllFeatured.setOnClickListener(v -> {

            OpenShowAllFragment(tvCategoryName.getText().toString());
        });

        // For the Surveys chip the link leads to the show-all screen; for any other chip it sets
        // isLoadMore before LoadAllOffers so the next page is appended at the current offset.
        linLoadMore.setOnClickListener(view -> {

            if (categoryNameShowAll.equalsIgnoreCase("surveys")) {

                OpenShowAllFragment(tvCategoryName.getText().toString());

            } else {

                tvLoadMore.setText(mContext.getResources().getString(R.string.load_more));
                imgLoadMore.setVisibility(View.VISIBLE);

                isLoadMore = true;
                LoadAllOffers();
            }
        });


        // Profile and points history replace this fragment rather than stacking on it.
        imgMyAccount.setOnClickListener(view -> {

            ((Container_after_login_acivity) mContext).replaceFragment(new Menu_profile_fragment());

        });


        linWallet.setOnClickListener(view -> ((Container_after_login_acivity) mContext).replaceFragment(new Points_history_fragment()));


        tvPrivacy.setOnClickListener(v -> {

            startActivity(new Intent(mContext, Privacy_activity.class));
        });

        tvTerms.setOnClickListener(v -> startActivity(new Intent(mContext, Terms.class)));

        // The year comes from the device clock when the view is created.
        tvReserved.setText("© Example Rewards, " + String.valueOf(Calendar.getInstance().get(Calendar.YEAR)) + ". All Rights Reserved.");



        // set empty data for high pay surveys
        for (int i = 0; i < 6; i++) {

            // Six placeholders, the grid size the survey fill code counts towards with
            // addedItemsCount.
            com.landavex.Step3.Models_high_pay_surveys.Offer model = new com.landavex.Step3.Models_high_pay_surveys.Offer();
            listOffer.add(model);
        }


        // Every cell, placeholder or not, opens the full survey list.
        adapterHighPaySurveys = new Adapter_high_pay_surveys(mContext, listOffer, new OnClickItemHighPaySurvey() {
            @Override
            public void onClickItemHighPaySurvey(com.landavex.Step3.Models_high_pay_surveys.Offer model, int position) {

                OpenShowAllFragment("Surveys Just For You");
            }
        });

        recListAllHighPaySurvey.setAdapter(adapterHighPaySurveys);

        // end set empty data for high pay surveys


        // load  offers and high pay surveys
        methodCallback = "GetAllOffers";
        Support_class.SetClassName("GetAllOffers");
        // If the token is reported expired nothing loads here; the GetAllOffers case of
        // callbackInterface runs both requests when that callback is invoked.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);

        // The grid is reset before the requests so placeholders show while the survey groups load.
        if (!isExp) {
            ClearListHighPaySurveys();
            GetAllOffers();
            GetRequestUrls();
        }

        // Hides or shows the privacy opt-out panel from the container's current consent state.
        boolean isCCPA = ((Container_after_login_acivity) mContext).isCCPA();
        IsCCPAagreed(isCCPA);


        // Reopens the consent dialog and applies its answer; a DialogNotReadyException is rethrown
        // as an unchecked exception.
        btnReopenCCPA.setOnClickListener(v -> {
            try {
                boolean isCCPA1 = ((Container_after_login_acivity) mContext).privacyButtonClicked();
                IsCCPAagreed(isCCPA1);
            } catch (DialogNotReadyException e) {
                throw new RuntimeException(e);
            }
        });



        // Opens the marketing-research profile, the same step that MR-only offers lead to.
        btnCompleteProfile.setOnClickListener(view -> {

            Get_url_marketing_research();
        });


        // A reused view that still holds offers skips this loader call.
        if (listSortedOffers.size() == 0) {
            ((Container_after_login_acivity) mContext).ShowLoader();
        }

        // color the second word of the head text
        SpanText(tvHeadText.getText().toString(), "#4BB127");


        // collapse() reads the measured height of the categories list, which is 0 before the first
        // layout pass, so it waits one second. With collapse false the height is halved, so 240 px
        // becomes 120 px. A list kept from an earlier visit gets its full height back first.
        recListFlexBoxCategories.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Ticks every 100 ms with nothing to do; only onFinish acts.
        new CountDownTimer(1000, 100) {

            public void onTick(long millisUntilFinished) {


            }

            public void onFinish() {
                collapse = false;
                collapse();
            }

        }.start();


        // Main-thread handler that UpdateCompletionTicker posts to from its timer thread.
        mainHandler = new Handler(mContext.getMainLooper());


        return fragView;
    }

    private Handler mainHandler;

    /**
     * true hides the opt-out panel, false shows it.
     */
    public void IsCCPAagreed(boolean isCCPA) {

        if (isCCPA) {
            linOffCCPA.setVisibility(View.GONE);
        } else {
            linOffCCPA.setVisibility(View.VISIBLE);
        }
    }


    public static Step3_start_activity GetInstance() {
        return instance;
    }

    /**
     * Maps a tile name from Adapter_publishers_offer_walls to its opener; the names must be the
     * ones HideOfferWallItems gives CreateModelForOfferWall, and any other name does nothing.
     */
    private void OpenPublishersOfferWall(String name) {


        switch (name) {

            case "Mychips":

                OpenMychipsOfferwall();

                break;

            case "DigitalTurbine":

                OpenDigitalTurbine();

                break;

            case "OfferToro":

                ((Container_after_login_acivity) mContext).OfferToroOfferWallShow();
                break;

            case "Aye":

                OpenAyetOfferwall();
                break;

            case "Revu":

                OpenRevuOfferwall();
                break;

            case "Adgem":

                OpenAdgemOfferWall();
                break;

            case "AdGateMedia":

                ShowAdgateOfferWall();
                break;
        }

    }

    /**
     * Shows the wall only once the SDK reports itself initialised; otherwise a short toast appears
     * and nothing opens.
     */
    private void OpenAyetOfferwall() {

        if (AyetSdk.isInitialized()) {
            Log.d("AyetSdk", "SDK is ready");
            ((Container_after_login_acivity) mContext).ShowAyetOfferwall();
        } else {
            Log.d("AyetSdk", "SDK is NOT ready");
            Toast.makeText(mContext, "Ayet SDK is NOT ready", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the wall page with userId as the uid parameter inside Marketing_reserch_fragment,
     * replacing this fragment.
     */
    private void OpenRevuOfferwall() {

        String url = "https://publishers.revenueuniverse.com/wallresp/575/offers" + "?uid=" + userId;

        Bundle bundle = new Bundle();
        Marketing_reserch_fragment fragment = new Marketing_reserch_fragment();
        bundle.putString("market_url", url);
        fragment.setArguments(bundle);
        ((Container_after_login_acivity) mContext).replaceFragment(fragment);
    }

    /**
     * Same web-page route as OpenRevuOfferwall, with userId in the user_id parameter.
     */
    private void OpenMychipsOfferwall() {

        String url = "https://trk301.com?cid=2597229&pid=2390&adunit_id=YOUR_ADUNIT_ID&user_id=" + userId + "&gender=&age=";

        Bundle bundle = new Bundle();
        Marketing_reserch_fragment fragment = new Marketing_reserch_fragment();
        bundle.putString("market_url", url);
        fragment.setArguments(bundle);
        ((Container_after_login_acivity) mContext).replaceFragment(fragment);
    }

    /**
     * Only starts the request; the wall opens later from requestCallback if one is available.
     */
    private void OpenDigitalTurbine() {

        final OfferWallRequester requester = OfferWallRequester.create(requestCallback);
        requester.request(mContext);
    }

    /**
     * The metadata carries globalIp, which GetWallet fills; before the first wallet response it is
     * still empty. A ready wall is shown at once; otherwise the loader is shown until the
     * callback's state 6 shows the wall and hides it.
     */
    private void OpenAdgemOfferWall() {

        final PlayerMetadata metadata = new PlayerMetadata.Builder().id(userId).customFields(globalIp, "", "", "", "").build();
        adGem.setPlayerMetaData(metadata);
        adGem.registerOfferWallCallback(adgemCallbackOfferWall);
        if (adGem.isOfferWallReady()) {
            adGem.showOfferWall(mContext);
            return;
        }


        ((Container_after_login_acivity) mContext).ShowLoader();
    }

    /**
     * Shows the wall preloaded in onCreateView; closing it triggers nothing here.
     */
    private void ShowAdgateOfferWall() {

        AdGateMedia.getInstance().showOfferWall(mContext, new AdGateMedia.OnOfferWallClosed() {
            @Override
            public void onOfferWallClosed() {

            }
        });
    }

    /**
     * head_name is the current chip label while category_id is the given name, so a survey cell
     * opens the survey category under whatever chip label is showing.
     */
    private void OpenShowAllFragment(String name) {

        Bundle bundle = new Bundle();
        Show_all_fragment fragment = new Show_all_fragment();
        bundle.putString("head_name", tvCategoryName.getText().toString());
        bundle.putString("category_id", name);
        fragment.setArguments(bundle);
        ((Container_after_login_acivity) mContext).addFragment(fragment, "Show_all_fragment");
    }


    /**
     * Load-more path: fetches the next offers page and also resets the survey grid and reloads its
     * groups.
     */
    private void LoadAllOffers() {
        methodCallback = "GetAllOffers";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);

        if (!isExp) {
            GetAllOffers();
            ClearListHighPaySurveys();
            GetRequestUrls();
        }
    }

    /**
     * Refreshes the wallet and the survey grid each time the fragment resumes. listOffer is
     * created with the field and only ever cleared, so the check passes every time; on the first
     * show this is a second group load after the one in onCreateView, and answers arriving after
     * the newer group list replaced the older one are dropped in MultiRequestHighPayRequest.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetWallet(0);
        if (listOffer != null) {
            GetRequestUrls();
        }
    }

    /**
     * Any change to the rating opens this app's store page and closes the dialog; the rating value
     * itself is not used.
     */
    private void RateApp() {
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rate_app_layout);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar2);

        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {


            String appPackageName = mContext.getPackageName();
            // The market scheme opens the store app; when nothing handles it,
            // ActivityNotFoundException falls back to the web store page.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }

            dialog.dismiss();
        });
        imgClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }


    /**
     * Colours the second space-separated word and rebuilds the text with single spaces. The text
     * needs at least two words, or words[1] throws. Example: "A big prize" becomes "A " plus a
     * coloured "big" plus " prize". Only the plain string is read, so any styling from the HTML
     * resource is replaced.
     */
    private void SpanText(String text, String color) {

        String[] words = text.split(" ");
        int lenFirstWord = words[0].length();
        int lenSecondWord = words[1].length();
        String secondWord = words[1];

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(words[0] + " ");

        SpannableString spanString = new SpannableString(secondWord);
        spanString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, secondWord.length(), 0);

        builder.append(spanString);

        for (int i = 2; i < words.length; i++) {

            builder.append(" " + words[i]);
        }

        tvHeadText.setText(builder, TextView.BufferType.SPANNABLE);
    }


    /**
     * Loads the wallet and a few user fields; count is only written to the log.
     */
    private void GetWallet(int count) {

        try {

            RX_requests.GetWalletRX(mContext)

                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {


                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {

                            Log.i("response_wallet", String.valueOf(count) + "  " + jsonObject);

                            try {

                                String mess = jsonObject.getJSONObject("details").getString("status");


                                if (mess.equalsIgnoreCase("ok")) {

                                    JSONObject dataObj = jsonObject.getJSONObject("data");

                                    // Optional fields sit in their own try blocks, so a missing
                                    // key skips that field without stopping the wallet update.
                                    try {

                                        int isAdjoeRestricted = dataObj.getJSONObject("user").getInt("isAdjoeRestricted");
                                        ((Container_after_login_acivity) mContext).HideAdjoeButton(isAdjoeRestricted);
                                    } catch (Exception ex) {


                                    }

                                    try {

                                        String banner = dataObj.getJSONObject("user").getJSONObject("bannerForDashboard").getString("img");
                                        openOfferBanner = dataObj.getJSONObject("user").getJSONObject("bannerForDashboard").getString("url");

                                        if (!banner.equalsIgnoreCase("")) {

                                            LoadBanner(banner);
                                        }
                                    } catch (Exception ignore) {


                                    }

                                    // The amount is saved to preferences before usersIP is read,
                                    // so if usersIP is missing the JSONException leaves the saved
                                    // amount updated but the label unchanged.
                                    JSONObject walletObj = dataObj.getJSONObject("wallet");
                                    String amount = walletObj.getString("amount");
                                    mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).edit().putString("amount", amount).apply();

                                    String usersIp = dataObj.getJSONObject("user").getString("usersIP");

                                    globalIp = usersIp;

                                    tvWallet.setText(amount);

                                } else {

                                    String message = jsonObject.getJSONObject("details").getString("message");

                                    // Only this exact message sends the user to the store page;
                                    // any other failure message is ignored.
                                    if (message.equalsIgnoreCase("New version is available. Please update your app")) {

                                        Support_class.OpenBrowser("https://play.google.com/store/apps/details?id=com.landavex", mContext);
                                    }
                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The failed endpoint is rebuilt from resources and sent with the
                            // error text to Support_class.SendErrorToServer.
                            String url = mContext.getString(R.string.head_url) + mContext.getString(R.string.get_balance);
                            String errors = "Message " + e.getMessage()
                                    + " Stack trace " + e.getStackTrace()
                                    + "  LocalizedMessage " + e.getLocalizedMessage()
                                    ;

                            Log.i("response_wallet", String.valueOf(errors));

                            Support_class.SendErrorToServer(mContext, url, errors);
                            Log.i("LOG", String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (Exception ex) {

            Log.i("TAG", String.valueOf(ex));
        }
    }

    private void LoadBanner(String url) {


        // Both listener methods return false, so Glide still sets the image or error state itself.
        Glide.with(mContext).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {


                return false;
            }
        }).into(imgBanner);

        // Made visible right away, before the image arrives.
        imgBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches one page of offers with the current query fields and spreads the answer over most of
     * the screen.
     */
    private void GetAllOffers() {
        Log.i("requests_count", "GetAllOffers");
        // A fresh load covers the screen with the loader; a load-more keeps the grid visible and
        // shows the shimmer instead.
        if (!isLoadMore) {

            ((Container_after_login_acivity) mContext).ShowLoader();
        } else {

            shimmerViewContainerLoadMore.startShimmerAnimation();
            shimmerViewContainerLoadMore.setVisibility(View.VISIBLE);
        }

        try {


            // setSpinnerCategory, the filter dialog and the load-more link change these query
            // fields before calling here.
            RX_requests.GetAllOffersRX(mContext, categoryId, targetedSystem, searchString, limit, offset, isFeaturedOnly, sortOrder)

                    .subscribe(new Observer<AllOffersModelsNewEarnPage>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(AllOffersModelsNewEarnPage allOffersModelsNewEarnPage) {


                            // ok means a normal page; a 424 code and every other answer are
                            // handled by the branches at the end of this method.
                            String message = allOffersModelsNewEarnPage.getDetails().getStatus();

                            if (message.equalsIgnoreCase("ok")) {

                                SharedPreferences prefs = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                                String deviceID = prefs.getString("deviceId", "false");

                                // Stored as the text true or false, the form callbackInterface and
                                // GetHighPaySurvey compare against.
                                boolean isMRProfileCompleted = allOffersModelsNewEarnPage.getData().getUser().getIsMRProfileCompleted();

                                if (isMRProfileCompleted) {

                                    SharedPreferences.Editor editor = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).edit();
                                    editor.putString("isMRProfileCompleted", "true");
                                    editor.apply();

                                    frSurvey.setVisibility(View.VISIBLE);
                                    linCompleteProfile.setVisibility(View.GONE);


                                    // The survey grid returns only for the two chips that show it,
                                    // matching setSpinnerCategory.
                                    if (categoryNameShowAll.equalsIgnoreCase("Featured Offers") ||
                                            categoryNameShowAll.equalsIgnoreCase("Surveys")) {

                                        frContainerHighPaySurvey.setVisibility(View.VISIBLE);
                                    }

                                } else {


                                    SharedPreferences.Editor editor = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).edit();
                                    editor.putString("isMRProfileCompleted", "false");
                                    editor.apply();

                                    linCompleteProfile.setVisibility(View.VISIBLE);
                                    frContainerHighPaySurvey.setVisibility(View.GONE);
                                }

                                // Fresh load: the list field takes the response's list and a new
                                // adapter wraps it. Example: 15 offers give offset "15", so the
                                // next load-more asks from the sixteenth.
                                if (!isLoadMore) {

                                    isLoadMore = false;

                                    listSortedOffers.clear();

                                    // list all offers
                                    listSortedOffers = allOffersModelsNewEarnPage.getData().getSortedOffers().getOffers();

                                    // set offset
                                    offset = String.valueOf(listSortedOffers.size());

                                    adapterAllItemsOneList = new Adapter_all_items_one_list(mContext, listSortedOffers, new OnItemClickAdapterAllItem() {
                                        @Override
                                        public void onItemClick(Offer offer, int position) {

                                            DialogShowInfoOneOffer(mContext, offer, position);
                                        }
                                    });

                                    recListAll.setAdapter(adapterAllItemsOneList);


                                    // An empty first page hides the load-more link and shows the
                                    // empty message.
                                    if (listSortedOffers.size() != 0) {
                                        linLoadMore.setVisibility(View.VISIBLE);
                                        linNoOffersFound.setVisibility(View.GONE);
                                    } else {
                                        linLoadMore.setVisibility(View.GONE);
                                        linNoOffersFound.setVisibility(View.VISIBLE);
                                    }

                                } else {

                                    // Append: an empty page hides the link, which ends paging for
                                    // this query. Example: 15 loaded plus 15 more sets offset to
                                    // "30".
                                    isLoadMore = false;

                                    List<Offer> listSortedOffersLocal = allOffersModelsNewEarnPage.getData().getSortedOffers().getOffers();

                                    if (listSortedOffersLocal.size() != 0) {

                                        listSortedOffers.addAll(listSortedOffersLocal);

                                        // Covers a load-more that arrives before any fresh load
                                        // has built the adapter.
                                        if (adapterAllItemsOneList == null) {

                                            adapterAllItemsOneList = new Adapter_all_items_one_list(mContext, listSortedOffers, (offer, position) -> DialogShowInfoOneOffer(mContext, offer, position));

                                            recListAll.setAdapter(adapterAllItemsOneList);
                                        }

                                        adapterAllItemsOneList.notifyDataSetChanged();

                                        // set offset
                                        offset = String.valueOf(listSortedOffers.size());

                                        linLoadMore.setVisibility(View.VISIBLE);

                                    } else {

                                        linLoadMore.setVisibility(View.GONE);
                                    }

                                    // The shimmer is stopped only in the append branch, the only
                                    // one that started it.
                                    shimmerViewContainerLoadMore.stopShimmerAnimation();
                                    shimmerViewContainerLoadMore.setVisibility(View.GONE);

                                }


                                // clear categories
                                categoriesListList.clear();


                                // isNeedToForceVerification
                                boolean isNeedToForceVerification = allOffersModelsNewEarnPage.getData().getUser().getIsNeedToForceVerification();

                                // Stored on every ok response; the 424 branch below stores true.
                                SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                                sharedPreferences
                                        .edit()
                                        .putBoolean("isNeedToForceVerification", isNeedToForceVerification)
                                        .apply();


                                // sort list
                                if (sortList.isEmpty()) {
                                    // Kept from the first response so later responses do not
                                    // replace the list the filter dialog shows.
                                    sortList = allOffersModelsNewEarnPage.getData().getAllowedSortList();
                                }

                                // A failure in the level bar is logged and does not stop the rest
                                // of the response.
                                try {

                                    // level leveling_data
                                    LevelingData levelingData = allOffersModelsNewEarnPage.getData().getLevelingData();
                                    LevelingData(levelingData, false, false);

                                } catch (Exception ex) {

                                    Log.i("LevelingData", ex.getMessage());
                                }

                                // On a failure the tiles from the previous response stay.
                                try {

                                    ThirdPartOfferWalls thirdPartOfferWallsModel = allOffersModelsNewEarnPage.getData().getThirdPartOfferWalls();
                                    HideOfferWallItems(thirdPartOfferWallsModel);

                                } catch (Exception ignore) {

                                }

                                // end level leveling_data
                                LootChestOpeningData lootChestOpeningData = allOffersModelsNewEarnPage.getData().getLootChestOpeningData();

                                boolean isChestCanBeOpened = allOffersModelsNewEarnPage.getData().getIsChestCanBeOpened();

                                // The flag is passed inverted: when the chest can be opened
                                // SetDataNextChest gets false and shows the open button, otherwise
                                // true starts the countdown to the next chest.
                                if (isChestCanBeOpened) {

                                    SetDataNextChest(false, lootChestOpeningData);
                                } else {

                                    SetDataNextChest(true, lootChestOpeningData);
                                }

                                // ---------set data --------
                                String userMail = allOffersModelsNewEarnPage.getData().getUser().getEmail();
                                // Email, verification state and level go to the drawer header.
                                String currentLevel = String.valueOf(allOffersModelsNewEarnPage.getData().getLevelingData().getCurrentLevel());
                                boolean isEmailVerified = allOffersModelsNewEarnPage.getData().getUser().getIsEmailVerified();

                                SetDataDrowerMenu(userMail, isEmailVerified, currentLevel);



                                // IsNeedToShowClaimPromoPopup

                                boolean isNeedToShowClaimPromoPopup = allOffersModelsNewEarnPage.getData().getUser().getIsNeedToShowClaimPromoPopup();


                                // Shown whenever the response asks for it; its two buttons send
                                // the user's choice.
                                if (isNeedToShowClaimPromoPopup) {

                                    DialogFirstEnter(mContext);
                                }
                                // end IsNeedToShowClaimPromoPopup

                                boolean isUserVerificationMayBeShown = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).getBoolean("isUserVerificationMayBeShown", false);
                                isNeedGlobal = isUserVerificationMayBeShown;


                                listSteps2Event.clear();
                                // Two steps

                                listSteps2Event = allOffersModelsNewEarnPage.getData().getStep2EventList().getEventsLists();

                                if (listSteps2Event.size() > 0) {

                                    for (int i = 0; i < listSteps2Event.size(); i++) {


                                        // Phone-verification tasks are recognised by the localised
                                        // verify_your_phone text inside the title; a matching task
                                        // is removed unless the preference allows the verification
                                        // step.
                                        if (listSteps2Event.get(i).getTitle().contains(mContext.getResources().getString(R.string.verify_your_phone))) {

                                            if (!isUserVerificationMayBeShown) {

                                                listSteps2Event.remove(i);
                                            }
                                        }
                                    }

                                    // set data

                                    boolean IsMoreThanFiveDaysFromRegistrationPast = allOffersModelsNewEarnPage.getData().getUser().getIsMoreThanFiveDaysFromRegistrationPast();

                                    // Accounts older than five days get the newer layout, with the
                                    // task list collapsed behind tvShowQuickItems; newer accounts
                                    // see the older layout expanded.
                                    if (IsMoreThanFiveDaysFromRegistrationPast) {

                                        recListDashBoardNew.setVisibility(View.GONE);
                                        linContainerDashBoardListNew.setVisibility(View.VISIBLE);
                                        linContainerDashBoardList.setVisibility(View.GONE);
                                        recListDashBoard.setVisibility(View.GONE);


                                        tvDone.setText(String.valueOf(allOffersModelsNewEarnPage.getData().getStep2EventList().getDoneQuantity()));
                                        tvAllCount.setText(String.valueOf(allOffersModelsNewEarnPage.getData().getStep2EventList().getAllQuantity()));


                                        // A new adapter is needed because listSteps2Event now
                                        // points to the response's list, not the one the
                                        // onCreateView adapter wraps.
                                        if (adapterDashBoard != null) {
                                            adapterDashBoard = null;
                                            adapterDashBoard = new Adapter_dash_board(mContext, listSteps2Event, Step3_start_activity.this);
                                            recListDashBoardNew.setAdapter(adapterDashBoard);
                                        }

                                    } else {

                                        recListDashBoard.setVisibility(View.VISIBLE);
                                        linContainerDashBoardList.setVisibility(View.VISIBLE);
                                        linQuickItemsOld.setVisibility(View.VISIBLE);

                                        tvDoneOld.setText(String.valueOf(allOffersModelsNewEarnPage.getData().getStep2EventList().getDoneQuantity()));
                                        tvAllCountOld.setText(String.valueOf(allOffersModelsNewEarnPage.getData().getStep2EventList().getAllQuantity()));

                                        if (adapterDashBoard != null) {
                                            adapterDashBoard = null;
                                            adapterDashBoard = new Adapter_dash_board(mContext, listSteps2Event, Step3_start_activity.this);
                                            recListDashBoard.setAdapter(adapterDashBoard);
                                            adapterDashBoard.notifyDataSetChanged();
                                        }
                                    }
                                    // end set data
                                } else {

                                    linQuickItemsOld.setVisibility(View.GONE);
                                    recListDashBoardNew.setVisibility(View.GONE);
                                    linContainerDashBoardListNew.setVisibility(View.GONE);
                                    linContainerDashBoardList.setVisibility(View.GONE);
                                    recListDashBoard.setVisibility(View.GONE);
                                }

                                // end Two steps


                                boolean IsNeedToShowReview = allOffersModelsNewEarnPage.getData().isNeedToShowGoogleReview();
                                // The local flag defaults to true and is set to false before the
                                // prompt, so the review prompt appears at most once while that
                                // preference exists.
                                boolean IsNeedToShowReviewLocal = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).getBoolean("isNeedToShowGoogleReview", true);

                                if (IsNeedToShowReview && IsNeedToShowReviewLocal) {
                                    mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).edit().putBoolean("isNeedToShowGoogleReview", false).apply();

                                    ((Container_after_login_acivity) mContext).RateApp();
                                }


                                // Every ok offers response schedules one more ticker request.
                                GetCompletionTicker();

                                try {

                                    tvWallet.setText(String.valueOf(allOffersModelsNewEarnPage.getData().getWallet().getAmount()));
                                } catch (Exception ex) {

                                    Log.i(errorClassName, String.valueOf(ex.getMessage()));
                                }


                                boolean nextStepIsFirstTimeEventActive = allOffersModelsNewEarnPage.getData().getNextStep().getIsFirstTimeEventActive();


                                // The loaders stay two more seconds after the response and are
                                // then hidden.
                                CountDownTimer countDownTimer2 = new CountDownTimer(2000, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {

                                        ((Container_after_login_acivity) mContext).HidePreloader();
                                        ((Container_after_login_acivity) mContext).HideLoader();

                                    }
                                }.start();

                            } else if (allOffersModelsNewEarnPage.getCode() == 424) {

                                ((Container_after_login_acivity) mContext).HideLoader();
                                ((Container_after_login_acivity) mContext).replaceFragment(new Confirm_your_phone_fragment());

                                // This branch handles code 424: it opens the phone confirmation
                                // screen and stores forced verification as true.
                                SharedPreferences sharedPreferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
                                sharedPreferences
                                        .edit()
                                        .putBoolean("isNeedToForceVerification", true)
                                        .apply();
                            } else {
                                ((Container_after_login_acivity) mContext).HideLoader();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            String url = mContext.getString(R.string.head_url) + mContext.getString(R.string.get_all_offers);
                            String errors = "Message " + e.getMessage()
                                    + " Stack trace " + e.getStackTrace()
                                    + "  LocalizedMessage " + e.getLocalizedMessage()
                                    ;

                            Support_class.SendErrorToServer(mContext, url, errors);

                            Log.i("requests_count", String.valueOf(e.getMessage()));

                            Log.i(errorClassName, String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onComplete() {


                        }
                    });
        } catch (Exception ex) {

            String ww = String.valueOf(ex.getMessage());
            Log.i("TAG", String.valueOf(ex));

            Log.i("RefreshToken", "Class name --- " + "GetAllOffers" + " response error " + "all global" + ex);
        }
    }

    /**
     * Registers the click for an offer with the server and opens the link the server returns in
     * its answer.
     */
    private void GetClickUrl(Offer model) {

        String clickUrl = model.getClickUrl();
        String offerId = String.valueOf(model.getOfferId());
        String offerDescription = model.getDescription();
        String eventId = String.valueOf(model.getEventId());

        try {

            String key = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);

            // The request carries the bearer key and the device id from Support_class along with
            // the offer's click URL, ids and description.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.create_offer_url))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("clickUrl", clickUrl)
                    .addBodyParameter("offerId", offerId)
                    .addBodyParameter("description", offerDescription)
                    .addBodyParameter("eventId", eventId)
                    .addBodyParameter("device_id", deviceId)

                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            try {

                                String status = jsonObject.getJSONObject("details").getString("status");

                                if (status.equalsIgnoreCase("ok")) {

                                    // response data
                                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                                    String link = jsonObjectData.getString("clickUrl");

                                    // open the link in a browser
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                                    try {
                                        // startActivity needs the fragment attached; when it is
                                        // not, the toast below is shown instead.
                                        if (isAdded()) startActivity(browserIntent);
                                    } catch (android.content.ActivityNotFoundException e) {
                                        // No installed app handles this link; the tap does nothing further.
                                    }

                                    if (!isAdded()) {
                                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                                    }

                                } else {

                                    // On failure messageBag maps each field to an array of
                                    // messages, and every message gets its own long toast.
                                    JSONObject jsonObjectMessageBag = jsonObject.getJSONObject("messageBag");

                                    Iterator<String> keys = jsonObjectMessageBag.keys();

                                    while (keys.hasNext()) {
                                        String keyValue = (String) keys.next();
                                        JSONArray valueArray = jsonObjectMessageBag.getJSONArray(keyValue);

                                        for (int i = 0; i < valueArray.length(); i++) {
                                            String message = valueArray.getString(i);
                                            Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                        }

                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.i("LOG", String.valueOf(error));
                        }
                    });
        } catch (Exception ex) {

            Log.i("TAG", String.valueOf(ex));
        }
    }

    private int countRequestUpdateTimer = 0;

    /**
     * Opens the daily chest on the server; called only from the end of the shake animation.
     */
    private void OpenDailyChest() {


        try {

            RX_requests.OpenChest(mContext, "1").subscribe(new Observer<ClaimChestsModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ClaimChestsModel chastsModel) {


                    String message = chastsModel.getDetails().getStatus();

                    // Non-ok answers show nothing; the loader is hidden either way.
                    if (message.equalsIgnoreCase("ok")) {

                        Data data = chastsModel.getData();

                        LootChestOpeningData lootChestOpeningData = chastsModel.getData().getLootChestOpeningData();

                        CongratsDialogDaily(data);
                        // Same inverted flag as in GetAllOffers: a chest that can be opened again
                        // passes false and shows the open button.
                        boolean isChestCanBeOpened = chastsModel.getData().isChestCanBeOpened();

                        if (!isChestCanBeOpened) {

                            SetDataNextChest(true, lootChestOpeningData);
                        } else {

                            SetDataNextChest(false, lootChestOpeningData);
                        }
                    }
                    ((Container_after_login_acivity) mContext).HideLoader();

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception ex) {

            Log.i("TAG", String.valueOf(ex));
        }
    }

    private void SetDataDrowerMenu(String userMail, boolean isEmailVerified, String currentLevel) {

        ((Container_after_login_acivity) mContext).SetUserDataDrawerMenu(userMail, isEmailVerified, currentLevel);
    }


    /**
     * Rebuilds the offer-wall tiles from the flags in each offers response. Tiles keep a fixed
     * order and the last one is added without a flag. Example: with only isAdGemActive and
     * isOfferToroActive true the list holds those two tiles followed by the unconditional one,
     * three in all.
     */
    private void HideOfferWallItems(ThirdPartOfferWalls thirdPartOfferWallsModel) {


        listPublishersOfferWalls.clear();
        boolean isAdGemActive = thirdPartOfferWallsModel.getIsAdGemActive();
        boolean isDigitalTurbineActive = thirdPartOfferWallsModel.getIsDigitalTurbineActive();
        boolean ayetActive = thirdPartOfferWallsModel.getAyetActive();
        boolean AdGateMediaActive = thirdPartOfferWallsModel.getAdGateMediaActive();
        boolean RevuActive = thirdPartOfferWallsModel.getRevuActive();
        boolean isOfferToroActive = thirdPartOfferWallsModel.getIsOfferToroActive();


        // A new layout manager is set on each call, replacing the previous one.
        GridLayoutManager layoutAll = new GridLayoutManager(mContext, 3);
        recListOfferWalls.setLayoutManager(layoutAll);
        recListOfferWalls.setNestedScrollingEnabled(false);

        ItemOffsetDecoration itemDecorationLocal = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        if (recListOfferWalls.getItemDecorationCount() == 0) {
            recListOfferWalls.addItemDecoration(itemDecorationLocal);
        }

        if (isAdGemActive) {

            listPublishersOfferWalls.add(CreateModelForOfferWall("Adgem", R.drawable.adgem_png, R.drawable.adgem_back));
        }

        if (isDigitalTurbineActive) {

            listPublishersOfferWalls.add(CreateModelForOfferWall("DigitalTurbine", R.drawable.ic_digital_turbine_logo, R.drawable.digital_turbine_back));
        }
        if (ayetActive) {

            listPublishersOfferWalls.add(CreateModelForOfferWall("Aye", R.drawable.orange_t_new, R.drawable.ayet_sdk_back));
        }

        if (AdGateMediaActive) {

            listPublishersOfferWalls.add(CreateModelForOfferWall("AdGateMedia", R.drawable.logo_adgatemedia, R.drawable.back_adgatemedia_logo));

        }

        if (RevuActive) {

            listPublishersOfferWalls.add(CreateModelForOfferWall("Revu", R.drawable.revulogo, R.drawable.revu_background));
        }

        if (isOfferToroActive) {

            listPublishersOfferWalls.add(CreateModelForOfferWall("OfferToro", R.drawable.offertoro_logo, R.drawable.back_offertoro));
        }

        listPublishersOfferWalls.add(CreateModelForOfferWall("Mychips", R.drawable.mychips_logo_banner, R.drawable.yellow_gradient_background));


        // The click passes the tile name, which OpenPublishersOfferWall switches on.
        adapterPublishersOfferWalls = new Adapter_publishers_offer_walls(mContext, listPublishersOfferWalls, (name) -> OpenPublishersOfferWall(name));
        recListOfferWalls.setAdapter(adapterPublishersOfferWalls);
    }

    private Model_adapter_offer_walls CreateModelForOfferWall(String name, int image, int back) {

        Model_adapter_offer_walls model = new Model_adapter_offer_walls();

        model.setName(name);
        model.setBackground(back);
        model.setImage(image);

        return model;
    }

    /**
     * Moves the level bar and its labels to the given leveling data. isClaim is true only after a
     * claim response, and then a congratulation dialog opens first.
     */
    private void LevelingData(LevelingData data, boolean isClaim, boolean isNeedToShowTierData) {


        boolean userCanLevelUp = data.isUserCanLevelUp();
        // Points left round up and the other values truncate: 12.3 points left shows 13, while
        // 99.9 earned shows 99.
        int pointsLeft = (int) Math.ceil(data.getPointsLeft());
        double pointsEarned = data.getPointsEarned();
        int nextLevelReward = (int) data.getNextLevelReward();

        // Replaced on every call, so the tap check uses the userCanLevelUp of the latest data. It
        // returns true for every event, which consumes all touches and keeps the bar from being
        // dragged by hand.
        seekBarLevels.setOnTouchListener(new View.OnTouchListener() {
            float prevX = Float.MIN_VALUE;
            float eps = 0.001f;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Drawable d = seekBarLevels.getThumb();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() >= d.getBounds().left &&
                            event.getX() <= d.getBounds().right &&
                            event.getRawY() >= d.getBounds().top &&
                            event.getRawY() >= d.getBounds().bottom) {

                        prevX = event.getX();
                    }

                }


                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // a tap on the thumb claims the next level
                    if (event.getX() >= d.getBounds().left &&
                            event.getX() <= d.getBounds().right &&
                            event.getRawY() >= d.getBounds().top &&
                            event.getRawY() >= d.getBounds().bottom &&
                            Math.abs(event.getX() - prevX) < eps) {
                        Log.d("here", "clicked on place");

                        // A level-up request goes out only when the data said the user can level
                        // up; otherwise the tap does nothing.
                        if (userCanLevelUp) {
                            methodCallback = "UpdateLevelingData";
                            isExp = Support_class.isTokenExpired(mContext, callbackInterface);

                            if (!isExp) {

                                UpdateLevelingData();
                            }
                        }
                    }

                    prevX = Float.MIN_VALUE;
                    return true;
                }

                return true;
            }
        });

        Log.i("LevelingData_method", String.valueOf(isClaim));

        // Relies on globalDataClaimNewLevel having been stored first, since the dialog reads it.
        if (isClaim) {
            try {

                CongratsDialogNewSimpleLevel();

            } catch (Exception ex) {

                Log.i("LevelingData_method", ex.getMessage());
            }
        }

        tvCurrentLevel.setText(String.valueOf(data.getCurrentLevel()));
        double nextLevel = data.getNextLevel();
        tvNextLevel.setText(String.valueOf((int) nextLevel));
        tvEarnedPointsNew.setText(String.valueOf((int) pointsEarned) + " " + mContext.getResources().getString(R.string.points_uppercase));
        tvPointsLeft.setText(String.valueOf(pointsLeft) + " " + mContext.getResources().getString(R.string.points_uppercase));
        tvRewardLevel.setText(String.valueOf((int) nextLevelReward) + " " + mContext.getResources().getString(R.string.points_uppercase));
        double currentLevelStartOn = data.getCurrentLevelStartOn();
        double nextLevelStartOn = data.getNextLevelStartOn();
        // setMin exists only from API 26, so older devices keep a minimum of 0. Example: start
        // 1000, next 2000 and 1500 earned put the thumb halfway on API 26 and up, but three
        // quarters along before it.
        seekBarLevels.setMax((int) nextLevelStartOn);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            seekBarLevels.setMin((int) currentLevelStartOn);
        }


        if (isFirstLoad) {
            if (userCanLevelUp) {

                isFirstLoad = false;

                seekBarLevels.setThumb(mContext.getDrawable(R.drawable.claim));
                seekBarLevels.setThumbOffset(20);

                Log.i("thumb_ofset", "start_method  " + String.valueOf(seekBarLevels.getThumbOffset()));
            }

        }

        // Progress is capped at the bar's maximum, so 2300 earned with the next level at 2000
        // shows a full bar.
        if (pointsEarned >= nextLevelStartOn) {

            seekBarLevels.setProgress((int) nextLevelStartOn);
        } else {

            seekBarLevels.setProgress((int) pointsEarned);
        }


        Log.i("thumb_ofset", "end  " + String.valueOf(seekBarLevels.getThumbOffset()));


    }

    // congrats dialog new
    private void CongratsDialog(String congratulations_text, String succesfull_text) {

        // Generic congratulation dialog; the texts replace the layout's defaults only when the
        // first one is non-empty, and the loader is hidden once it shows.
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.new_level_dialog);

        Button btnOk = dialog.findViewById(R.id.btn_ok);
        TextView tvText = dialog.findViewById(R.id.tv_text);
        TextView tvText2 = dialog.findViewById(R.id.tv_text2);

        if (congratulations_text.length() != 0) {
            tvText.setText(congratulations_text);
            tvText2.setText(succesfull_text);
        }
        btnOk.setOnClickListener(view -> dialog.dismiss());
        dialog.show();

        ((Container_after_login_acivity) mContext).HideLoader();
    }

    // congrats dialog up tier
    private void CongratsDialogUpTierData() {

        // Tier-up dialog built from globalDataClaimNewLevel, which must already hold a claim
        // response. Back and outside taps do not close it; only its close icon does.
        final Dialog dialog = new Dialog(mContext, R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.new_tier_congrats_dialog_layout);

        ImageView imgJeverly = dialog.findViewById(R.id.img_jeverly);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvCurrentLevel = dialog.findViewById(R.id.tv_current_level);
        TextView tvPoints = dialog.findViewById(R.id.tv_points);
        TextView tvTierName = dialog.findViewById(R.id.tv_tier_name);
        TextView tvTopLevelName = dialog.findViewById(R.id.tv_top_level_name);

        String color = globalDataClaimNewLevel.getData().getRewardTier().getColor();
        String points = String.valueOf(globalDataClaimNewLevel.getData().getPointsAmount());
        // colorMark is converted by Support_class.rgbaToHexa before parsing, while color is parsed
        // as given, so it must already be in a form Color.parseColor accepts, such as #RRGGBB.
        String colorMark = Support_class.rgbaToHexa(globalDataClaimNewLevel.getData().getRewardTier().getColorMark());
        String tierNameStr = globalDataClaimNewLevel.getData().getRewardTier().getName();

        tvCurrentLevel.setText(String.valueOf(globalDataClaimNewLevel.getData().getLevelingData().getCurrentLevel()));
        tvTopLevelName.setText(tierNameStr);
        tvTierName.setText(tierNameStr + " Tier");
        tvTierName.setTextColor(Color.parseColor(colorMark));
        tvPoints.setText(points);

        // Round badge behind the level number: a 550 px corner radius rounds a small view fully,
        // with a 4 dp white ring.
        GradientDrawable shape = new GradientDrawable();
        shape.setStroke((int) Support_class.convertDpToPixel((float) 4, mContext), Color.parseColor("#FFFFFF"));
        shape.setCornerRadius(550);
        shape.setColor(Color.parseColor(color));

        tvCurrentLevel.setBackground(shape);

        String link = globalDataClaimNewLevel.getData().getRewardTier().getImageLink();

        // The image is requested at 135 dp square, converted to pixels.
        Glide.with(mContext).load(link).apply(new RequestOptions().override((int) Support_class.convertDpToPixel((float) 135, mContext),
                (int) Support_class.convertDpToPixel((float) 135, mContext))).into(imgJeverly);


        imgClose.setOnClickListener(view -> {

            dialog.dismiss();
        });
        dialog.show();

        ((Container_after_login_acivity) mContext).HideLoader();
    }

    /**
     * Plain level-up dialog; R.string.level is joined to the level number with no separator, so
     * any space must be part of the string resource.
     */
    private void CongratsDialogNewSimpleLevel() {

        final Dialog dialog = new Dialog(mContext, R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.new_simple_level_dialog_layout);

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvLevel = dialog.findViewById(R.id.tv_level);
        TextView tvPoints = dialog.findViewById(R.id.tv_points);


        String points = String.valueOf(globalDataClaimNewLevel.getData().getPointsAmount());
        String level = String.valueOf(globalDataClaimNewLevel.getData().getLevelingData().getCurrentLevel());

        tvLevel.setText(mContext.getResources().getString(R.string.level) + level);
        tvPoints.setText(points);

        imgClose.setOnClickListener(view -> {

            dialog.dismiss();
        });
        dialog.show();

        ((Container_after_login_acivity) mContext).HideLoader();
    }

    private void CongratsDialogDaily(Data data) {

        // The open button is hidden at once, before the dialog appears.
        imgOpenDailyChestNewEarnPage.setVisibility(View.GONE);
        tvOpenDailyChest.setVisibility(View.GONE);
        final Dialog dialog = new Dialog(mContext, R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.daily_loot_chest_dialog_layout);

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvPointsTop = dialog.findViewById(R.id.tv_points_top);
        TextView tvPoints = dialog.findViewById(R.id.tv_points);
        TextView tvNextChest = dialog.findViewById(R.id.tv_next_chest);
        TextView tvLandavexPoints = dialog.findViewById(R.id.tv_landavex_points);

        // Value and reward text are joined without a space.
        String textRewards = data.getUserLootChest().getValue() + data.getUserLootChest().getRewardText();
        tvLandavexPoints.setText(data.getUserLootChest().getRewardSubText());
        tvPointsTop.setText(textRewards);
        tvPoints.setText(textRewards);


        // Seconds to milliseconds for the countdown. Example: 3725 s becomes 3,725,000 ms and the
        // first tick shows 1 h 2 m 5 s.
        int time = data.getLootChestOpeningData().getSecondsToNextOpen() * 1000;

        // Stored in mCountDownTimerText so the close icon and onDestroy can stop it.
        mCountDownTimerText = new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                tvNextChest.setText(mContext.getResources().getString(R.string.next_chest_string) + " " + String.valueOf(hours) + " h " + String.valueOf(minutes) + " m " + String.valueOf(seconds) + " s ");

            }

            public void onFinish() {

            }
        }.start();


        imgClose.setOnClickListener(view -> {

            dialog.dismiss();
            mCountDownTimerText.cancel();
        });
        dialog.show();
    }

    /**
     * Claims the next level after a thumb tap. The loader stays until the congratulation dialog
     * hides it, or is hidden here on a non-ok answer or an error.
     */
    private void UpdateLevelingData() {

        ((Container_after_login_acivity) mContext).ShowLoader();

        try {

            RX_requests.UpdateLevelingDataChest(mContext).subscribe(new Observer<ClaimRewardModel>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ClaimRewardModel model) {

                    String message = model.getDetails().getStatus();

                    if (message.equalsIgnoreCase("ok")) {


                        try {

                            // Stored before LevelingData runs, because the dialog it opens reads
                            // this model.
                            globalDataClaimNewLevel = model;

                            boolean isNeedToShowTierData = model.getData().getIsNeedToShowTierData();


                            LevelingData levelingData = model.getData().getLevelingData();


                            LevelingData(levelingData, true, isNeedToShowTierData);

                            String currentLevel = String.valueOf(model.getData().getLevelingData().getCurrentLevel());

                            // Analytics gets the level the user just reached.
                            LogLevelAppsflyer(currentLevel);
                        } catch (Exception ex) {

                            Log.i("LevelingData", ex.getMessage());
                        }

                    } else {

                        ((Container_after_login_acivity) mContext).HideLoader();
                    }


                }

                @Override
                public void onError(Throwable e) {


                    Log.i(errorClassName, String.valueOf(e.getMessage()));
                    ((Container_after_login_acivity) mContext).HideLoader();

                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception ex) {

            Log.i("TAG", String.valueOf(ex));

            Log.i("RefreshToken", "Class name --- " + "GetAllOffers" + " response error " + "all global" + ex);
        }
    }

    /**
     * Sends two analytics events for a new level. Example: level 7 logs an event named
     * reached_level_7 carrying the level, then the fixed af_level_achieved event with af_level set
     * to reached_level_7. Results only reach the log.
     */
    private void LogLevelAppsflyer(String currentLevel) {

        Log.i("level_apps", currentLevel);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("reached_level_", currentLevel);
        // The first event uses the application context from FacebookSdk, the second uses mContext.
        AppsFlyerLib.getInstance().logEvent(FacebookSdk.getApplicationContext(),
                "reached_level_" + currentLevel, eventValue, new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d("level_AFInAppEventType", "Event sent successfully");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("level_AFInAppEventType", "Event failed to be sent:\n" +
                                "Error code: " + i + "\n"
                                + "Error description: " + s);
                    }
                });

        AppsFlyerLib.getInstance().logEvent(
                mContext,
                "af_level_achieved",
                new HashMap<String, Object>() {
                    {
                        put("af_level", "reached_level_" + currentLevel);
                    }
                },
                new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d("level_AFInAppEventType", "Event sent successfully");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.d("level_AFInAppEventType", "Event failed to be sent:\n" +
                                "Error code: " + i + "\n"
                                + "Error description: " + s);
                    }
                });
    }

    /**
     * Applies a promo code and shows the new balance, storing it under amount as GetWallet does.
     * Error messages are toasted, and a token-expiry message starts the token check with
     * callbackInterface.
     */
    private void ApplyPromoCode(String promoCode) {

        String key = Support_class.GetKey(mContext);
        String deviceId = Support_class.DeviceId(mContext);

        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.apply_promo_code))
                .addHeaders("Authorization", "Bearer " + key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("promoCode", promoCode)
                .addBodyParameter("device_id", deviceId)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        try {

                            String status = jsonObject.getJSONObject("details").getString("status");

                            if (status.equalsIgnoreCase("ok")) {

                                // response data
                                JSONObject jsonObjectData = jsonObject.getJSONObject("data");

                                JSONObject jsonObjectWallet = jsonObjectData.getJSONObject("wallet");

                                int amount = jsonObjectWallet.getInt("amount");

                                tvWallet.setText(String.valueOf(amount));

                                mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE)
                                        .edit()
                                        .putString("amount", String.valueOf(amount))
                                        .apply();


                            } else {

                                // response data
                                String errorMessage = jsonObject.getJSONObject("details").getString("message");

                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();


                                if (errorMessage.contains("Token has expired")) {
                                    Support_class.isTokenExpired(mContext, callbackInterface);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();

                            Log.i(errorClassName, String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError error) {

                        Log.i(errorClassName, String.valueOf(error));

                    }
                });
    }


    /**
     * Fetches the personal marketing-research link and opens it in Marketing_reserch_fragment,
     * replacing this fragment. Reached from the complete-profile button, the offer dialog, the
     * get_url argument and the callback.
     */
    public void Get_url_marketing_research() {
        methodCallback = "Get_url_marketing_research";
        Support_class.SetClassName(methodCallback);
        // Nothing is requested when the token is reported expired; the callback's
        // Get_url_marketing_research case is the path that calls this again.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);

        if (!isExp) {

            String key = Support_class.GetKey(mContext);

            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.marketing_research_profile))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")

                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            try {

                                String status = jsonObject.getJSONObject("details").getString("status");

                                // response data
                                if (status.equalsIgnoreCase("ok")) {

                                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");

                                    urlMarketing = jsonObjectData.getString("url");

                                    Bundle bundle = new Bundle();

                                    Marketing_reserch_fragment fragment = new Marketing_reserch_fragment();
                                    bundle.putString("market_url", urlMarketing);
                                    fragment.setArguments(bundle);
                                    ((Container_after_login_acivity) mContext).replaceFragment(fragment);

                                } else {

                                    // response data
                                    String errorMessage = jsonObject.getJSONObject("details").getString("message");

                                    Toast.makeText(mContext, errorMessage, Toast.LENGTH_LONG).show();


                                    if (errorMessage.contains("Token has expired")) {
                                        Support_class.isTokenExpired(mContext, callbackInterface);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                                Log.i(errorClassName, String.valueOf(e));
                            }
                        }

                        @Override
                        public void onError(ANError error) {

                            Log.i(errorClassName, String.valueOf(error));

                        }
                    });
        }


    }


    // region high pay survey

    private void GetHighPaySurvey() {
        // Loads a flat list of high-paying surveys straight into the grid for users whose stored
        // profile flag is true; others see the complete-profile panel.
        Log.i("requests_count", "GetHighPaySurvey");

        SharedPreferences prefs = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        boolean isMRProfileCompleted = prefs.getString("isMRProfileCompleted", "").equalsIgnoreCase("true");

        if (isMRProfileCompleted) {

            frSurvey.setVisibility(View.VISIBLE);

            methodCallback = "GetHighPaySurvey";

            try {


                RX_requests.GetHighPaySurveyRX(mContext, "1").subscribe(new Observer<HighPaySurvey>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HighPaySurvey highPaySurveysModel) {

                        String message = highPaySurveysModel.getDetails().getStatus();

                        if (message.equalsIgnoreCase("ok")) {

                            listOffer.clear();

                            List<com.landavex.Step3.Models_high_pay_surveys.Offer> listOfferLocal = new ArrayList<>();

                            listOfferLocal = highPaySurveysModel.getData().getHighPaySurveys().getOffers();

                            Log.i("highpaysurveyslist", String.valueOf(listOfferLocal));

                            // At most six surveys are kept: 9 returned leave the first 6, 4
                            // returned leave all 4.
                            if (listOfferLocal.size() > 5 && listOfferLocal.size() != 0) {

                                for (int i = 0; i < 6; i++) {

                                    listOffer.add(listOfferLocal.get(i));
                                }
                            } else {

                                listOffer.addAll(listOfferLocal);
                            }


                            // With none, the grid is replaced by the nothing-found panel.
                            if (listOffer.size() == 0) {

                                linNothingFound.setVisibility(View.VISIBLE);
                                recListAllHighPaySurvey.setVisibility(View.GONE);

                            } else {


                                adapterHighPaySurveys = new Adapter_high_pay_surveys(mContext, listOffer, new OnClickItemHighPaySurvey() {
                                    @Override
                                    public void onClickItemHighPaySurvey(com.landavex.Step3.Models_high_pay_surveys.Offer model, int position) {

                                        OpenShowAllFragment("Surveys Just For You");
                                    }
                                });

                                recListAllHighPaySurvey.setAdapter(adapterHighPaySurveys);
                            }


                            ((Container_after_login_acivity) mContext).HideLoader();
                            // A successful load schedules the fifteen-minute ticker refresh.
                            TimerUpdate();


                        } else {


                            ((Container_after_login_acivity) mContext).HideLoader();

                            String messageError = highPaySurveysModel.getDetails().getMessage();

                            Toast.makeText(mContext, messageError, Toast.LENGTH_LONG).show();

                            Support_class.SetClassName("GetHighPaySurvey");


                            // Only a message containing this text starts the token check.
                            if (messageError.contains("Token has expired")) {
                                Support_class.isTokenExpired(mContext, callbackInterface);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        String url = mContext.getString(R.string.head_url) + mContext.getString(R.string.high_pay_surveys);
                        String errors = "Message " + e.getMessage()
                                + " Stack trace " + e.getStackTrace()
                                + "  LocalizedMessage " + e.getLocalizedMessage()
                                ;

                        Support_class.SendErrorToServer(mContext, url, errors);
                        ((Container_after_login_acivity) mContext).HideLoader();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } catch (Exception ex) {

                Log.i("TAG", String.valueOf(ex));
            }
        } else {

            linCompleteProfile.setVisibility(View.VISIBLE);
            frContainerHighPaySurvey.setVisibility(View.GONE);
        }
    }

    /**
     * Marks a quick task as done on the server and rebuilds the task list from the data in the
     * answer; link is opened afterwards when it is non-empty.
     */
    public void MarkEvent(String eventId, int pos, String link) {
        Support_class.SetClassName("MarkEvent");
        methodCallback = "MarkEvent";

        if (!Support_class.isTokenExpired(mContext, callbackInterface)) {

            try {

                RX_requests.MarkEventRX(mContext, eventId).subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {


                        Log.i("Step2_list", String.valueOf(jsonObject));

                        try {


                            String status = jsonObject.getJSONObject("details").getString("status");

                            if (status.equalsIgnoreCase("ok")) {


                                try {


                                    JSONObject dataObj = jsonObject.getJSONObject("data");


                                    // The data object is turned into the Step2 model with Gson to
                                    // reach its event list.
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<com.landavex.Step2.Models.Data>() {
                                    }.getType();

                                    com.landavex.Step2.Models.Data dataModel = gson.fromJson(String.valueOf(dataObj), type);

                                    List<EventsList> eventsList = dataModel.getStep2EventList().getEventsLists();

                                    // update adapter

                                    listSteps2Event.clear();


                                    if (eventsList.size() > 0) {
                                        for (int i = 0; i < eventsList.size(); i++) {

                                            // Each event is copied field by field into a new
                                            // EventsList, so only these eight fields carry over to
                                            // the task list.
                                            EventsList model = new EventsList();
                                            model.setEventId(eventsList.get(i).getEventId());
                                            model.setAmount(eventsList.get(i).getAmount());
                                            model.setTitle(eventsList.get(i).getTitle());
                                            model.setImageUrl(eventsList.get(i).getImageUrl());
                                            model.setIsCompleted(eventsList.get(i).getIsCompleted());
                                            model.setColor(eventsList.get(i).getColor());
                                            model.setTime(eventsList.get(i).getTime());
                                            model.setOpenLink(eventsList.get(i).getOpenLink());


                                            listSteps2Event.add(model);
                                        }

                                        for (int i = 0; i < listSteps2Event.size(); i++) {


                                            // Same phone-verification filter as in GetAllOffers,
                                            // using the preference value copied into isNeedGlobal
                                            // by the last offers response.
                                            if (listSteps2Event.get(i).getTitle().contains(mContext.getResources().getString(R.string.verify_your_phone))) {

                                                if (!isNeedGlobal) {

                                                    listSteps2Event.remove(i);
                                                }
                                            }
                                        }

                                        // update data
                                        if (adapterDashBoard != null) {
                                            recListDashBoard.getAdapter().notifyDataSetChanged();
                                            adapterDashBoard = new Adapter_dash_board(mContext, listSteps2Event, Step3_start_activity.this);
                                            recListDashBoardNew.setAdapter(adapterDashBoard);
                                            adapterDashBoard.notifyDataSetChanged();
                                        }
                                    } else {

                                        linQuickItemsOld.setVisibility(View.GONE);
                                        recListDashBoardNew.setVisibility(View.GONE);
                                        linContainerDashBoardListNew.setVisibility(View.GONE);
                                        linContainerDashBoardList.setVisibility(View.GONE);
                                        recListDashBoard.setVisibility(View.GONE);
                                    }


                                    // The wallet update has its own try, so a missing wallet still
                                    // lets the toast and the link run.
                                    try {

                                        String walletAmount = dataObj.getJSONObject("wallet").getString("amount");

                                        tvWallet.setText(walletAmount);

                                    } catch (Exception ex) {

                                        Log.i("Step2_list", String.valueOf(ex));
                                    }


                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.task_completed), Toast.LENGTH_LONG).show();

                                    if (!link.equalsIgnoreCase("")) {

                                        Support_class.OpenBrowser(link, mContext);
                                    }


                                } catch (Exception ex) {

                                    Log.i("Step2_list", String.valueOf(ex));
                                }

                            } else {

                                JSONObject jsonObjectMessageBag = jsonObject.getJSONObject("messageBag");

                                Iterator<String> keys = jsonObjectMessageBag.keys();

                                while (keys.hasNext()) {
                                    String keyValue = (String) keys.next();
                                    JSONArray valueArray = jsonObjectMessageBag.getJSONArray(keyValue);

                                    for (int i = 0; i < valueArray.length(); i++) {
                                        String message = valueArray.getString(i);
                                        Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.i(errorClassName, String.valueOf(e.getMessage()));

                    }

                    @Override
                    public void onComplete() {


                    }
                });
            } catch (Exception ex) {

                Log.i("TAG", String.valueOf(ex));
            }
        }
    }


    /**
     * Schedules one ticker request after a delay and splits the returned page between the visible
     * rows and the carousel queue. countRequestUpdateTimer only counts calls.
     */
    private void GetCompletionTicker() {

        countRequestUpdateTimer++;

        // Ten seconds before each request, one second for the very first.
        int time = 10000;

        if (isFisrstRequest) {
            time = 1000;
        }


        new CountDownTimer(time, 1000) {

            public void onTick(long millisUntilFinished) {


            }

            public void onFinish() {

                try {

                    // The token check runs when the timer fires, not when it is scheduled.
                    methodCallback = "GetCompletionTicker";
                    Support_class.SetClassName("GetCompletionTicker");

                    isExp = Support_class.isTokenExpired(mContext, callbackInterface);

                    if (!isExp) {

                        String key = Support_class.GetKey(mContext);


                        RX_requests.GetCompletionTickerRX(mContext, older_than).subscribe(new Observer<JSONObject>() {
                            @Override
                            public void onSubscribe(Disposable d) {


                            }

                            @Override
                            public void onNext(JSONObject jsonObject) {


                                isFisrstRequest = false;


                                try {

                                    // The queue holds only the newest page.
                                    listAdditionItems.clear();

                                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                                    if (jsonArray.length() != 0) {


                                        for (int i = 0; i < jsonArray.length(); i++) {


                                            // Getting JSONObject from JSONArray
                                            JSONObject JSonData = jsonArray.getJSONObject(i);

                                            Model_Completion_Ticker model = new Model_Completion_Ticker();

                                            model.setDescription(JSonData.getString("description"));
                                            model.setCreateAt(JSonData.getString("createdAt"));
                                            model.setId(JSonData.getInt("id"));
                                            model.setPointsAmount(JSonData.getString("pointsAmount"));
                                            model.setUserName(JSonData.getString("username"));
                                            model.setLevel(JSonData.getString("level"));


                                            // The visible list fills up to ten rows and everything
                                            // else queues. Example: an empty list and a page of 25
                                            // put rows 0 to 9 on screen and 15 in the queue; a
                                            // later page goes whole to the queue because the list
                                            // is already full.
                                            if (i <= 10 && listCompletion.size() < 10) {
                                                listCompletion.add(model);
                                            } else {


                                                listAdditionItems.add(model);
                                            }
                                        }

                                        // The last queued row's createdAt becomes the cursor for
                                        // the next page.
                                        older_than = listAdditionItems.get(listAdditionItems.size() - 1).getCreateAt();

                                        adapterCompletionList = new Adapter_completion_list(mContext, listCompletion);
                                        recCompletion.setAdapter(adapterCompletionList);
                                        adapterCompletionList.notifyDataSetChanged();

                                        // Starts or restarts the carousel for the new queue.
                                        UpdateCompletionTicker();

                                    } else {

                                        // no elements
                                        TimerUpdateCompletionTicker();

                                        Log.i("UpdateCompletionTicker", "--- " + "TimerUpdateCompletionTicker");
                                    }
                                } catch (Exception ex) {

                                    Log.i("UpdateCompletionTicker", String.valueOf(ex));
                                }
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                } catch (Exception ex) {

                    Log.i("TAG", String.valueOf(ex));
                }
            }
        }.start();
    }

    private int countRequestUpdateTimerUpdate = 0;

    /**
     * Runs the carousel: every tick shows the next queued row at the top of the ticker, and the
     * first tick comes after ten seconds.
     */
    private void UpdateCompletionTicker() {

        countRequestUpdateTimerUpdate++;

        Random numb = new Random();
        // Period between 1000 and 6002 ms, since nextInt(5003) returns 0 to 5002. It is drawn once
        // per call, so every step of one carousel has the same period.
        int randomNumb2 = numb.nextInt(5003) + 1000;


        // Cancels the previous carousel so two timers never feed the same list.
        if (carousalTimer != null) {
            carousalTimer.cancel();
            carousalTimer = null;
        }

        carousalTimer = new Timer();  //At this line a new Thread will be created
        carousalTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {


                // The timer thread must not touch views, so each change is posted to the main
                // thread through mainHandler.
                Runnable myRunnable = new Runnable() {
                    public void run() {

                        number++;

                        if (listAdditionItems.size() > number) {

                            // Adding at the top and removing the last row keeps the ticker length
                            // fixed. Example: 10 rows become 11 after the add and 10 again after
                            // the remove.
                            listCompletion.add(0, listAdditionItems.get(number));
                            adapterCompletionList = new Adapter_completion_list(mContext, listCompletion);
                            recCompletion.setAdapter(adapterCompletionList);
                            adapterCompletionList.notifyDataSetChanged();

                            listCompletion.remove(listCompletion.size() - 1);

                        } else {

                            // all extra items shown, load the next page
                            number = 0;

                            methodCallback = "GetCompletionTicker";
                            Support_class.SetClassName("GetCompletionTicker" + " --- " + "UpdateCompletionTicker");

                            isExp = Support_class.isTokenExpired(mContext, callbackInterface);

                            if (!isExp) {

                                GetCompletionTicker();
                            }

                            try {

                                if (carousalTimer != null) {
                                    carousalTimer.cancel();
                                }
                            } catch (Exception ignore) {

                                ignore.getMessage();
                            }
                        }
                    }
                };

                mainHandler.post(myRunnable);
            }
        }, 10000, randomNumb2);

    }


    /**
     * Retries the ticker thirty seconds after an empty page.
     */
    private void TimerUpdateCompletionTicker() {

        if (timerUpdateCompletionTicker != null) {
            timerUpdateCompletionTicker = null;
        }

        timerUpdateCompletionTicker = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                methodCallback = "GetCompletionTicker";
                Support_class.SetClassName("GetCompletionTicker");


                isExp = Support_class.isTokenExpired(mContext, callbackInterface);

                if (!isExp) {

                    GetCompletionTicker();
                }
            }
        }.start();
    }


    // endregion

    private void TimerUpdate() {


        if (updateSurveyTimer != null) {
            updateSurveyTimer = null;
        }

        // Waits fifteen minutes (900000 ms) and then requests the ticker again; the ten-second
        // ticks do nothing.
        updateSurveyTimer = new CountDownTimer(900000, 10000) {
            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {

                Log.i(errorClassName, "updateSurveyTimer ---- " + "Updating...");
                methodCallback = "GetCompletionTicker";
                Support_class.SetClassName("TimerUpdate");


                isExp = Support_class.isTokenExpired(mContext, callbackInterface);

                if (!isExp) {

                    GetCompletionTicker();
                }

                try {

                    if (updateSurveyTimer != null) {
                        updateSurveyTimer.cancel();
                    }
                } catch (Exception ignore) {

                    ignore.getMessage();
                }
            }
        }.start();
    }


    // region for promo code
    private void DialogFirstEnter(Context mContext) {
        {

            // Promo offer dialog: OK sends 1 and the cancel text sends 0 to
            // DialogFirstEnterAgreed, and both close it.
            final Dialog dialog = new Dialog(mContext);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_special_promo_offer);

            // copyFrom keeps the window's other attributes; only width and height change to fill
            // the screen, applied after show().
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            Button btnOk = dialog.findViewById(R.id.btn_ok);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

            btnOk.setOnClickListener(view -> {

                DialogFirstEnterAgreed(mContext, "1");

                dialog.dismiss();
            });

            tvCancel.setOnClickListener(view -> {

                DialogFirstEnterAgreed(mContext, "0");

                dialog.dismiss();
            });

            dialog.show();
            dialog.getWindow().setAttributes(lp);
        }
    }

    /**
     * Sends the promo choice and refreshes the wallet when the server accepts it; a refusal is
     * toasted.
     */
    private void DialogFirstEnterAgreed(Context mContext, String agreed) {

        try {

            String key = Support_class.GetKey(mContext);

            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.claim_promo))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("isClaimed", agreed)

                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            try {

                                String status = jsonObject.getJSONObject("details").getString("status");

                                if (status.equalsIgnoreCase("ok")) {

                                    // response data
                                    GetWallet(0);

                                } else {

                                    // response data
                                    String mess = jsonObject.getJSONObject("details").getString("message");

                                    Toast.makeText(mContext, mess, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Log.i("LOG", String.valueOf(error));
                        }
                    });
        } catch (Exception ex) {
            Log.i("TAG", String.valueOf(ex));
        }
    }

    /**
     * Direction for collapse(): true doubles the categories list height, false halves it. The
     * delayed call in onCreateView sets it to false before the first resize.
     */
    private boolean collapse = true;
    boolean collapseQuickItems = true;


    /**
     * Detail dialog for one offer, opened from the offers grid; position is the grid index of the
     * cell refreshed after a click.
     */
    public void DialogShowInfoOneOffer(Context mContext, Offer model, int position) {

        boolean onlyForBaseMrUsers = model.getOnlyForBaseMrUsers();
        boolean onlyForMrProfiledUsers = model.getOnlyForMrProfiledUsers();


        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#72000000"));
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
        TextView tvHotOffer2 = dialog.findViewById(R.id.tv_type_offer);
        TextView tvHotOffer5 = dialog.findViewById(R.id.tv_award);
        TextView tvHotOffer6 = dialog.findViewById(R.id.tv_points);
        TextView tvHotOffer4 = dialog.findViewById(R.id.tv_text);
        TextView tvHotOffer = dialog.findViewById(R.id.tv_hot_offer);
        LinearLayout linLEvents = dialog.findViewById(R.id.lin_events);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvLeadCount = dialog.findViewById(R.id.tv_people_count);
        TextView tvTasksCount = dialog.findViewById(R.id.tv_coast);

        List<Event> eventList = model.getEvents();


        // The events block is hidden when the offer has no events.
        if (!eventList.isEmpty()) {

            recListEvents.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            recListEvents.setNestedScrollingEnabled(false);

            Adapter_events_in_dialog adapterEventsInDialog = new Adapter_events_in_dialog(mContext, eventList);
            recListEvents.setAdapter(adapterEventsInDialog);

        } else {

            linLEvents.setVisibility(View.GONE);
        }

        List<String> listTargetSystems = model.getTargetSystems();

        if (listTargetSystems.contains("android")){

            imgAndroid.setVisibility(View.VISIBLE);
        } else {

            imgAndroid.setVisibility(View.GONE);
        }

        if (listTargetSystems.contains("desktop")){

            imgTv.setVisibility(View.VISIBLE);
        } else {

            imgTv.setVisibility(View.GONE);
        }

        // The platform row appears only when the offer targets both android and desktop; a single
        // platform hides the whole row.
        if (imgAndroid.getVisibility()==View.VISIBLE && imgTv.getVisibility() == View.VISIBLE) {

            linTypeContainer.setVisibility(View.VISIBLE);
        } else {

            linTypeContainer.setVisibility(View.GONE);
        }


        // A badge needs a non-empty label; its colour string goes to Color.parseColor.
        if (!model.getLandavexBadgeLabel().equalsIgnoreCase("")) {

            tvHotOffer.setVisibility(View.VISIBLE);
            tvHotOffer.setText(model.getLandavexBadgeLabel());
            tvHotOffer.setBackgroundColor(Color.parseColor(model.getLandavexBadgeColor()));

        } else {

            tvHotOffer.setVisibility(View.GONE);
        }
        tvTitle.setText(model.getTitle());
        tvHotOffer2.setText(model.getCategory().getName());
        tvHotOffer5.setText(model.getCreditDelay());
        tvHotOffer6.setText(model.getCurrencyCount());
        tvHotOffer6.setTextColor(Color.parseColor("#4BB227"));
        tvHotOffer4.setText(model.getDescription());
        tvLeadCount.setText(String.valueOf(model.getLeadCount()));
        btnOk.setText(model.getCurrencyCount());

        // The offer image gets 14 px rounded corners.
        Glide.with(mContext).load(model.getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(imgImage);


        // offers for marketing-research users need the profile first
        if (onlyForBaseMrUsers || onlyForMrProfiledUsers) {

            btnOk.setText(mContext.getResources().getString(R.string.create_marketing_profile_first));
        }


        // For ordinary offers the cell is flagged ticked and refreshed and the tracked link is
        // requested; for offers limited to marketing-research users the button opens that profile
        // instead. The dialog closes in both cases.
        btnOk.setOnClickListener(view -> {

            if (!onlyForBaseMrUsers && !onlyForMrProfiledUsers) {

                model.setNeedToShowTick(true);
                model.setIsNeedToReload(true);
                adapterAllItemsOneList.notifyItemChanged(position);

                GetClickUrl(model);

            } else {

                Get_url_marketing_research();
            }

            dialog.dismiss();
        });

        imgClose.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Filter state kept between dialog openings. isAndroid and isTv are non-empty when that
     * platform is selected; the screen starts with android only.
     */
    private String filteringBy = "";
    private String isAndroid = "android";
    private String isTv = "";
    private String searchBy = "";

    private void ShowFilter(Context mContext) {

        // The sort label text is reset to the recommended string on every opening.
        filteringBy = mContext.getResources().getString(R.string.recomended_string);
        final Dialog dialog = new Dialog(mContext, R.style.DialogTheme);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.filter_fragment_layout);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        RecyclerView recListSorting = dialog.findViewById(R.id.rec_list_sorting);
        FrameLayout frListSorting = dialog.findViewById(R.id.fr_sorting);
        ImageView imgBack = dialog.findViewById(R.id.img_back);
        TextView tvSortByDialogOpen = dialog.findViewById(R.id.tv_sort_by_dialog_open);
        ImageView imgClose = dialog.findViewById(R.id.img_close);
        ImageView imgAndroid = dialog.findViewById(R.id.img_android);
        ImageView imgTv = dialog.findViewById(R.id.img_tv);
        Button btnApply = dialog.findViewById(R.id.btn_apply);
        EditText edtSearch = dialog.findViewById(R.id.edt_search);
        LinearLayout linClearAll = dialog.findViewById(R.id.lin_clear_all);

        imgBack.setOnClickListener(view -> {


            dialog.dismiss();
        });
        // Clear all selects both platforms and resets sort and search in the dialog; nothing
        // reloads until Apply.
        linClearAll.setOnClickListener(view -> {

            edtSearch.setText("");
            tvSortByDialogOpen.setText(mContext.getResources().getString(R.string.recomended_string));
            targetedSystem = "all";
            isAndroid = "android";
            isTv = "desktop";
            sortOrder = "";

            imgAndroid.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            imgTv.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
        });
        btnApply.setOnClickListener(v -> {

            offset = "0";

            // search logic
            searchBy = edtSearch.getText().toString();

            // Searches of one to four characters after trimming are refused and the dialog stays
            // open; an empty search or five or more characters pass. Example: "shoe" is refused,
            // "shoes" is sent.
            if (searchBy.trim().length() != 0 && searchBy.trim().length() <= 4) {

                Toast.makeText(mContext, mContext.getResources().getString(R.string.more_than_four_char), Toast.LENGTH_LONG).show();
            } else {

                dialog.dismiss();

                // Both platforms give all, one gives that platform. The toggles below keep at
                // least one on, so one branch always matches.
                if (isTv.length() != 0 && isAndroid.length() != 0) {
                    targetedSystem = "all";
                } else if (isTv.length() != 0) {
                    targetedSystem = "desktop";
                } else if (isAndroid.length() != 0) {
                    targetedSystem = "android";
                }

                // The untrimmed text is what gets sent.
                searchString = searchBy;

                methodCallback = "GetAllOffers";
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);

                if (!isExp) {

                    // Apply always reloads from the first page, with offset already reset to 0.
                    isLoadMore = false;
                    GetAllOffers();
                    ClearListHighPaySurveys();
                    GetRequestUrls();
                }
            }
        });
        if (filteringBy.length() != 0) {
            tvSortByDialogOpen.setText(filteringBy);
        }

        if (isTv.length() != 0) {
            imgTv.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
        }

        if (isAndroid.length() != 0) {
            imgAndroid.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
        }


        tvSortByDialogOpen.setOnClickListener(view -> {

            frListSorting.setVisibility(View.VISIBLE);
        });
        imgClose.setOnClickListener(view -> {

            frListSorting.setVisibility(View.GONE);
        });
        // A platform can be turned off only while the other is on, so a tap on the only selected
        // platform does nothing.
        imgAndroid.setOnClickListener(view -> {

            if (isAndroid.equalsIgnoreCase("")) {

                isAndroid = "android";
                imgAndroid.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            } else if (!isTv.equalsIgnoreCase("")) {

                isAndroid = "";
                imgAndroid.setColorFilter(Color.parseColor("#C0C0C0"), PorterDuff.Mode.SRC_IN);
            }
        });
        imgTv.setOnClickListener(view -> {

            if (isTv.equalsIgnoreCase("")) {

                isTv = "desktop";
                imgTv.setColorFilter(Color.parseColor("#4BB227"), PorterDuff.Mode.SRC_IN);
            } else if (!isAndroid.equalsIgnoreCase("")) {

                isTv = "";
                imgTv.setColorFilter(Color.parseColor("#C0C0C0"), PorterDuff.Mode.SRC_IN);
            }
        });

        recListSorting.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recListSorting.setNestedScrollingEnabled(false);
        // Picking a sort stores sortOrder for the next Apply and closes the list; it does not
        // reload by itself.
        adapterSortingDialogList = new Adapter_sorting_dialog_list(mContext, sortList, new OnItemClick() {
            @Override
            public void onItemClick(String text) {

                sortOrder = text;

                filteringBy = text;

                tvSortByDialogOpen.setText(text);
                sortBy = text;

                frListSorting.setVisibility(View.GONE);
            }
        });
        recListSorting.setAdapter(adapterSortingDialogList);
        adapterSortingDialogList.notifyDataSetChanged();

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }



    /**
     * Sets the chest area. Despite its name, true means the chest is closed: it shows the next
     * value and counts down, and at zero swaps back to the open button; false shows the open
     * button at once.
     */
    private void SetDataNextChest(boolean isChestCanBeOpen, LootChestOpeningData lootChestOpeningData) {

        int secondsToNextOpen = lootChestOpeningData.getSecondsToNextOpen();


        String isMultiplierNextString = lootChestOpeningData.getIsMultiplierActive();
        String nextOpenValueString = lootChestOpeningData.getValue();
        String valueSignString = lootChestOpeningData.getValueSign();
        String nextChestNextString = lootChestOpeningData.getText();

        if (isChestCanBeOpen) {

            linValueContainer.setVisibility(View.VISIBLE);
            imgOpenedDailyChest.setVisibility(View.VISIBLE);

            imgOpenDailyChestNewEarnPage.setVisibility(View.GONE);
            tvOpenDailyChest.setVisibility(View.GONE);

            // When the multiplier flag is the text 1, the value and its sign are shown together
            // and the name is hidden; otherwise the plain value shows with its name.
            if (isMultiplierNextString.equalsIgnoreCase("1")) {

                String openData = nextOpenValueString + valueSignString;

                tvValuePoints.setText(openData);
                tvValueName.setVisibility(View.GONE);

            } else {

                tvValuePoints.setText(nextOpenValueString);
                tvValueName.setVisibility(View.VISIBLE);
            }

            // Stored in mCountDownTimer so onDestroy can cancel it.
            mCountDownTimer = new CountDownTimer(secondsToNextOpen * 1000, 1000) {

                public void onTick(long millisUntilFinished) {

                    long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                    millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                    long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                    // Only hours and minutes are shown. Example: 5400 s left shows the text
                    // followed by 1h 30m.
                    String next_chest = nextChestNextString + " " + String.valueOf(hours) + "h " + String.valueOf(minutes) + "m ";

                    tvNextChest.setText(next_chest);
                }

                public void onFinish() {

                    linValueContainer.setVisibility(View.GONE);
                    imgOpenedDailyChest.setVisibility(View.GONE);

                    imgOpenDailyChestNewEarnPage.setVisibility(View.VISIBLE);
                    tvOpenDailyChest.setVisibility(View.VISIBLE);
                }
            }.start();

        } else {

            linValueContainer.setVisibility(View.GONE);
            imgOpenedDailyChest.setVisibility(View.GONE);

            imgOpenDailyChestNewEarnPage.setVisibility(View.VISIBLE);
            tvOpenDailyChest.setVisibility(View.VISIBLE);
        }
    }

    private CountDownTimer mCountDownTimer;
    private CountDownTimer mCountDownTimerText;


    /**
     * Animates the categories list to half or double its current measured height.
     */
    private void collapse() {
        // The Slide transition animates whatever changes inside linFlexCategories after this call,
        // including the height set below.
        TransitionManager.beginDelayedTransition(linFlexCategories, new Slide());
        final int originalHeight = recListFlexBoxCategories.getHeight();
        final int offsetHeight = collapse ? originalHeight * 2 : originalHeight / 2;
        recListFlexBoxCategories.getLayoutParams().height = offsetHeight;
        recListFlexBoxCategories.requestLayout();

        if (collapse) {
            tvShowAllFlexbox.setText(mContext.getResources().getString(R.string.show_less));
        } else {
            tvShowAllFlexbox.setText(mContext.getResources().getString(R.string.show_all));
        }


    }

    /**
     * Slides a view in from above or out upwards over 300 ms and swaps the link label. On expand
     * the view becomes visible before sliding; on collapse it is hidden and relabelled only when
     * the slide ends.
     */
    public void expandOrCollapse(final View v, final TextView tv, String exp_or_colpse) {
        TranslateAnimation anim = null;
        if (exp_or_colpse.equals("expand")) {
            anim = new TranslateAnimation(0.0f, 0.0f, -v.getHeight(), 0.0f);
            v.setVisibility(View.VISIBLE);

            tv.setText(mContext.getResources().getString(R.string.hide_quick_points));
        } else {
            anim = new TranslateAnimation(0.0f, 0.0f, 0.0f, -v.getHeight());
            anim.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationEnd(Animation animation) {
                    v.setVisibility(View.GONE);

                    tv.setText(mContext.getResources().getString(R.string.show_quick_items));
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationStart(Animation animation) {
                }
            });
        }

        anim.setDuration(300);
        anim.setInterpolator(new AccelerateInterpolator(0.5f));
        v.startAnimation(anim);
    }

    // for categories
    @Override
    public void setSpinnerCategory(String category) {

        // New category: paging restarts from 0, the chip label becomes categoryId, and a fresh
        // load replaces the list.
        offset = "0";

        categoryNameShowAll = category;
        tvCategoryName.setText(category);

        // The show-all link is hidden for Featured Offers.
        if (category.equalsIgnoreCase("Featured Offers")) {
            tvShowAllFeatured.setVisibility(View.GONE);
        } else {
            tvShowAllFeatured.setVisibility(View.VISIBLE);
        }

        if (category.equalsIgnoreCase("Featured Offers") || category.equalsIgnoreCase("Surveys")) {
            frContainerHighPaySurvey.setVisibility(View.VISIBLE);
        } else {

            frContainerHighPaySurvey.setVisibility(View.GONE);
        }

        // For Surveys the load-more link becomes a show-all-surveys link without the arrow.
        if (categoryNameShowAll.equalsIgnoreCase("surveys")) {

            tvLoadMore.setText(mContext.getResources().getString(R.string.show_all_surveys));
            imgLoadMore.setVisibility(View.GONE);

        } else {

            tvLoadMore.setText(mContext.getResources().getString(R.string.load_more));
            imgLoadMore.setVisibility(View.VISIBLE);
        }

        categoryId = category;

        methodCallback = "GetAllOffers";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);


        if (!isExp) {

            isLoadMore = false;

            ClearListHighPaySurveys();

            GetAllOffers();
            GetRequestUrls();
        }
    }

    /**
     * Resets the survey grid to six placeholder cells with a new adapter, so the fill loops in
     * MultiRequestHighPayRequest start again from the first cell.
     */
    private void ClearListHighPaySurveys() {

        if (adapterHighPaySurveys != null) {

            adapterHighPaySurveys = null;
        }

        listOffer.clear();
        for (int i = 0; i < 6; i++) {

            com.landavex.Step3.Models_high_pay_surveys.Offer model = new com.landavex.Step3.Models_high_pay_surveys.Offer();
            listOffer.add(model);
        }


        adapterHighPaySurveys = new Adapter_high_pay_surveys(mContext, listOffer, new OnClickItemHighPaySurvey() {
            @Override
            public void onClickItemHighPaySurvey(com.landavex.Step3.Models_high_pay_surveys.Offer model, int position) {

                OpenShowAllFragment("Surveys Just For You");
            }
        });

        recListAllHighPaySurvey.setAdapter(adapterHighPaySurveys);
        adapterHighPaySurveys.notifyDataSetChanged();
    }

    /**
     * Survey groups of the current load. GetRequestUrls assigns the response's list here on each
     * ok load, and MultiRequestHighPayRequest compares identities to drop answers that belong to
     * an older list.
     */
    private List<ApiUserSurveysGroupsForMainPage> listRequestsUrls = new ArrayList<>();
    /**
     * Number of ok group answers in the current load; when it equals the group count, every group
     * has answered.
     */
    private int requestsCount = 0;

    /**
     * Endpoint for MakeAddRequest, taken from the groups response.
     */
    private String apiUserSurveysAllUrl = "";

    private List<com.landavex.Step3.Models_high_pay_surveys.Offer> listOfferTemp = new ArrayList<>();
    private List<com.landavex.Step3.Models_high_pay_surveys.Offer> listOfferTempGlobal = new ArrayList<>();

    /**
     * Resets the per-load counters and sends one survey request per group. countNumber records the
     * send order so the list can be sorted back to it as answers arrive.
     */
    private void MakeRequests() {

        countMainPageRequests = 0;
        countMainPageResponse = 0;
        addedItemsCount = 0;
        requestsCount = 0;
        encodedCampaignIdsToRequestArray = new JSONArray();

        if (listRequestsUrls.size() != 0) {

            for (int i = 0; i < listRequestsUrls.size(); i++) {

                if (listRequestsUrls.get(i).getIsMainPaged() == true) {

                    // Counts main-page groups; the fill stages wait until this many have answered.
                    countMainPageRequests++;

                    listRequestsUrls.get(i).setIsMainPaged(true);
                }

                listRequestsUrls.get(i).setCountNumber(i);

                MultiRequestHighPayRequest(listRequestsUrls.get(i).getUrl(),
                        i, listRequestsUrls.get(i).getIsMainPaged());
            }
        }
    }

    /**
     * Starts a survey-grid load: fetches the list of group URLs, clears the grid and fires the
     * group requests.
     */
    private void GetRequestUrls() {
        ((Container_after_login_acivity) mContext).ShowLoader();
        methodCallback = "GetHighPaySurvey";

        try {


            RX_requests.GetUrlsListRX(mContext, "0").subscribe(new Observer<ModelGroupUrlsClass>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ModelGroupUrlsClass modelGroupUrlsClass) {

                    String message = modelGroupUrlsClass.getDetails().getStatus();

                    if (message.equalsIgnoreCase("ok")) {

                        listRequestsUrls.clear();

                        listRequestsUrls = modelGroupUrlsClass.getData().getApiUserSurveysGroupsForMainPage();
                        apiUserSurveysAllUrl = modelGroupUrlsClass.getData().getApiUserSurveysAllUrl().getUrl();

                        if (listRequestsUrls.size() > 0) {

                            ClearListHighPaySurveys(); // the grid is filled again from its first cell, by this load's groups only
                            MakeRequests();
                        }

                        ((Container_after_login_acivity) mContext).HideLoader();

                    } else {


                        ((Container_after_login_acivity) mContext).HideLoader();

                        String messageError = modelGroupUrlsClass.getDetails().getMessage();

                        Toast.makeText(mContext, messageError, Toast.LENGTH_LONG).show();

                        Support_class.SetClassName("GetHighPaySurvey");


                        // Only a token-expiry message starts the token check, with methodCallback
                        // as it stands at that moment.
                        if (messageError.contains("Token has expired")) {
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
        } catch (Exception ex) {

            Log.i("TAG", String.valueOf(ex));
        }
    }

    /**
     * Main-page groups sent and answered in this load; equality means every main-page group is in.
     */
    private int countMainPageRequests = 0;
    private int countMainPageResponse = 0;
    /**
     * Cells filled in this load, checked against the six-cell grid.
     */
    private int addedItemsCount = 0;

    /**
     * Campaign id query parts collected from all group answers, each of the form
     * campaignIds[]=<id>&, for the final MakeAddRequest.
     */
    private JSONArray encodedCampaignIdsToRequestArray = new JSONArray();

    /**
     * Handles one group's answer and fills free grid cells in stages as more groups answer. Until
     * every main-page group is in, only main-page groups in send order may place offers; later
     * stages use the remaining groups and then any group.
     */
    private void MultiRequestHighPayRequest(String url, int numberRequest, boolean isMainPage) {
        ((Container_after_login_acivity) mContext).ShowLoader();
        methodCallback = "GetHighPaySurvey";
        // Captures the list this request belongs to, for the identity check below.
        List<ApiUserSurveysGroupsForMainPage> groups = listRequestsUrls;

        try {

            RX_requests.MultiRequestHighPayRequestRX(mContext, "0", url).subscribe(new Observer<com.landavex.Step3.Models_high_pay_surveys_campain_ids_for_request.HighPaySurvey>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(com.landavex.Step3.Models_high_pay_surveys_campain_ids_for_request.HighPaySurvey highPaySurvey) {

                    String message = highPaySurvey.getDetails().getStatus();

                    if (groups != listRequestsUrls) return; // an answer of a load that a newer one replaced
                    if (message.equalsIgnoreCase("ok")) {

                        // Counted only for ok answers, so a group that fails keeps requestsCount
                        // below the group count and the stages that need every answer do not run
                        // for this load.
                        requestsCount++;


                        listOfferTemp = highPaySurvey.getData().getHighPaySurveys().getOffers();
                        // The list is kept sorted by countNumber, which equals the send index, so
                        // numberRequest finds the group this answer is for.
                        listRequestsUrls.get(numberRequest).setOffers(listOfferTemp);

                        if (listRequestsUrls.get(numberRequest).getIsMainPaged() == true) {

                            countMainPageResponse++;
                        }


                        // sort function
                        Collections.sort(listRequestsUrls, new Comparator<ApiUserSurveysGroupsForMainPage>() {
                            @Override
                            public int compare(ApiUserSurveysGroupsForMainPage o1, ApiUserSurveysGroupsForMainPage o2) {
                                return o1.getCountNumber() - o2.getCountNumber();
                            }
                        });

                        // end sort function

                        if (countMainPageRequests != countMainPageResponse) {
                            // Stage one, while main-page groups are still missing: each answered
                            // main-page group places at most its first two offers (p < 2) into
                            // free cells. Example: group 0 answers first with five offers; if
                            // cells 0 and 1 are free, offers 0 and 1 fill them and addedItemsCount
                            // becomes 2.
                            for (int i = 0, j = 0; i < listRequestsUrls.size() && j == listRequestsUrls.get(i).getCountNumber(); i++, j++) {

                                if (listRequestsUrls.get(i).getIsMainPaged() == true && listRequestsUrls.get(i).getOffers() != null &&
                                        listRequestsUrls.get(i).getOffers().size() != 0 &&
                                        listRequestsUrls.get(i).getDisplayed() == false) {

                                    for (int p = 0; p < listRequestsUrls.get(i).getOffers().size(); p++) {

                                        if (listRequestsUrls.get(i).getOffers().get(p).getDisplayed() == false) {

                                            for (int k = 0; k < listOffer.size(); k++) {

                                                if (listOffer.get(k).getColor().equalsIgnoreCase("") && listOffer.get(k).getDisplayed() == false && p < 2) {

                                                    listRequestsUrls.get(i).getOffers().get(p).setDisplayed(true);

                                                    com.landavex.Step3.Models_high_pay_surveys.Offer offer = listRequestsUrls.get(i).getOffers().get(p);
                                                    offer.setDisplayed(true);

                                                    listOffer.set(k, offer);
                                                    adapterHighPaySurveys.notifyItemChanged(k);
                                                    adapterHighPaySurveys.notifyDataSetChanged();
                                                    addedItemsCount++;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Stage two, once all main-page groups are in: groups from index
                        // countMainPageRequests onward that are not main-page also place up to two
                        // offers each and are marked displayed.
                        if (countMainPageRequests == countMainPageResponse) {

                            for (int i = countMainPageRequests; i < listRequestsUrls.size(); i++) {

                                if (!listRequestsUrls.get(i).getIsMainPaged() && listRequestsUrls.get(i).getOffers().size() != 0) {

                                    if (listRequestsUrls.get(i).getDisplayed() == false) {

                                        for (int p = 0; p < listRequestsUrls.get(i).getOffers().size(); p++) {

                                            if (listRequestsUrls.get(i).getOffers().get(p).getDisplayed() == false) {


                                                for (int k = 0; k < listOffer.size(); k++) {

                                                    if (listOffer.get(k).getColor().equalsIgnoreCase("") && listRequestsUrls.get(i).getOffers().get(p).getDisplayed() == false && p < 2) {


                                                        listRequestsUrls.get(i).getOffers().get(p).setDisplayed(true);
                                                        listRequestsUrls.get(i).setDisplayed(true);

                                                        com.landavex.Step3.Models_high_pay_surveys.Offer offer = listRequestsUrls.get(i).getOffers().get(p);
                                                        offer.setDisplayed(true);

                                                        listOffer.set(k, offer);
                                                        adapterHighPaySurveys.notifyItemChanged(k);
                                                        adapterHighPaySurveys.notifyDataSetChanged();
                                                        addedItemsCount++;

                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }


                        // Every ok answer adds its campaign ids, whatever stage the grid is in.
                        if (highPaySurvey.getData().getEncodedCampaignIdsToRequest().size() != 0) {

                            for (int i = 0; i < highPaySurvey.getData().getEncodedCampaignIdsToRequest().size(); i++) {

                                encodedCampaignIdsToRequestArray.put("campaignIds[]=" + highPaySurvey.getData().getEncodedCampaignIdsToRequest().get(i) + "&");
                            }
                        }


                        // Stage three: while fewer than six cells were filled, main-page groups
                        // place further offers, beyond their first two, until six are filled.
                        if (countMainPageRequests == countMainPageResponse) {

                            if (addedItemsCount < 6) {

                                for (ApiUserSurveysGroupsForMainPage item : listRequestsUrls) {

                                    if (item.getIsMainPaged() && item.getOffers().size() != 0) {

                                        for (int p = 0; p < item.getOffers().size(); p++) {

                                            for (int k = 0; k < listOffer.size(); k++) {

                                                if (listOffer.get(k).getColor().equalsIgnoreCase("")
                                                        && item.getOffers().get(p).getDisplayed() == false
                                                        && addedItemsCount < 6) {

                                                    item.getOffers().get(p).setDisplayed(true);
                                                    item.setDisplayed(true);

                                                    com.landavex.Step3.Models_high_pay_surveys.Offer offer = item.getOffers().get(p);
                                                    offer.setDisplayed(true);

                                                    listOffer.set(k, offer);
                                                    adapterHighPaySurveys.notifyItemChanged(k);
                                                    adapterHighPaySurveys.notifyDataSetChanged();
                                                    addedItemsCount++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                        }


                        // Stage four, after every group has answered: any group's undisplayed
                        // offers fill whatever cells are still free.
                        if (requestsCount == listRequestsUrls.size() && countMainPageRequests == countMainPageResponse) {

                            if (addedItemsCount < 6) {

                                for (ApiUserSurveysGroupsForMainPage item : listRequestsUrls) {

                                    List<com.landavex.Step3.Models_high_pay_surveys.Offer> offers = item.getOffers();

                                    if (offers.size() != 0) {

                                        for (int p = 0; p < offers.size(); p++) {

                                            for (int k = 0; k < listOffer.size(); k++) {

                                                if (listOffer.get(k).getColor().equalsIgnoreCase("")
                                                        && item.getOffers().get(p).getDisplayed() == false
                                                ) {

                                                    item.getOffers().get(p).setDisplayed(true);
                                                    item.setDisplayed(true);

                                                    com.landavex.Step3.Models_high_pay_surveys.Offer offer = item.getOffers().get(p);
                                                    offer.setDisplayed(true);

                                                    listOffer.set(k, offer);
                                                    adapterHighPaySurveys.notifyItemChanged(k);
                                                    adapterHighPaySurveys.notifyDataSetChanged();
                                                    addedItemsCount++;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Last resort once every group has answered: if still short of six and
                        // some cell has an empty background colour, one request asks the
                        // all-surveys endpoint for the collected campaigns.
                        if (requestsCount == listRequestsUrls.size()) {

                            if (addedItemsCount < 6) {

                                int countEmptyColors = 0;

                                for (com.landavex.Step3.Models_high_pay_surveys.Offer item1 : listOffer) {

                                    if (item1.getBgColor().equalsIgnoreCase("")) {

                                        countEmptyColors++;
                                    }
                                }


                                if (encodedCampaignIdsToRequestArray.length() != 0 && countEmptyColors != 0) {

                                    MakeAddRequest(encodedCampaignIdsToRequestArray, 0);
                                }
                            }

                        }


                        // A full refresh once every group has answered.
                        if (requestsCount == listRequestsUrls.size()) {

                            adapterHighPaySurveys.notifyDataSetChanged();
                        }

                        ((Container_after_login_acivity) mContext).HideLoader();

                    } else {


                        ((Container_after_login_acivity) mContext).HideLoader();

                        String messageError = highPaySurvey.getDetails().getMessage();

                        Toast.makeText(mContext, messageError, Toast.LENGTH_LONG).show();

                        Support_class.SetClassName("GetHighPaySurvey");


                        if (messageError.contains("Token has expired")) {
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
        } catch (Exception ex) {

            Log.i("TAG", String.valueOf(ex));
        }
    }

    /**
     * Fetches surveys for the collected campaign ids and places each one into the first free cell
     * among the first six; surveys beyond the free cells are left out. sortValue is stored on
     * every placed survey.
     */
    private void MakeAddRequest(JSONArray encodedCampaignIdsToRequestArray, int sortValue) {

        methodCallback = "GetHighPaySurvey";
        try {


            RX_requests.MakeAddRequestRX(mContext, "0", encodedCampaignIdsToRequestArray, apiUserSurveysAllUrl).subscribe(new Observer<HighPaySurvey>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HighPaySurvey highPaySurvey) {

                    String message = highPaySurvey.getDetails().getStatus();

                    if (message.equalsIgnoreCase("ok")) {


                        listOfferTemp.clear();
                        listOfferTemp = highPaySurvey.getData().getHighPaySurveys().getOffers();

                        for (int i = 0; i < listOfferTemp.size(); i++) {

                            for (int j = 0; j < listOffer.size(); j++) {

                                if (listOffer.get(j).getColor().equalsIgnoreCase("") && listOffer.get(j).getDisplayed() == false && j < 6) {

                                    listOfferTemp.get(i).setSortNumber(String.valueOf(sortValue));

                                    listOfferTemp.get(i).setDisplayed(true);

                                    com.landavex.Step3.Models_high_pay_surveys.Offer offer = listOfferTemp.get(i);
                                    offer.setDisplayed(true);

                                    listOffer.set(j, offer);
                                    adapterHighPaySurveys.notifyItemChanged(j);
                                    adapterHighPaySurveys.notifyDataSetChanged();

                                    break;
                                }
                            }
                        }

                        adapterHighPaySurveys.notifyDataSetChanged();

                        ((Container_after_login_acivity) mContext).HideLoader();

                    } else {


                        ((Container_after_login_acivity) mContext).HideLoader();

                        String messageError = highPaySurvey.getDetails().getMessage();

                        Toast.makeText(mContext, messageError, Toast.LENGTH_LONG).show();

                        Support_class.SetClassName("GetHighPaySurvey");


                        if (messageError.contains("Token has expired")) {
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
        } catch (Exception ex) {

            Log.i("TAG", String.valueOf(ex));
        }
    }

    private void AddItemToListOffers(ApiUserSurveysGroupsForMainPage page) {
    }


    /**
     * Stops the survey refresh, the empty-page retry and the carousel; each cancel has its own try
     * so one failure does not skip the rest.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {

            if (updateSurveyTimer != null) {
                updateSurveyTimer.cancel();

            }


        } catch (Exception ignore) {


        }

        try {

            if (timerUpdateCompletionTicker != null) {
                timerUpdateCompletionTicker.cancel();

            }


        } catch (Exception ignore) {


        }


        try {


            if (carousalTimer != null) {
                carousalTimer.cancel();

            }
        } catch (Exception ignore) {


        }
    }

    /**
     * Stops the remaining timers and unregisters both SDK listeners added in onCreateView and
     * OpenAdgemOfferWall.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();


        try {


            if (carousalTimer != null) {
                carousalTimer.cancel();

            }

            if (mCountDownTimerText != null) {

                mCountDownTimerText.cancel();

            }

        } catch (Exception ignore) {
            Log.i("Step3_carousalTimer", String.valueOf(ignore));


        }


        try {

            if (updateSurveyTimer != null) {
                updateSurveyTimer.cancel();

            }


        } catch (Exception ignore) {

            Log.i("Step3_updateSurveyTimer", String.valueOf(ignore));
        }

        try {


            if (adGem != null) {
                adGem.unregisterOfferWallCallback(adgemCallbackOfferWall);
                adGem.unregisterCallback(adGemCallback);


            }
        } catch (Exception ignore) {


        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;

        }
    }


    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the fragment is started; it receives the offer-wall result and toasts when the result code
     * is 1.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == 1) {
                        Toast.makeText(mContext, "Offerwall closed", Toast.LENGTH_LONG).show();
                    }
                }
            });


    /**
     * Builds an email intent carrying the stack trace and offers a chooser; with no email app a
     * toast says so.
     */
    public void handleUncaughtException(Thread thread, Throwable e) {

        String throwable = Log.getStackTraceString(e);
        String message = e.getMessage();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"crash-reports@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "App Crash log file");
        intent.putExtra(Intent.EXTRA_TEXT, throwable);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            startActivity(Intent.createChooser(intent, "Please send error via email..."));
        } catch (android.content.ActivityNotFoundException noClient) {
            Toast.makeText(mContext, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the advertising id on a background thread, since the Play services client does not
     * allow that call on the main thread, and writes it to tvGaid.
     */
    void getUIDs() {

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                String id = null;
                try {

                    AdvertisingIdClient.Info advertisingIdInfo =
                            AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                    if (advertisingIdInfo != null) {
                        id = advertisingIdInfo.getId();
                    }


                    tvGaid.setText(String.valueOf(id));
                    Log.i("UIDMY", id);

                } catch (Exception exception) {

                    Toast.makeText(mContext, "error occurred ", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Root view kept across onCreateView calls so the layout is inflated only once per fragment
     * instance.
     */
    private View fragView;

    public void ActivateKindredSDK(Context context) {
    }
}
