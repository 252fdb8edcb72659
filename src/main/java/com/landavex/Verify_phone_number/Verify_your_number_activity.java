/*
 * Collects a phone number for the account being set up and asks the server to send a confirmation
 * code to it. onCreate first starts a GET for the supported country codes. It then reads the login
 * method and account details from the "loot_up" preferences and wires up the spinner, the number
 * field and the two buttons. Once the code list arrives it fills the spinner, and picking an item
 * sets selectedValueDropDown. The number's length decides whether Send is enabled. Send calls one
 * of three POST methods chosen by login method; on an "ok" reply each one stores the resend delay
 * and opens Verification_code_activity.
 */
package com.landavex.Verify_phone_number;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.R;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Verify_your_number_activity extends AppCompatActivity {

    /**
     * These four views are filled by ButterKnife.bind in onCreate, so they are null before that
     * call and must not be touched earlier.
     */
    @BindView(R.id.drop_down_code)
    Spinner dropDown;
    @BindView(R.id.edt_cell_number)
    EditText edtCellNumber;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_back)
    Button btnBack;

    /**
     * Replaced with a new instance on each successful code-list response.
     */
    private Adapter_spinner_country_codes adapter;
    /**
     * Holds the entries the spinner shows; the selection listener looks items up here by spinner
     * position, so this must stay the list the current adapter was built from.
     */
    private List<DropDownItem> listCodes = new ArrayList<>();
    /**
     * Country code value sent as "code" and saved as "country_code". It stays empty until the
     * spinner reports a selection.
     */
    private String selectedValueDropDown = "";
    private Context mContext;
    /**
     * Account details read in onCreate. Which of them are set depends on login_method, and the
     * rest keep their empty defaults.
     */
    private String login_method = "", name = "", userMail = "", userPass = "";
    /**
     * Sign-up checkbox values read from preferences as ints and sent as their decimal strings, for
     * example 1 becomes "1".
     */
    private int ckYearsValue = 0, ckGetAdsValue = 0;
    /**
     * Set only for facebook or google logins and sent as "token" by those two requests.
     */
    private String token="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify_your_number_activity);
        // Binding has to follow setContentView so the views exist when they are looked up by id.
        ButterKnife.bind(this);
        mContext = Verify_your_number_activity.this;

        // The request runs asynchronously, so the spinner stays empty until its response arrives.
        // It relies on mContext, which is assigned just above.
        GetCountryCodes();

        // This is the same preferences file that the send methods later write the number, code and
        // resend delay into.
        SharedPreferences prefs = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
        login_method = prefs.getString("login_method", "");

        // The match ignores case, so "Sign_Up" also counts. Sign-up takes the password from the
        // launching intent, while facebook and google read it from preferences along with the
        // token. Any other value leaves all of these fields empty.
        if (login_method.equalsIgnoreCase("sign_up")) {
            name = prefs.getString("userName", "");
            userMail = prefs.getString("userMail", "");
            userPass = getIntent().getStringExtra("userPass");
            ckYearsValue = prefs.getInt("ckYearsValue", 0);
            ckGetAdsValue = prefs.getInt("ckGetAdsValue", 0);
        } else if(login_method.equalsIgnoreCase("facebook")||login_method.equalsIgnoreCase("google")){
            name=prefs.getString("login_name","");
            token=prefs.getString("token","");
            userPass=prefs.getString("userPass","");
        }


        // The listener indexes listCodes by position, which lines up with the adapter built from
        // that same list in GetCountryCodes.
        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String sign = listCodes.get(position).getValue();

                selectedValueDropDown = sign;
            }

            // Nothing happens here, so selectedValueDropDown keeps its last value rather than
            // being cleared.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtCellNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, including any spaces or signs. Lengths 9 to 15 enable
                // Send, so "123456789" enables it and "12345678" does not. This watcher only sets
                // the enabled state; any other length disables Send again.
                int hull = edtCellNumber.getText().toString().length();
                if ((hull > 8) && (hull < 16)) {
                    btnSend.setBackgroundResource(R.drawable.back_button_green);
                    btnSend.setEnabled(true);
                } else {
                    btnSend.setBackgroundResource(R.drawable.back_button_grey);
                    btnSend.setEnabled(false);
                }
            }
        });


        // The number is sent exactly as typed, with no trimming or reformatting. If login_method
        // matches none of the three names, pressing Send does nothing.
        btnSend.setOnClickListener(view -> {
            String phoneNumber = edtCellNumber.getText().toString();
            if (login_method.equalsIgnoreCase("sign_up")) {
                SendNumberForVerifySignUp(phoneNumber);
            }else if(login_method.equalsIgnoreCase("facebook")){
                SendNumberForVerifySignUpFacebook(phoneNumber);
            }else if(login_method.equalsIgnoreCase("google")){
                SendNumberForVerifySignUpGoogle(phoneNumber);
            }
        });



        // Closes the screen without sending or saving anything.
        btnBack.setOnClickListener(view -> {
            finish();
        });


    }

    /**
     * Posts the email sign-up details together with the device id, country code and number. The
     * number and code are saved before the request goes out, so they stay saved even if it fails.
     * On an "ok" status the password is passed on as the "userPass" extra, the same extra this
     * screen read it from.
     */
    private void SendNumberForVerifySignUp(String phoneNumber) {
        try {


            SharedPreferences p = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            SharedPreferences.Editor e = p.edit();
            e.putString("phone_number", phoneNumber);
            // The chained apply() commits both puts made on this one editor together and writes
            // them to disk asynchronously.
            e.putString("country_code", selectedValueDropDown).apply();

            String deviceId = Support_class.DeviceId(mContext);

            // The endpoint is built as head_url followed by the request string, and every call in
            // this class sends the same fixed "appVersion" header.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.request_phone_confirmation_code))

                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("email",userMail)
                    .addBodyParameter("userName",name)
                    .addBodyParameter("password",userPass)
                    .addBodyParameter("confirm13Yeats",String.valueOf(ckYearsValue))
                    .addBodyParameter("occasionalEmails",String.valueOf(ckGetAdsValue))
                    .addBodyParameter("device_id",deviceId)
                    .addBodyParameter("code", selectedValueDropDown)
                    .addBodyParameter("number", phoneNumber)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {


                            try {
                                // If the reply lacks a "details" object or its "status" string,
                                // JSONException is thrown and caught below, and the user sees
                                // nothing.
                                String detail = response.getJSONObject("details").getString("status");

                                if (detail.equalsIgnoreCase("ok")) {


                                    // This is read only on success and saved under
                                    // "resendAvailableIn" before the screen changes. A missing key
                                    // throws before any navigation happens.
                                    int resendAvailableIn = response.getJSONObject("data").getInt("resendAvailableIn");

                                    SharedPreferences p = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
                                    SharedPreferences.Editor e = p.edit();
                                    e.putInt("resendAvailableIn", resendAvailableIn).apply();


                                    Intent i = new Intent(mContext, Verification_code_activity.class);
                                    i.putExtra("userPass", userPass);
                                    startActivity(i);
                                    // finish() takes this screen off the back stack, so going back
                                    // from the code screen does not return here.
                                    finish();


                                } else {

                                    // When both "data" and "messageBag" are empty objects, the
                                    // single "details" message is shown. Otherwise every string in
                                    // every messageBag array gets its own long toast; for example,
                                    // a bag with two keys holding one message each shows two
                                    // toasts in turn.
                                    if ((response.getJSONObject("data").length() == 0) && (response.getJSONObject("messageBag").length() == 0)) {
                                        String mes = response.getJSONObject("details").getString("message");

                                        Toast.makeText(mContext, mes, Toast.LENGTH_LONG).show();

                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator iterator = messageBag.keys();

                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message1 = jsonArray.getString(i);


                                                Toast.makeText(mContext, message1, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }


                                }
                            } catch (JSONException e) {
                                e.printStackTrace();


                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network and HTTP failures show only a generic text, and the error
                            // detail goes to the log.
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));


                        }

                    });

        } catch (Exception e) {
            // This catches only exceptions thrown while building or queueing the request. The
            // callbacks run later, outside this try block.
            Log.i("TAG", String.valueOf(e));
        }

    }
    /**
     * Same flow as the sign-up request, but it posts the name and token instead of email, password
     * and checkbox values, to the Google endpoint. On success it opens Verification_code_activity
     * without a password extra.
     */
    private void SendNumberForVerifySignUpGoogle(String phoneNumber) {
        try {


            SharedPreferences p = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            SharedPreferences.Editor e = p.edit();
            e.putString("phone_number", phoneNumber);
            e.putString("country_code", selectedValueDropDown).apply();


            String deviceId = Support_class.DeviceId(mContext);

            // The only difference from the Facebook request is this endpoint string.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.request_phone_confirmation_code_google))

                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("device_id",deviceId)
                    .addBodyParameter("userName",name)
                    .addBodyParameter("code", selectedValueDropDown)
                    .addBodyParameter("number", phoneNumber)
                    .addBodyParameter("token",token)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {


                            try {
                                String detail = response.getJSONObject("details").getString("status");

                                if (detail.equalsIgnoreCase("ok")) {


                                    int resendAvailableIn = response.getJSONObject("data").getInt("resendAvailableIn");

                                    SharedPreferences p = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
                                    SharedPreferences.Editor e = p.edit();
                                    e.putInt("resendAvailableIn", resendAvailableIn).apply();


                                    Intent i = new Intent(mContext, Verification_code_activity.class);
                                    startActivity(i);
                                    finish();


                                } else {

                                    if ((response.getJSONObject("data").length() == 0) && (response.getJSONObject("messageBag").length() == 0)) {
                                        String mes = response.getJSONObject("details").getString("message");

                                        Toast.makeText(mContext, mes, Toast.LENGTH_LONG).show();

                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator iterator = messageBag.keys();

                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message1 = jsonArray.getString(i);


                                                Toast.makeText(mContext, message1, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }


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
     * Works like the Google request line for line; only the endpoint resource differs.
     */
    private void SendNumberForVerifySignUpFacebook(String phoneNumber) {
        try {


            SharedPreferences p = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
            SharedPreferences.Editor e = p.edit();
            e.putString("phone_number", phoneNumber);
            e.putString("country_code", selectedValueDropDown).apply();


            String deviceId = Support_class.DeviceId(mContext);

            // The Facebook endpoint string is the sole difference from the Google call.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.request_phone_confirmation_code_fb))

                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("device_id",deviceId)
                    .addBodyParameter("userName",name)
                    .addBodyParameter("code", selectedValueDropDown)
                    .addBodyParameter("number", phoneNumber)
                    .addBodyParameter("token",token)
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {


                            try {
                                String detail = response.getJSONObject("details").getString("status");

                                if (detail.equalsIgnoreCase("ok")) {


                                    int resendAvailableIn = response.getJSONObject("data").getInt("resendAvailableIn");

                                    SharedPreferences p = mContext.getSharedPreferences("loot_up", MODE_PRIVATE);
                                    SharedPreferences.Editor e = p.edit();
                                    e.putInt("resendAvailableIn", resendAvailableIn).apply();


                                    Intent i = new Intent(mContext, Verification_code_activity.class);
                                    startActivity(i);
                                    finish();


                                } else {

                                    if ((response.getJSONObject("data").length() == 0) && (response.getJSONObject("messageBag").length() == 0)) {
                                        String mes = response.getJSONObject("details").getString("message");

                                        Toast.makeText(mContext, mes, Toast.LENGTH_LONG).show();

                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator iterator = messageBag.keys();

                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message1 = jsonArray.getString(i);


                                                Toast.makeText(mContext, message1, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }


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
     * Fetches the supported phone codes. On an "ok" reply it rebuilds listCodes from "data" and
     * gives the spinner a new adapter. Error replies are shown with the same toast rules as the
     * send methods.
     */
    private void GetCountryCodes() {

        try {
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.supported_phone_codes))

                    .addHeaders("appVersion", "11.1")

                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {

                                String detail = response.getJSONObject("details").getString("status");
                                if (detail.equalsIgnoreCase("ok")) {

                                    // After this, listCodes refers to the new list and the adapter
                                    // below is built on it, so spinner positions and listener
                                    // lookups match.
                                    listCodes = new ArrayList<>();
                                    JSONArray array = response.getJSONArray("data");

                                    for (int i = 0; i < array.length(); i++) {

                                        String text = String.valueOf(array.getJSONObject(i).getString("text"));
                                        String value = String.valueOf(array.getJSONObject(i).getString("value"));
                                        // Each entry's "value" and "text" are passed in that order
                                        // with an empty third argument. A missing key throws
                                        // before the adapter is set, so the spinner keeps whatever
                                        // it showed before.
                                        listCodes.add(new DropDownItem(value, text, ""));
                                    }

                                    // The adapter is created only after every entry has been
                                    // parsed, so the spinner never shows a half-built list.
                                    adapter = new Adapter_spinner_country_codes(mContext, listCodes);

                                    dropDown.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();


                                } else {

                                    if ((response.getJSONObject("data").length() == 0) && (response.getJSONObject("messageBag").length() == 0)) {
                                        String mes = response.getJSONObject("details").getString("message");

                                        Toast.makeText(mContext, mes, Toast.LENGTH_LONG).show();

                                    } else {
                                        JSONObject messageBag = response.getJSONObject("messageBag");
                                        Iterator iterator = messageBag.keys();

                                        while (iterator.hasNext()) {
                                            String key = (String) iterator.next();
                                            JSONArray jsonArray = messageBag.getJSONArray(key);

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                String message1 = jsonArray.getString(i);


                                                Toast.makeText(mContext, message1, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    }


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
}
