/*
 * Shows the user's saved redeem addresses in a vertical list, with a back button and a button that
 * opens the add-address screen. onCreateView builds the views and an adapter over
 * listManageRedeemEmails. onResume then loads the list from the server unless the token check
 * reports expiry, and passes callbackInterface along so the load can be started again.
 * GetRedeemEmails sends an authorized GET, empties the shared list, refills it from the response's
 * BTC and payPal arrays, and refreshes the adapter. Errors the server reports show the server's
 * message, and network failures show a generic toast.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Manage_redeem_emails_fragment extends Fragment {

    private View fragView;
    @BindView(R.id.rec_redeem_emails)
    RecyclerView recRedeemEmails;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_add_email)
    Button btnAddEmail;
    private Context mContext;
    private List<Model_manage_redeem_emails> listManageRedeemEmails = new ArrayList<>();
    private Adapter_list_redeem_emails adapterListRedeemEmails;
    /**
     * Names the request that callbackInterface reruns, and the switch there matches only
     * "GetRedeemEmails".
     */
    private String methodCallback = "GetRedeemEmails";

    @Override
    public void onResume() {
        super.onResume();
        // The load runs only when isTokenExpired returns false. callbackInterface is passed in so
        // that the same load starts again whenever it is invoked.
        if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
            GetRedeemEmails(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is kept in fragView and reused when the view is recreated, so the
        // layout is inflated once per fragment instance, while the binding and listeners below are
        // redone on every call.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.manage_redeem_emails_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        // Both listeners cast mContext to Container_after_login_acivity, so the host activity must
        // be of that type or a click throws ClassCastException.
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());
        btnAddEmail.setOnClickListener(view -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Add_new_redeem_email());
        });
        recRedeemEmails.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recRedeemEmails.setNestedScrollingEnabled(false);
        // The adapter gets the same list object that GetRedeemEmails empties and refills, and gets
        // this fragment as its third argument.
        adapterListRedeemEmails = new Adapter_list_redeem_emails(mContext, listManageRedeemEmails, Manage_redeem_emails_fragment.this);
        recRedeemEmails.setAdapter(adapterListRedeemEmails);

        return fragView;
    }

    public void GetRedeemEmails(int page) {
        String authKey = Support_class.GetKey(mContext);
        Support_class.DeviceId(mContext);

        // The URL joins the head_url and get_redeem_email string resources, and the stored key is
        // sent as a Bearer token.
        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_redeem_email))
                .addHeaders("Authorization", "Bearer " + authKey)
                .addHeaders("appVersion", "11.1")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Clearing the list and notifying the adapter before parsing removes old
                        // rows even when the body turns out to be malformed.
                        listManageRedeemEmails.clear();
                        adapterListRedeemEmails.notifyDataSetChanged();
                        try {
                            JSONObject details = response.getJSONObject("details");
                            String status = details.getString("status");
                            // The check ignores case, so "OK" and "ok" both take the success
                            // branch.
                            if (status.equalsIgnoreCase("ok")) {
                                // "data" must hold both arrays. If either is absent, the
                                // JSONException is caught below and the list stays empty.
                                JSONArray btcArray = response.getJSONObject("data").getJSONArray("BTC");
                                JSONArray payPalArray = response.getJSONObject("data").getJSONArray("payPal");

                                // BTC entries are added before payPal ones, so with 2 BTC entries
                                // and 1 payPal entry the list holds 3 rows, with the BTC ones at
                                // positions 0 and 1. Each entry needs email, type and status
                                // strings and an id that reads as an int.
                                for (int i = 0; i < btcArray.length(); i++){
                                    JSONObject dataObject = btcArray.getJSONObject(i);
                                    Model_manage_redeem_emails modelManageRedeemEmails = new Model_manage_redeem_emails();
                                    modelManageRedeemEmails.setMail(dataObject.getString("email"));
                                    modelManageRedeemEmails.setEmailId(dataObject.getInt("id"));
                                    modelManageRedeemEmails.setType(dataObject.getString("type"));
                                    modelManageRedeemEmails.setStatus(dataObject.getString("status"));
                                    listManageRedeemEmails.add(modelManageRedeemEmails);
                                }

                                for (int i = 0; i < payPalArray.length(); i++){
                                    JSONObject dataObject = payPalArray.getJSONObject(i);
                                    Model_manage_redeem_emails modelManageRedeemEmails = new Model_manage_redeem_emails();
                                    modelManageRedeemEmails.setMail(dataObject.getString("email"));
                                    modelManageRedeemEmails.setEmailId(dataObject.getInt("id"));
                                    modelManageRedeemEmails.setType(dataObject.getString("type"));
                                    modelManageRedeemEmails.setStatus(dataObject.getString("status"));
                                    listManageRedeemEmails.add(modelManageRedeemEmails);
                                }

                                // The list is refreshed again after both arrays are merged.
                                adapterListRedeemEmails.notifyDataSetChanged();
                            } else {
                                // If the message key is missing, this also lands in the catch
                                // block and no toast is shown.
                                String message = details.getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                            // If a loop fails partway, the entries added before the bad one stay
                            // in the list, and this refresh shows them.
                            adapterListRedeemEmails.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A failed request leaves the list as it was, because clearing happens
                        // only in onResponse.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("GetUserAvatar", String.valueOf(error));
                    }
                });
    }

    /**
     * Reruns the request named by methodCallback with page 0, and any value other than
     * "GetRedeemEmails" does nothing.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "GetRedeemEmails":
                GetRedeemEmails(0);
                break;
        }
    };
}
