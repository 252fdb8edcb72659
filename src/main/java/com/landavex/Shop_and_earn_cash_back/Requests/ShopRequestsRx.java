/*
 * Builds RxJava observables for three authenticated GET calls to the shop endpoints: featured
 * shops, filtered percentage offers, and one featured shop by id. Each method reads the stored
 * key, joins the base URL resource with an endpoint resource, adds a Bearer Authorization header
 * and a fixed appVersion header, and has the JSON response parsed into a model class. Work is
 * subscribed on the io scheduler and observed on the Android main thread, so subscribers may touch
 * views directly.
 */
package com.landavex.Shop_and_earn_cash_back.Requests;

import android.content.Context;

import com.androidnetworking.common.Priority;
import com.landavex.R;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shop_by_ID.FeaturedShopByIDModel;
import com.landavex.Shop_and_earn_cash_back.Models.Featured_shops.FeaturedShopsModel;
import com.landavex.Shop_and_earn_cash_back.Models.Percentage_offers.PercentageOffersModels;
import com.landavex.Support_class;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShopRequestsRx {

    public static Observable<FeaturedShopsModel> GetFeaturedShops(final Context mContext) {
        // The key is read once when the method is called and baked into the header, so a key
        // stored afterwards is not used by this observable.
        final String GETK = Support_class.GetKey(mContext);

        return Rx2AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.featured_shops))
                .addHeaders("Authorization", "Bearer " + GETK)
                .addHeaders("appVersion", "11.1")
                .setPriority(Priority.MEDIUM)
                .build().getObjectObservable(FeaturedShopsModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    public static Observable<PercentageOffersModels> GetPercentageOffers(final Context mContext, String advertiserId,
                                                                         String percentageType, String isAllCustomer, String sortPrams, String legacyCategory) {
        final String GETK = Support_class.GetKey(mContext);

        // The isAllCustomer argument is sent under the query name isMultipleLeadsOnly and
        // sortPrams under sortParams, so the server names differ from the Java parameter names.
        return Rx2AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.percentage_offers))
                .addHeaders("Authorization", "Bearer " + GETK)
                .addHeaders("appVersion", "11.1")
                .addQueryParameter("percentageType", percentageType)
                .addQueryParameter("advertiserId", advertiserId)
                .addQueryParameter("isMultipleLeadsOnly", isAllCustomer)
                .addQueryParameter("sortParams", sortPrams)
                .addQueryParameter("legacyCategory", legacyCategory)
                .setPriority(Priority.MEDIUM)
                .build().getObjectObservable(PercentageOffersModels.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*FOR OFFER BY ID*/
    public static Observable<FeaturedShopByIDModel> GetPercentageOffersByID(final Context mContext, String id) {
        final String GETK = Support_class.GetKey(mContext);

        // The id is appended after a slash as given, and the response is parsed with the
        // FeaturedShopByIDModel class rather than a percentage-offer model.
        return Rx2AndroidNetworking.get(mContext.getString(R.string.head_url) +
                mContext.getString(R.string.featured_shop) + "/" + id)
                .addHeaders("Authorization", "Bearer " + GETK)
                .addHeaders("appVersion", "11.1")
                .setPriority(Priority.MEDIUM)
                .build().getObjectObservable(FeaturedShopByIDModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
