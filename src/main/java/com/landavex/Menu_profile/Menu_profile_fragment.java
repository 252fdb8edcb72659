/*
 * Builds the side menu fragment. On creation it passes callbackInterface to
 * Support_class.isTokenExpired and, when that returns false, fetches the wallet balance into the
 * wallet text. Each card and icon opens a fragment in the host activity, another activity or a web
 * page, and the menu icon closes the drawer, passing the same callbackInterface. methodCallback,
 * set just before a call, decides what callbackInterface does after it fetches the wallet again.
 * Logging out blanks the stored profile and token strings, finishes the host activity and starts
 * Start_page_activity.
 */
package com.landavex.Menu_profile;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.Account_info.Account_info_fragment;
import com.landavex.Container_after_login_acivity;
import com.landavex.Inbox.New_message_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.R;
import com.landavex.Referals.Referrals_fragment;
import com.landavex.Start_page_activity;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import org.json.JSONException;
import org.json.JSONObject;

public class Menu_profile_fragment extends Fragment {

    private View fragView;
    /**
     * All fourteen bound views are null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.card_point_history) CardView cardPointHistory;
    @BindView(R.id.card_account_info) CardView cardAccountInfo;
    @BindView(R.id.card_support_center) CardView cardSupportCenter;
    @BindView(R.id.card_referrals) CardView cardReferrals;
    @BindView(R.id.card_review_on_play_market) CardView cardReviewApp;
    @BindView(R.id.card_inbox) CardView cardInbox;
    @BindView(R.id.card_log_out) CardView cardLogOut;
    @BindView(R.id.card_terms) CardView cardTerms;
    @BindView(R.id.card_privacy_policy) CardView cardPrivacyPolicy;
    @BindView(R.id.tv_wallet_value) TextView tvAmount;
    @BindView(R.id.lin_wallet) LinearLayout linWallet;
    @BindView(R.id.ic_logo_landavex) ImageView imgLogo;
    @BindView(R.id.img_my_account) ImageView imgMyAccount;
    @BindView(R.id.img_menu) ImageView imgMenu;

    private Context mContext;
    /**
     * Overwritten by the token check in onCreateView before it is read.
     */
    private boolean isExp = true;
    /**
     * Shared between the click handlers and callbackInterface; only "Getwallet" and "Close_menu"
     * are matched in its switch.
     */
    private String methodCallback = "Getwallet";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is cached, yet bind still runs on every call and rebinds the fields to that
        // same view.
        if (fragView == null) fragView =
                inflater.inflate(R.layout.menu_profile_fragment, container, false);
        ButterKnife.bind(this, fragView);
        // The casts to Container_after_login_acivity in the handlers need this context to be that
        // activity.
        mContext = fragView.getContext();
        // isTokenExpired receives callbackInterface; if it calls it at this point, methodCallback
        // still holds "Getwallet", so only the wallet is fetched.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);

        // With a token judged not expired, the balance is fetched right away.
        if (!isExp) {
            methodCallback = "Getwallet";
            GetWallet();
        }

        // The icon turns into a cross before the drawer is asked to close; if closeDrawer calls
        // back with "Close_menu", the callback fetches the wallet again and sets menu_icon back.
        imgMenu.setOnClickListener(v -> {
            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity) mContext).closeDrawer(callbackInterface);
        });

        // The account icon is always hidden in this menu.
        imgMyAccount.setVisibility(View.GONE);
        //WALLET
        linWallet.setOnClickListener(v ->
                ((Container_after_login_acivity) mContext).replaceFragment(new Points_history_fragment()));
        // The logo sends the host activity to its GoToStep3 screen.
        imgLogo.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).GoToStep3();
        });

        cardPrivacyPolicy.setOnClickListener(v -> {
            startActivity(new Intent(mContext, Privacy_activity.class));
        });
        cardTerms.setOnClickListener(v -> {
            startActivity(new Intent(mContext, Terms.class));
        });
        cardInbox.setOnClickListener(v -> ((Container_after_login_acivity) mContext).replaceFragment(new New_message_fragment()));
        cardAccountInfo.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Account_info_fragment());
        });
        // Opens the same points history screen as a tap on the wallet.
        cardPointHistory.setOnClickListener(v -> {
            final Points_history_fragment fragment = new Points_history_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(fragment);
        });
        // The store page for this app is opened through Support_class.OpenBrowser with the menu's
        // context.
        cardReviewApp.setOnClickListener(v -> {

            Support_class.OpenBrowser("https://play.google.com/store/apps/details" +
                    "?id=com.landavex",mContext);
        });
        // Hands the help centre address to any app that can view it.
        cardSupportCenter.setOnClickListener(v -> {

            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://helpcenter.example/hc/en-us")));
        });
        cardReferrals.setOnClickListener(v -> {
            final Referrals_fragment fragment = new Referrals_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(fragment);
        });
        cardLogOut.setOnClickListener(v -> {
            // clear the stored user data

            SharedPreferences infoPreference = mContext.getSharedPreferences("loot_up", 0);
            // Keys are overwritten with empty strings rather than removed, and apply writes them
            // without blocking the click.
            SharedPreferences.Editor info_Editor = infoPreference.edit();

            info_Editor.putString("email", "");
            info_Editor.putString("profileImage", "");
            info_Editor.putString("createdAt", "");
            info_Editor.putString("isMarketingEmailEnabled", "");
            info_Editor.putString("isBanned", "");
            info_Editor.putString("isDeleted", "");
            info_Editor.putString("userName", "");

            // Both tokens are blanked too, so the saved session values are empty strings after
            // logout.
            info_Editor.putString("token", "");
            info_Editor.putString("refreshToken", "");
            info_Editor.apply();

            ((Container_after_login_acivity) mContext).FinishActivity();
            // The start page is launched from the same context right after the host activity is
            // told to finish.
            mContext.startActivity(new Intent(mContext, Start_page_activity.class));
        });

        return fragView;
    }

    /**
     * After the unconditional GetWallet, methodCallback picks the follow-up: "Getwallet" needs
     * nothing more, "Close_menu" restores the menu icon, and any other value adds nothing.
     */
    CallbackInterface callbackInterface = () -> {
        GetWallet();
        switch (methodCallback) {
            case "Getwallet":
                break;
            case "Close_menu":
                imgMenu.setImageResource(R.drawable.menu_icon);
                break;
        }
    };

    /**
     * Fetches head_url plus get_balance with a Bearer key. When details.status equals "ok" in any
     * case, data.wallet.amount goes into tvAmount; otherwise details.message is shown as a toast.
     * A body lacking "details" throws JSONException, which is only printed, so the text keeps its
     * old value. A network failure shows something_went_wrong instead.
     */
    private void GetWallet() {
        try {
            String authKey = Support_class.GetKey(mContext);
            // Both the base address and the path come from string resources, so the endpoint
            // changes there and not here.
            AndroidNetworking.get(mContext.getString(R.string.head_url) +
                    mContext.getString(R.string.get_balance))
                    .addHeaders("Authorization", "Bearer " + authKey)
                    .addHeaders("appVersion", "11.1")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getJSONObject("details")
                                        .getString("status").equalsIgnoreCase("ok")) {
                                    String result = response.getJSONObject("data")
                                            .getJSONObject("wallet").getString("amount");
                                    tvAmount.setText(result);
                                } else {
                                    String error =  response.getJSONObject("details").getString("message");
                                    Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(mContext, mContext.getResources()
                                    .getString(R.string.something_went_wrong)
                                    , Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        } catch (Exception anError) {
            Log.i("TAG", String.valueOf(anError));
        }
    }
}
