/*
 * Lets the user ask for a password reset by e-mail. The send button checks the typed address
 * locally, first for empty input and then for format through Support_class.isValidEmail, with a
 * toast for each failure. Only a valid address reaches ResetPass, which posts it with a device id
 * to the reset endpoint. A reply whose status is ok opens the new-password screen and closes this
 * one; any other reply shows the server's message, and a failed request shows a generic error.
 */
package com.landavex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class Reset_password_activity extends AppCompatActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.btn_send)
    Button btnSend;

    @BindView(R.id.edt_mail)
    EditText edtMail;

    /**
     * Set to this activity in onCreate; the network callbacks use it for resources, toasts and
     * intents.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reset_password_activity);

        ButterKnife.bind(this);

        mContext = this;

        btnSend.setOnClickListener(view -> {
            final String email = edtMail.getText().toString();
            // Input is not trimmed, so spaces alone pass this check and are left to the format
            // test.
            if (email.equalsIgnoreCase("")) {
                Toast.makeText(this, mContext.getResources().getString(R.string.please_enter_email), Toast.LENGTH_LONG).show();
            } else {
                if (!Support_class.isValidEmail(email)) {
                    Toast.makeText(this, mContext.getResources().getString(R.string.please_enter_valid_email), Toast.LENGTH_LONG).show();
                } else {
                    ResetPass(email);
                }
            }
        });
        imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    private void ResetPass(String email) {

        String deviceId = Support_class.DeviceId(mContext);

        // The endpoint is the head_url string followed by reset_password, and both values are sent
        // as form parameters.
        AndroidNetworking
                .post(mContext.getString(R.string.head_url) + mContext.getString(R.string.reset_password))
                .addBodyParameter("email", email)
                .addBodyParameter("device_id", deviceId)
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            // Success needs details.status equal to "ok" in any letter case. The
                            // user is then told to check their mail, the new-password screen
                            // opens and this one closes.
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok")) {

                                Toast.makeText(Reset_password_activity.this, mContext.getResources().getString(R.string.please_check_email), Toast.LENGTH_LONG).show();
                                // Started from mContext, which is this activity, so no new-task
                                // flag is needed.
                                startActivity(new Intent(mContext, Enter_new_password_activity.class));
                                finish();

                            } else {

                                // A reply lacking details, status or message throws JSONException,
                                // which is only logged, so in that case the user sees no toast.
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

                        // Every failure reported here shows the same text; the error's details go
                        // only to the log.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });

    }
}
