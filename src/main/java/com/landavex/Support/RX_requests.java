/*
 * Builds RxJava observables for the app's backend calls, one static method per endpoint, each URL
 * formed by joining the head_url string resource with an endpoint string resource. Every method
 * reads the stored key through Support_class.GetKey and sends it as a Bearer Authorization header,
 * together with a fixed appVersion header of 11.1 and HIGH priority, and most also attach the FCM
 * token. Replies are emitted either as a raw JSONObject or parsed into a model class. Network work
 * is subscribed on the io scheduler and results are observed on the Android main thread, so
 * subscribers can update views directly. The class holds no fields, so it imposes no order between
 * calls.
 */
package com.landavex.Support;

import android.content.Context;
import android.util.Log;

import com.androidnetworking.common.Priority;
import com.landavex.Loot_chests.Models.Chest_model.LandavexChestsModel;
import com.landavex.Loot_chests.Models.Claim_chest.ClaimChestsModel;
import com.landavex.Loot_chests.Models.Claim_reward.ClaimRewardModel;
import com.landavex.R;
import com.landavex.Step3.AllOffersNewEarnPageModel.AllOffersModelsNewEarnPage;
import com.landavex.Step3.Model_group_urls.ModelGroupUrlsClass;
import com.landavex.Step3.Models.AllOffersModel;
import com.landavex.Step3.Models_high_pay_surveys.HighPaySurvey;
import com.landavex.Support_class;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class RX_requests {


    /**
     * Posts the reward id as a form body field to the cancel_redemption endpoint and emits the raw
     * JSON reply; unlike most calls here it sends no FCM token.
     */
    public static Observable<JSONObject> CancelRedeemRequstRX(Context context, String rewardID) {

        String key_String = Support_class.GetKey(context);

        return Rx2AndroidNetworking.post(context.getString(R.string.head_url) + context.getString(R.string.cancel_redemption))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("rewardId", rewardID)
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches one page of offers: every filter argument, including limit and offset as strings, is
     * passed straight through as a query parameter, and the reply is parsed into
     * AllOffersModelsNewEarnPage. It is the only GET here that also sends the device id, as a
     * deviceId header.
     */
    public static Observable<AllOffersModelsNewEarnPage> GetAllOffersRX(Context context, String categoryName, String targetedSystem,
                                                                        String searchString, String limit, String offset,
                                                                        String isFeaturedOnly, String sortOrder) {


        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);
        String deviceID = Support_class.DeviceId(context);
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url)
                + context.getString(R.string.get_all_offers))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addHeaders("deviceId", deviceID)
                .addQueryParameter("categoryName", categoryName)
                .addQueryParameter("targetedSystem", targetedSystem)
                .addQueryParameter("searchString", searchString)
                .addQueryParameter("limit", limit)
                .addQueryParameter("offset", offset)
                .addQueryParameter("isFeaturedOnly", isFeaturedOnly)
                .addQueryParameter("sortOrder", sortOrder)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(AllOffersModelsNewEarnPage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts with no body to claim_next_level_reward and parses the reply as AllOffersModel.
     */
    public static Observable<AllOffersModel> UpdateLevelingData(Context context) {

        String key_String = Support_class.GetKey(context);

        return Rx2AndroidNetworking.post(context.getString(R.string.head_url) + context.getString(R.string.claim_next_level_reward))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(AllOffersModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * The same body-less POST as UpdateLevelingData, but against claim_next_level_reward_chests,
     * with the reply read as ClaimRewardModel instead.
     */
    public static Observable<ClaimRewardModel> UpdateLevelingDataChest(Context context) {

        String key_String = Support_class.GetKey(context);

        return Rx2AndroidNetworking.post(context.getString(R.string.head_url) + context.getString(R.string.claim_next_level_reward_chests))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(ClaimRewardModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /*GetMobileOffersRX(categoryId = 18, isFeaturedOnly = 1)*/
    public static Observable<JSONObject> GetMobileOffersRX(Context context) {

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);
        // Unlike GetAllOffersRX, the filters are fixed values and the reply is left as raw JSON
        // for the caller to read.
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url)
                + context.getString(R.string.get_category_offers))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addQueryParameter("categoryId", "18")
                .addQueryParameter("isFeaturedOnly", "1")
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Marks an event as completed: the event id and the device id both go in the form body, the
     * device id under the name device_id rather than as a header, and the raw JSON reply is
     * emitted.
     */
    public static Observable<JSONObject> MarkEventRX(Context context, String eventId) {


        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);
        String deviceID = Support_class.DeviceId(context);

        return Rx2AndroidNetworking.post(context.getString(R.string.head_url) + context.getString(R.string.mark_as_completed))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addBodyParameter("eventId", eventId)
                .addBodyParameter("device_id", deviceID)
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches high-pay surveys through its own OkHttpClient with 60-second connect, read and write
     * timeouts; no other method here sets a client of its own.
     */
    public static Observable<HighPaySurvey> GetHighPaySurveyRX(Context context, String isMainPageRequest) {


        // A new client is built on each call and handed to this one request only.
        OkHttpClient _client = new OkHttpClient().newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.high_pay_surveys))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addQueryParameter("isMainPageRequest", isMainPageRequest)
                .setPriority(Priority.HIGH)
                .setOkHttpClient(_client)
                .build()
                .getObjectObservable(HighPaySurvey.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Requests the grouped URL list for high-pay surveys, sending isMainPageRequest as given and
     * parsing the reply into ModelGroupUrlsClass.
     */
    public static Observable<ModelGroupUrlsClass> GetUrlsListRX(Context context, String isMainPageRequest) {

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);

        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.high_pay_surveys_grouped_ursl))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addQueryParameter("isMainPageRequest", isMainPageRequest)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(ModelGroupUrlsClass.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches surveys for one encoded URL, sent as the encodedUrl query parameter, and parses the
     * reply with the fully qualified HighPaySurvey type rather than the imported one of the same
     * simple name.
     */
    public static Observable<com.landavex.Step3.Models_high_pay_surveys_campain_ids_for_request.HighPaySurvey> MultiRequestHighPayRequestRX(Context context, String isMainPageRequest, String url) {

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);

        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.high_pay_surveys_by_url))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addQueryParameter("isMainPageRequest", isMainPageRequest)
                .addQueryParameter("encodedUrl", url)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(com.landavex.Step3.Models_high_pay_surveys_campain_ids_for_request.HighPaySurvey.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls the same by-URL endpoint as MultiRequestHighPayRequestRX, but first puts the joined
     * entries of currentEncodedUrlList into the URL as a raw query string, and parses the reply
     * with the imported HighPaySurvey type.
     */
    public static Observable<HighPaySurvey> MakeAddRequestRX(Context context, String isMainPageRequest, JSONArray currentEncodedUrlList, String url) {

        // strip the surrounding JSON array brackets and quotes to build the query string
        String urlsString_ForRequest = String.valueOf(currentEncodedUrlList);
        // Cuts the last three characters of the whole string. For ["a=1&","b=2&"] the text is
        // ["a=1&","b=2&"]; dropping three characters leaves ["a=1&","b=2, and the next line
        // removes the leading [" and each "," separator, giving a=1&b=2. An empty array, "[]",
        // makes this substring call throw.
        urlsString_ForRequest = urlsString_ForRequest.substring(0, urlsString_ForRequest.length() - 3);
        urlsString_ForRequest = urlsString_ForRequest.substring(2).replace("\",\"", "");
        Log.i("MakeAddRequest_sorted_list", String.valueOf(urlsString_ForRequest));

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);



        // The joined string follows a literal ?, and the builder's isMainPageRequest and
        // encodedUrl parameters are added to that same URL.
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url)
                + context.getString(R.string.high_pay_surveys_by_url) + "?" + urlsString_ForRequest)
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addQueryParameter("isMainPageRequest", isMainPageRequest)
                .addQueryParameter("encodedUrl", url)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(HighPaySurvey.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads completion tickets with a fixed limit of 20 per request; olderThan is the caller's
     * value passed through unchanged.
     */
    public static Observable<JSONObject> GetCompletionTickerRX(Context context, String olderThan) {

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);

        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.offers_completion_tickets))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addQueryParameter("olderThan", olderThan)
                .addQueryParameter("limit", "20")
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Fetches the balance and emits the raw JSON; the context is used only for resources and
     * stored credentials.
     */
    public static Observable<JSONObject> GetWalletRX(Context context) {

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);

        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.get_balance))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


//    GET
    public static Observable<LandavexChestsModel> GetChestData(Context context) {

        // The reply here is parsed into LandavexChestsModel, while the POST to the same path in
        // OpenChest is parsed into ClaimChestsModel.
        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);

        // GET and POST share the same landavex_chests path. This GET reads chest state.
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.landavex_chests))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(LandavexChestsModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    //    POST
    public static Observable<ClaimChestsModel> OpenChest(Context context, String type) {

        // Opens a chest by posting its type as a form field, passed through as given, and parses
        // the reply into ClaimChestsModel.
        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);

        return Rx2AndroidNetworking.post(context.getString(R.string.head_url) + context.getString(R.string.landavex_chests))
                .addHeaders("Authorization", "Bearer " + key_String)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken_String)
                .addBodyParameter("type", type)
                .setPriority(Priority.HIGH)
                .build()
                .getObjectObservable(ClaimChestsModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


}
