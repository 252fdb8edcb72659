/*
 * Form screen for adding a redeem email. The user picks one of two payout kinds in a spinner,
 * types an address and saves; both values are posted to the server and the server's reply is shown
 * in a dialog. The spinner listener keeps typeRedeem in step with the choice, and AddEmailRedeem
 * reads typeRedeem and the edit text at send time. Saving goes through
 * Support_class.isTokenExpired first, which is handed callbackInterface; when run, that callback
 * dispatches on methodCallback. The dialog's OK swaps in a fresh Manage_redeem_emails_fragment
 * through the hosting Container_after_login_acivity.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Add_new_redeem_email extends Fragment {
    /**
     * Kept across onCreateView calls, so the same inflated layout is reused and only rebound when
     * the fragment's view is rebuilt.
     */
    private View fragView;
    private Context mContext;
    @BindView(R.id.img_back) ImageView imgBack;
    @BindView(R.id.img_redeem) ImageView imgRedeem;
    @BindView(R.id.btn_save) Button btnSave;
    @BindView(R.id.edt_email) EditText edtMail;
    @BindView(R.id.drop_down) Spinner dropDown;
    private List<DropDownItem> listRedeemName;
    private Adapter_spinner_country_codes adapter;
    private String selectedValueDropDown = "";
    private String methodCallback ="AddEmailRedeem";
    private String email = "";
    /**
     * Defaults to "2", the id of the first spinner item, so a save made before any selection event
     * still sends the type of the item shown.
     */
    private String typeRedeem = "2";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation happens once per fragment instance; later calls rebind ButterKnife and rebuild
        // the spinner on the cached view.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.add_new_redeem_email_layout, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();

        listRedeemName = new ArrayList<>();
        // Each item holds an id and a label; "2" and "3" are the values later sent as type, though
        // the listener below sets typeRedeem by matching the label, not by reading these ids.
        DropDownItem item1 = new DropDownItem("2", "PayPal", "");
        listRedeemName.add(item1);
        DropDownItem item2 = new DropDownItem("3", "Bitcoin", "");
        listRedeemName.add(item2);
        adapter = new Adapter_spinner_country_codes(mContext, listRedeemName);
        dropDown.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        imgBack.setOnClickListener(v -> {
            ((Container_after_login_acivity)mContext).onBackPressed();
        });

        btnSave.setOnClickListener(v -> {
            // Trimmed for the emptiness check; AddEmailRedeem reads and trims the field again.
            email = edtMail.getText().toString().trim();
            // Only the emptiness of the trimmed text is checked here; the address format is left
            // to the server.
            if (email.equalsIgnoreCase("")) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.enter_your_email), Toast.LENGTH_LONG).show();
            }else{
                methodCallback = "AddEmailRedeem";
                // The token check receives callbackInterface; the request is sent directly only
                // when the check reports the token as still valid.
                if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
                    AddEmailRedeem();
                }
            }
        });

        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Matching is on the label: only the first item's label, in any case, gives type
                // "2". Any other label, here only the second item, gives "3" and swaps the icon.
                selectedValueDropDown = listRedeemName.get(position).getText();
                if (selectedValueDropDown.equalsIgnoreCase("paypal")){
                    imgRedeem.setImageResource(R.drawable.ic_paypal_img);
                    typeRedeem = "2";

                }else{
                    imgRedeem.setImageResource(R.drawable.ic_coinbase_svg);
                    typeRedeem = "3";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return fragView;
    }

    /**
     * Dispatches on methodCallback, which the save button sets just before the token check, so a
     * deferred run repeats the same request.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback){
            case "AddEmailRedeem":
                AddEmailRedeem();
                break;
        }
    };

    private void AddEmailRedeem(){
        String TOKEN = Support_class.GetKey(mContext);
        // Shadows the email field and uses the trimmed text.
        String email = edtMail.getText().toString().trim();
        // POSTs the form fields email and type with a bearer token from Support_class.GetKey and
        // an appVersion header to head_url joined with add_redeem_email.
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.add_redeem_email))
                .addHeaders("Authorization", "Bearer " +TOKEN)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("email", email)
                .addBodyParameter("type", typeRedeem)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Success and failure both end in AddEmailsDialog, with data.message
                            // or details.message. A reply missing any of these keys throws
                            // JSONException, which is only logged, so the user sees nothing.
                            if (response.getJSONObject("details").getString("status").equalsIgnoreCase("ok"))
                            {
                                JSONObject data = response.getJSONObject("data");
                                String message = data.getString("message");
                                AddEmailsDialog(message);
                            } else {
                                String message = response.getJSONObject("details").getString("message");
                                AddEmailsDialog(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }
                    }
                    @Override
                    public void onError(ANError anError) {
                        // Network or HTTP errors show a generic toast and leave the form as
                        // filled.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
    }

    private void AddEmailsDialog(String message){
        Dialog dialogLogout = new Dialog(mContext, R.style.DialogThemeChest);
        dialogLogout.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogLogout.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // Not cancelable, so back presses and outside taps cannot close it; only the close icon or
        // OK does.
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.add_email_dialog);
        ImageView imgClose = dialogLogout.findViewById(R.id.img_close);
        TextView tvDescription = dialogLogout.findViewById(R.id.tv_text);
        Button btnGoBack = dialogLogout.findViewById(R.id.btn_ok);
        tvDescription.setText(message);
        // OK replaces this screen with a new list fragment whatever the message said, so it leaves
        // the form after a refused add as well. The close icon keeps the form open for another
        // try.
        btnGoBack.setOnClickListener(v -> {
            ((Container_after_login_acivity)mContext).replaceFragment(new Manage_redeem_emails_fragment());
            dialogLogout.dismiss();
        });

        imgClose.setOnClickListener(view -> {
            dialogLogout.dismiss();
        });

        dialogLogout.show();
    }
}
