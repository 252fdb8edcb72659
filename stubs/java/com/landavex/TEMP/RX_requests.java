// TEMP: stands in for the project's own com.landavex.Support.RX_requests (issue #5 brings it into the
// build with the earn page's models), holding only its three loot-chest calls, copied as they are,
// so that the loot-chest screens compile. Drop this file at merge.
package com.landavex.Support;

import android.content.Context;

import com.androidnetworking.common.Priority;
import com.landavex.Loot_chests.Models.Chest_model.LandavexChestsModel;
import com.landavex.Loot_chests.Models.Claim_chest.ClaimChestsModel;
import com.landavex.Loot_chests.Models.Claim_reward.ClaimRewardModel;
import com.landavex.R;
import com.landavex.Support_class;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RX_requests {

    /**
     * This is the same body-less POST against the chest variant of the path, with the reply read
     * as ClaimRewardModel.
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


//    GET
    public static Observable<LandavexChestsModel> GetChestData(Context context) {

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

        String key_String = Support_class.GetKey(context);
        String fcmToken_String = Support_class.getFcmToken(context);

        // The POST to the chest path opens one chest of the given type.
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
