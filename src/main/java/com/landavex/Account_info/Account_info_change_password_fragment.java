/*
 * Lets a signed-in user change their password using current and new password fields, a save button
 * and a back arrow. Save trims both fields and rejects either being empty. It then asks
 * Support_class.isTokenExpired whether the stored access token is usable. If it is, ChangePass
 * posts the request at once; otherwise the refresh that check starts runs callbackInterface, which
 * posts the same request after the new tokens are stored. Replies are shown as toasts, and success
 * closes the screen through the host activity's back navigation.
 */
package com.landavex.Account_info;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Account_info_change_password_fragment extends Fragment {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.edt_password)
    EditText edtNewPassword;
    @BindView(R.id.edt_password_current)
    EditText edtCurrentPassword;

    /**
     * Kept across onCreateView calls, so the layout is inflated only once and the same view tree
     * is returned when the fragment's view is rebuilt. ButterKnife still rebinds the fields on
     * every call.
     */
    private View fragView;
    protected Context mContext;
    private boolean isExp = true;
    /**
     * These are fields rather than locals because callbackInterface reads them after an
     * asynchronous token refresh, to resend the values the user last submitted.
     */
    String newPass = "", curPass = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if(fragView == null) {
            fragView = inflater.inflate(R.layout.account_info_change_password_fragment, container, false);
        }

        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        // The cast requires the host activity to be Container_after_login_acivity; any other host
        // throws ClassCastException on tap.
        imgBack.setOnClickListener(view -> {
            ((Container_after_login_acivity)mContext).onBackPressed();
        });

        btnSave.setOnClickListener(view -> {

            curPass = edtCurrentPassword.getText().toString().trim();
            newPass = edtNewPassword.getText().toString().trim();
            // Whitespace-only input counts as empty because both values were trimmed first;
            // comparing to an empty string is only an emptiness test.
            if(newPass.equalsIgnoreCase("") || curPass.equalsIgnoreCase("")){
                Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_pass), Toast.LENGTH_LONG).show();
            } else {
                // False means the token decoded and has not expired, so the request goes out now.
                // True means a refresh was started, and ChangePass runs later from
                // callbackInterface only if that refresh succeeds.
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if(!isExp) {
                    ChangePass(newPass, curPass);
                }
            }
        });

        return fragView;
    }

    /**
     * Runs after the refresh in Support_class has saved the new token, so the GetKey call inside
     * ChangePass reads the fresh token.
     */
    CallbackInterface callbackInterface = () -> ChangePass(newPass, curPass);

    /**
     * Parameters arrive new-first, but the body sends currentPass as password and newPass as
     * newPassword. The bearer token and device id come from the preferences that Support_class
     * reads.
     */
    private void ChangePass(String newPass, String currentPass) {
        String token = Support_class.GetKey(mContext);
        String deviceId = Support_class.DeviceId(mContext);
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.change_pass))
                .addHeaders("Authorization", "Bearer " + token)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("password", currentPass)
                .addBodyParameter("newPassword", newPass)
                .addBodyParameter("device_id", deviceId)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            String status = response.getJSONObject("details").getString("status");
                            if(status.equalsIgnoreCase("ok")) {

                                Toast.makeText(mContext, mContext.getResources().getString(R.string.pass_has_been_changed), Toast.LENGTH_LONG).show();
                                ((Container_after_login_acivity)mContext).onBackPressed();

                            }else {
                                // For any status other than ok, the server's summary message is
                                // shown first, then each string from every array under messageBag
                                // as its own long toast. A missing messageBag throws
                                // JSONException, which is only logged.
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                JSONObject messageBag = response.getJSONObject("messageBag");
                                Iterator<String> iter = messageBag.keys();
                                while (iter.hasNext()) {
                                    String passwordObj = iter.next();
                                    JSONArray passwordObjArr = messageBag.getJSONArray(passwordObj);
                                    for (int i=0; i<passwordObjArr.length(); i++){
                                        String mess = passwordObjArr.getString(i);
                                        Toast.makeText(mContext, mess, Toast.LENGTH_LONG).show();
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Network or HTTP failures show a generic message, and the screen stays
                        // open so the user can try again.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("GetUserAvatar", String.valueOf(error));

                    }
                });
    }

}
