/*
 * Confirmation screen that deletes one redeem email on the server. Adapter_list_redeem_emails
 * opens it with the address in the "mail" extra, which is shown to the user, and the id in the
 * "emailId" extra, which is sent as the only form field. Pressing delete first calls
 * Support_class.isTokenExpired and hands it callbackInterface, which reruns DeleteEmail while
 * methodCallback is "DeleteEmail", its only value. A confirmed delete closes the screen; a refusal
 * leaves it open with the server's message.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import org.json.JSONException;
import org.json.JSONObject;

public class Delete_redeem_email_activity extends AppCompatActivity {
    private Context mContext;
    @BindView(R.id.btn_delete_email) Button btnDeleteEmail;
    @BindView(R.id.tv_mail) TextView tvMail;
    private String methodCallback ="DeleteEmail";
    private String email = "";
    private String emailId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_redeem_email_activity);
        ButterKnife.bind(this);
        mContext = this;

        // An absent extra yields null from getStringExtra; any exception in this block is ignored.
        try {
            email = getIntent().getStringExtra("mail");
            emailId = getIntent().getStringExtra("emailId");
            tvMail.setText(email);
        }catch (Exception e){

        }

        btnDeleteEmail.setOnClickListener(view -> {
            // DeleteEmail is called directly only when the token check reports the token as still
            // valid.
            if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
                DeleteEmail();
            }
        });
    }

    CallbackInterface callbackInterface = () -> {
        switch (methodCallback){
            case "DeleteEmail":
                DeleteEmail();
                break;
        }
    };

    private void DeleteEmail(){
        String TOKEN = Support_class.GetKey(mContext);
        // POSTs emailId with a bearer token and an appVersion header to head_url joined with
        // delete_redeem_email.
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.delete_redeem_email))
                .addHeaders("Authorization", "Bearer " +TOKEN)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("emailId", emailId)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Only an "ok" status shows data.message and finishes the activity.
                            // Any other status shows details.message and keeps the screen open for
                            // a retry, and a reply lacking these keys is only logged.
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok"))
                            {
                                JSONObject data = response.getJSONObject("data");
                                String message = data.getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                finish();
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
                        // Network or HTTP errors only toast; the screen stays open.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
    }
}
