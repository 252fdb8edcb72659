/*
 * Shows the referral screen: a wallet balance, plus the referral count and link, which are loaded
 * by two separate GET requests that carry a bearer token. The screen also has controls that copy
 * or share the link or open other screens through the host activity. Both loads write straight
 * into the bound views. The referrals load also fills lifetimeEarnings and
 * pendingReferralEarnings, which the stats button later passes on as fragment arguments.
 * methodCallback is shared by the menu click and callbackInterface, and decides whether a callback
 * reloads data or resets the menu icon. Every navigation handler casts mContext to
 * Container_after_login_acivity, so any other host makes those clicks throw ClassCastException.
 */
package com.landavex.Referals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.Container_after_login_acivity;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.R;
import com.landavex.Referals.Models_referral.Data;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Referrals_fragment extends Fragment {
    /**
     * Kept across view recreation: onCreateView inflates only while this is null, so a fragment
     * shown again reuses the same view tree with the values it last displayed.
     */
    private View fragView;
    private Context mContext;
    @BindView(R.id.btn_your_stats)
    AppCompatButton btnYourStats;
    @BindView(R.id.tv_count_referrals)
    TextView tvCountReferrals;
    @BindView(R.id.edt_ref_link)
    EditText edtRefLink;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.img_copy)
    ImageView imgCopy;
    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;
    @BindView(R.id.tv_wallet_value)
    TextView tvWallet;
    @BindView(R.id.ic_logo_landavex)
    ImageView imgLogo;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.btn_referral_list)
    Button btnReferralList;
    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    private List<String> list;
    /**
     * Empty until Get_referrals_data succeeds. The stats button passes it on as-is, so opening
     * stats before that response arrives hands over an empty string.
     */
    private String lifetimeEarnings = "";
    private String pendingReferralEarnings = "";
    private String second_name, name;
    /**
     * Chooses what callbackInterface.MakeRequestCallBack does. "Get_referrals_data" reloads both
     * requests and "Close_menu" restores the menu icon. Any other value makes it do nothing.
     */
    private String methodCallback = "Get_referrals_data";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.referrals_fragment, container, false);
        }
        // Binds on every call, including when fragView was reused, so the annotated fields are
        // simply reassigned to the same views.
        ButterKnife.bind(this, fragView);
        // This is the inflated view's context; every cast below treats it as the hosting activity.
        mContext = fragView.getContext();
        // Reset on each view creation, so a Close_menu value left from an earlier visit does not
        // turn the next callback into an icon reset instead of a reload.
        methodCallback = "Get_referrals_data";
        // Both loads start here only when isTokenExpired returns false. Otherwise
        // callbackInterface is handed over with methodCallback set, so MakeRequestCallBack, if
        // invoked, starts both loads.
        if (!Support_class.isTokenExpired(mContext,callbackInterface)) {
            GetWallet();
            Get_referrals_data();
        }
        imgMenu.setOnClickListener(v -> {
            // Switched before closeDrawer so that a later MakeRequestCallBack call restores the menu
            // icon rather than reloading data.
            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity) mContext).closeDrawer(callbackInterface);
        });
        imgMyAccount.setOnClickListener(view -> {
            Menu_profile_fragment menu_profile_fragment = new Menu_profile_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(menu_profile_fragment);
        });

        linWallet.setOnClickListener(v -> {
            Points_history_fragment points_history_fragment = new Points_history_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(points_history_fragment);
        });
        imgLogo.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).GoToStep3();
        });

        // Underlines the whole terms text: the span runs from 0 to the string length, with 0
        // passed as the span flags.
        SpannableString content = new SpannableString(tvTerms.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvTerms.setText(content);
        tvTerms.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://app.example/referral-terms.php");
            // ACTION_VIEW on a web URI lets the system choose an app to open it; if none can,
            // startActivity throws ActivityNotFoundException.
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        });
        imgCopy.setOnClickListener(v->{
            ClipboardManager myClipboard;
            // Copies whatever the link field currently holds, which is an empty string if the
            // referrals request has not filled it yet.
            myClipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            String text;
            text = edtRefLink.getText().toString();
            // The clip label is only descriptive metadata; the pasted content is text alone.
            ClipData myClip = ClipData.newPlainText("label",text);
            myClipboard.setPrimaryClip(myClip);
            Toast.makeText(mContext, mContext.getResources().getString(R.string.copied), Toast.LENGTH_LONG).show();
        });
        btnYourStats.setOnClickListener(v->{
            // Both keys are always put, even when empty. The stats screen reads them with a
            // default of "0", which applies only to a missing key, so an empty value stays empty
            // there.
            Bundle bundle = new Bundle();
            bundle.putString("lifetimeEarnings", lifetimeEarnings);
            bundle.putString("pendingReferralEarnings", pendingReferralEarnings);
            Referrals_your_stats_fragment referrals_your_stats_fragment = new Referrals_your_stats_fragment();
            referrals_your_stats_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(referrals_your_stats_fragment);
        });
        btnShare.setOnClickListener(v->{
            // Plain-text send wrapped in a chooser titled Share via; the subject comes from a
            // string resource and the body is the link field at click time.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = edtRefLink.getText().toString();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.join_me_on_landavex));
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        });
        btnReferralList.setOnClickListener(v->{
            Referral_list_fragment referral_list_fragment = new Referral_list_fragment();
            ((Container_after_login_acivity) mContext).replaceFragment(referral_list_fragment);
        });
        // Looked up by id at this point rather than through a bound field; the opened screen
        // offers only a back arrow.
        fragView.findViewById(R.id.btn_invite_by_mail).setOnClickListener(v -> ((Container_after_login_acivity) mContext).replaceFragment(new Referrals_invait_by_mail_fragment()));
        return fragView;
    }
/**
 * Fetches the balance at MEDIUM priority and shows data.wallet.amount in tvWallet. If
 * details.status is not ok (compared ignoring case), details.message is shown as a toast. A
 * malformed body is only printed, and a failed request shows the generic error toast. The outer
 * try logs any exception thrown while the request is built or queued, so onCreateView carries on.
 */
private void GetWallet( ){
    try {
        String token = Support_class.GetKey(mContext);
        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_balance))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Both branches need a details object; if it is absent, getJSONObject
                            // throws JSONException and the user sees nothing.
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                JSONObject value = response.getJSONObject("data").getJSONObject("wallet");
                                // getString also accepts a numeric amount and gives its text form,
                                // e.g. 120 becomes "120".
                                String points = value.getString("amount");
                                tvWallet.setText(points);
                            } else {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
    } catch (Exception e) {
        Log.i("TAG", String.valueOf(e));
    }
}
    /**
     * Fetches referral info with no priority set and maps data through Gson into Data. It then
     * fills the count, the link field and the two earnings strings. Error handling matches
     * GetWallet except that there is no outer try, so an exception while building the request
     * propagates to onCreateView or MakeRequestCallBack.
     */
    private void Get_referrals_data() {
        String token = Support_class.GetKey(mContext);
        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.referrals))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {
                                JSONObject value = response.getJSONObject("data");
                                Gson gson = new Gson();
                                // Data is not generic, so this TypeToken yields the same Type as
                                // Data.class.
                                Type type = new TypeToken<Data>() {
                                }.getType();
                                // Gson reads text, so the org.json object is first turned back
                                // into its JSON string.
                                Data data = gson.fromJson(String.valueOf(value), type);
                                tvCountReferrals.setText(String.valueOf(data.getReferralsInfo().getQuantity()));
                                edtRefLink.setText(data.getReferralsInfo().getReferralLink());
                                // These two values are only stored for the stats button; nothing
                                // on this screen displays them.
                                lifetimeEarnings = String.valueOf(data.getReferralsInfo().getLifetimeEarnings());
                                pendingReferralEarnings = String.valueOf(data.getReferralsInfo().getPendingReferralEarnings());
                            } else {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
    }
    /**
     * Handed to isTokenExpired and closeDrawer. Its action depends on methodCallback when it runs,
     * not when it was handed over. The reload here sends Get_referrals_data before GetWallet, the
     * reverse of onCreateView; the two requests do not depend on each other.
     */
    CallbackInterface callbackInterface = new CallbackInterface() {
        @Override
        public void MakeRequestCallBack(){
            switch (methodCallback){
                case "Get_referrals_data":
                    Get_referrals_data();
                    GetWallet();
                    break;
                case "Close_menu":
                    imgMenu.setImageResource(R.drawable.menu_icon);
                    break;
            }
        }
    };
}
