/*
 * Lets the user pick a country code and enter a phone number, then asks the server to send a
 * verification code. On creation it fetches the supported codes into the spinner, and the
 * spinner's selection sets the code value. The button posts the number, code and device id, and a
 * successful reply opens Enter_your_code_fragment with the number and code in its arguments. Both
 * requests go through Support_class.isTokenExpired with callbackInterface, and methodCallback
 * records which of the two requests that callback reruns.
 */
package com.landavex.Verify_your_account;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Confirm_your_phone_fragment extends Fragment {

    /**
     * Inflated once per fragment instance and returned again on later onCreateView calls, so typed
     * text stays on the same view.
     */
    private  View fragView;
    private Context mContext;
    @BindView(R.id.btn_text_code)
    Button btnTextCode;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.drop_down)
    Spinner dropDown;
    /**
     * selectedValueDropDown stays empty until the spinner reports a selection. methodCallback
     * starts at GetSupportedPhoneCodes to match the request made in onCreateView.
     */
    private String selectedValueDropDown = "", phone = "", methodCallback = "GetSupportedPhoneCodes";
    private Adapter_spinner_country_codes adapter;
    /**
     * This is the same list handed to the adapter, so a spinner position indexes the matching item
     * here.
     */
    private List<DropDownItem> listCodes;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (fragView == null) {
            fragView = inflater.inflate(R.layout.confirm_your_phone_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        // mContext is later cast to Container_after_login_acivity for back navigation and fragment
        // replacement, so the view must be inflated with that activity as its context.
        mContext = fragView.getContext();

        // When isTokenExpired returns true, the only way the code list is requested is through
        // callbackInterface, which dispatches on methodCallback.
        if (!Support_class.isTokenExpired(mContext,callbackInterface))
        {
            GetSupportedPhoneCodes();
        }
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity)mContext).onBackPressed());
        btnTextCode.setOnClickListener(v -> {

            // Because of trimming, a number made only of spaces is rejected below; for example "
            // 555 " is sent as "555".
            phone = edtPhone.getText().toString().trim();


            if (phone.equalsIgnoreCase(""))
            {
                Toast.makeText(mContext,"Enter phone number",Toast.LENGTH_LONG).show();
            }
            else {

                // Set before the token check so that callbackInterface reruns Confirm_phone rather
                // than the code list.
                methodCallback = "Confirm_phone";

                if (!Support_class.isTokenExpired(mContext,callbackInterface))
                {
                    Confirm_phone();
                }
            }




        });

        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected (AdapterView <?> parent, View view, int position, long id) {
                // position indexes listCodes because the adapter was built from that list. The
                // stored value, not the displayed text, is what Confirm_phone sends as code.
                DropDownItem dropDownItem = listCodes.get(position);
                selectedValueDropDown = dropDownItem.getValue();

            }

            @Override
            public void onNothingSelected (AdapterView <?> parent) {

            }
        });
        return fragView;
    }

    /**
     * Posts number, code and device_id with the stored key as a bearer token. When details.status
     * is ok, in any case, it shows data.message and replaces this fragment with
     * Enter_your_code_fragment; otherwise it shows details.message.
     */
    private void Confirm_phone()
    {
        String key = Support_class.GetKey(mContext);
        String Device_id = Support_class.DeviceId(mContext);
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.verification_phone))
                .addHeaders("Authorization", "Bearer " + key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("number", phone)
                .addBodyParameter("code", selectedValueDropDown)
                .addBodyParameter("device_id", Device_id)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse (JSONObject response) {

                        try {
                            String status = response.getJSONObject("details").getString("status");
                            if (status.equalsIgnoreCase("ok")) {
                                String message = response.getJSONObject("data").getString("message");



                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();

                                // Enter_your_code_fragment reads these same number and code keys
                                // back for its resend request.
                                Bundle bundle = new Bundle();
                                bundle.putString("number",phone);
                                bundle.putString("code",selectedValueDropDown);
                                Enter_your_code_fragment enter_your_code_fragment = new Enter_your_code_fragment();
                                enter_your_code_fragment.setArguments(bundle);
                                ((Container_after_login_acivity)mContext).replaceFragment(enter_your_code_fragment);

                            }
                            else
                            {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // A reply missing an expected field is only logged: no message is
                            // shown and the screen stays as it is.
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Network or HTTP failures all show one generic message, whatever the
                        // cause.
                        Toast.makeText(mContext,mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(error));
                    }
                });
    }

    /**
     * On ok, each data entry's text becomes the shown label and its value becomes the code sent
     * later. A new adapter replaces any previous one.
     */
    private void GetSupportedPhoneCodes()
    {
        String key = Support_class.GetKey(mContext);
        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.supported_phone_codes))
                .addHeaders("Authorization", "Bearer " + key)
                .addHeaders("appVersion", "11.1")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse (JSONObject response) {

                        try {
                            String status = response.getJSONObject("details").getString("status");
                            if (status.equalsIgnoreCase("ok")) {
                                // A fresh list on each call, so a repeated call does not append
                                // duplicates to the old one.
                                listCodes = new ArrayList<>();
                                JSONArray jsonArray = response.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length();i++)
                                {
                                    String text = String.valueOf(jsonArray.getJSONObject(i).getString("text"));
                                    String value = String.valueOf(jsonArray.getJSONObject(i).getString("value"));
                                    // The argument order is value, then text, matching getValue in
                                    // the selection listener and getText in the adapter.
                                    listCodes.add(new DropDownItem(value, text,""));
                                }
                                adapter = new Adapter_spinner_country_codes(mContext,listCodes);
                                dropDown.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                            }
                            else
                            {
                                String message = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        Toast.makeText(mContext,mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(error));
                    }
                });
    }




    /**
     * Repeats the request named by methodCallback; any other value does nothing.
     */
    CallbackInterface callbackInterface = new CallbackInterface() {
        @Override
        public void MakeRequestCallBack() {
            switch (methodCallback)
            {
                case "GetSupportedPhoneCodes":
                    GetSupportedPhoneCodes();
                    break;

                case "Confirm_phone":

                    Confirm_phone();
                    break;

            }
        }
    };
}
