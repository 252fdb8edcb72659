/*
 * Builds reactive GET requests for the contest screens: the monthly leaderboard, its referrals
 * list and surveys. Each method reads the stored auth key and sends it as a bearer token with a
 * fixed appVersion header. It passes the given JSONObject as a pagination query string. It returns
 * an Observable whose network work runs on the io scheduler and whose results arrive on the
 * Android main thread.
 */
package com.landavex.Offers_contest;

import android.content.Context;

import com.androidnetworking.common.Priority;
import com.landavex.R;
import com.landavex.Support_class;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class Requests_RX {

    public static Observable<JSONObject> Get_contest_monthly_data_RX(Context context, JSONObject object)  {
        // Only the monthly leaderboard request also sends the push token, in an fcmToken header.
        String token = Support_class.GetKey(context);
        String fcmToken = Support_class.getFcmToken(context);
        // The pagination value is the object's JSON text, so a page-2 object is sent as
        // {"page":2}. A null object is sent as the text null, following String.valueOf.
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.get_contests_monthly_leader_board))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .addHeaders("fcmToken", fcmToken)
                .addQueryParameter("pagination",String.valueOf(object))
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JSONObject> Get_referrals_data_RX(Context context, JSONObject object) {
        String token = Support_class.GetKey(context);
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.get_contests_monthly_leader_board_referrals))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("pagination",String.valueOf(object))
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<JSONObject> Get_surveys_data_RX(Context context, JSONObject object) {
        String token = Support_class.GetKey(context);
        // The surveys request has the same headers and pagination as the referrals one and differs
        // only in its endpoint.
        return Rx2AndroidNetworking.get(context.getString(R.string.head_url) + context.getString(R.string.get_contests_survey))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("pagination",String.valueOf(object))
                .setPriority(Priority.HIGH)
                .build()
                .getJSONObjectObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
