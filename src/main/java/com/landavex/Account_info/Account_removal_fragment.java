/*
 * Shows a confirmation screen for deleting the account and, when the user confirms, posts a
 * removal request to the server. onCreateView inflates the layout once, binds the views, and wires
 * the back and cancel buttons to the host activity's back navigation. The continue button first
 * asks Support_class.isTokenExpired about the session and passes it callbackInterface, which calls
 * RemoveAccount. RemoveAccount sends the stored bearer token and the device id. If the server
 * answers "ok", the stored tokens are emptied and the sign-in screen opens. Any other answer shows
 * the server's message.
 */
package com.landavex.Account_info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Sing_in_activity;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import org.json.JSONException;
import org.json.JSONObject;

public class Account_removal_fragment extends Fragment {

  /**
   * Taken from the inflated view and cast to Container_after_login_acivity by the click handlers,
   * so the host must be that activity.
   */
  protected Context mContext;
  private View fragView;
  @BindView(R.id.btn_continue)
  Button btnContinue;
  @BindView(R.id.btn_cancel)
  Button btnCancel;
  @BindView(R.id.img_back)
  ImageView imgBack;


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    // The view is inflated only on the first call and kept in fragView, so later calls reuse the
    // same view tree. Binding still runs on every call.
    if (fragView == null) {
      fragView = inflater.inflate(R.layout.account_removal_fragment, container, false);

    }
    ButterKnife.bind(this, fragView);
    mContext = fragView.getContext();

    imgBack.setOnClickListener(v -> ((Container_after_login_acivity) mContext).onBackPressed());

    btnContinue.setOnClickListener(v -> {
      // RemoveAccount runs here only when the check reports the token as not expired. Otherwise
      // the call goes through callbackInterface, which was handed to the check.
      if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
        RemoveAccount();
      }
    });

    btnCancel.setOnClickListener(v -> ((Container_after_login_acivity) mContext).onBackPressed());
    return fragView;
  }


  /**
   * Set when the fragment is constructed. It lets the token check start the same removal request.
   */
  CallbackInterface callbackInterface = this::RemoveAccount;


  @SuppressLint("LongLogTag")
  private void RemoveAccount() {
    // The token goes into the Bearer Authorization header, and the device id is sent as the
    // device_id form field.
    final String token = Support_class.GetKey(mContext);
    String ip_add = Support_class.DeviceId(mContext);

    // The endpoint is built by joining the head_url and remove_account string resources.
    AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.remove_account))
            .addHeaders("Authorization", "Bearer " + token)
            .addHeaders("appVersion", "11.1")
            .addBodyParameter("device_id", ip_add)
            .setPriority(Priority.MEDIUM)
            .build()
            .getAsJSONObject(new JSONObjectRequestListener() {
              @Override
              public void onResponse(JSONObject response) {
                try {
                  JSONObject jsonObject = response.getJSONObject("details");
                  // The status is compared without regard to case. On "ok" the sign-in activity is
                  // started in a cleared task, so the logged-in activities are finished, and the
                  // stored session is cleared.
                  if (jsonObject.getString("status").equalsIgnoreCase("ok")) {
                    // The token and refresh token are overwritten with empty strings, not removed.
                    // apply writes them in the background.
                    mContext.getSharedPreferences("loot_up", 0).edit().putString("token", "")
                            .putString("refreshToken", "").apply();

                    Intent intent = new Intent(mContext, Sing_in_activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);


                  } else {
                    // When the status is not "ok", the message comes from the same details object
                    // and is shown as a long toast.
                    String message = jsonObject.getString("message");

                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();

                  }
                } catch (JSONException e) {
                  // A missing key, such as details, status or message, ends up here. It is only
                  // logged, and the user sees nothing.
                  e.printStackTrace();
                  Log.i("LOG", String.valueOf(e));
                }

              }

              @Override
              public void onError(ANError error) {
                // Failures at the network or response level show only the generic
                // something_went_wrong text.
                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                Log.i("GetUserAvatar", String.valueOf(error));
              }
            });
  }
}
