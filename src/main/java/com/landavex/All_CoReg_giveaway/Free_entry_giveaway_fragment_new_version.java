/*
 * Shows a giveaway fetched by event id and lets the signed-in user enter it in one of two ways.
 * Get_data loads the giveaway and fills the description, end time, prize breakdown, a prefilled
 * entry form and country list, then picks which panel to show from the participation flag. When
 * the host's IsAdsCanShow returns false, the Enter button validates the form and
 * Register_in_points posts it. Otherwise it goes through ShowApplovinAd and
 * Register_in_points_Vungle, which posts only the device id. Every request first sets
 * methodCallback and then calls Support_class.isTokenExpired with callbackInterface, which
 * switches on methodCallback to pick the request to run.
 */
package com.landavex.All_CoReg_giveaway;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.All_CoReg_giveaway.Adapters.Adapter_list_prize;
import com.landavex.All_CoReg_giveaway.Models_free_giveaway.Country;
import com.landavex.All_CoReg_giveaway.Models_free_giveaway.Data;
import com.landavex.All_CoReg_giveaway.Models_free_giveaway.PrizeBreakdown;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.ItemOffsetDecoration;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The hosting activity must be Container_after_login_acivity, because several handlers cast the
 * context to it and would throw ClassCastException otherwise.
 */
public class Free_entry_giveaway_fragment_new_version extends Fragment {


    @BindView(R.id.rec_list_prize)
    RecyclerView recListPrize;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_prize)
    TextView tvPrize;
    @BindView(R.id.tv_places)
    TextView tvPlaces;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_description)
    TextView tvDesc;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_enter)
    Button btnEnter;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.edt_gender)
    EditText edtGender;
    @BindView(R.id.edt_date_of_birth)
    EditText edtDateOfBirth;
    @BindView(R.id.edt_country)
    EditText edtCountry;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.drop_down)
    Spinner dropDown;
    @BindView(R.id.drop_down_male)
    Spinner dropDownMale;
    /**
     * Entry panel, made visible by Get_data only when the user has not taken part and IsAdsCanShow
     * returns true.
     */
    @BindView(R.id.lin_enter_giveaway)
    LinearLayout linEnterGiveaway;
    /**
     * Panel shown once the user has taken part, either from the loaded flag or after a successful
     * Register_in_points_Vungle.
     */
    @BindView(R.id.lin_giveaway_done)
    LinearLayout linGiveawayDone;
    @BindView(R.id.tv_end_in)
    TextView tvEndTime;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.lin_one_place)
    LinearLayout linOnePlaces;
    @BindView(R.id.img_global_back)
    ImageView imgGlobalBack;
    /**
     * Panel shown instead of linEnterGiveaway when the user has not taken part and IsAdsCanShow
     * returns false.
     */
    @BindView(R.id.lin_zeeto_layout)
    LinearLayout linZeetoLayout;

    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance, which
     * keeps typed form text.
     */
    private View fragmentView;
    private Adapter_list_prize adapterListPrize;
    /**
     * eventId comes from the "key" argument and is placed in every request path; methodCallback
     * names the request that callbackInterface runs and must be set before each isTokenExpired
     * call.
     */
    private String eventId = "0", methodCallback = "Get_data";
    /**
     * Holds the last result of isTokenExpired; the request runs directly only when it is false.
     */
    private boolean isExp = true;
    /**
     * Shared by the date picker and updateLabel; it starts at the current date and later holds the
     * last birth date picked.
     */
    private Calendar calendar;
    /**
     * Replaced by the response's list in Get_data, so PrizeBrake builds a fresh adapter around the
     * field rather than reusing the one made in onCreateView.
     */
    private List<PrizeBreakdown> listPrizeBreakDown = new ArrayList<>();
    /**
     * In listCountry and listMale the placeholder sits at index 0, so spinner positions match list
     * indexes directly.
     */
    private List<DropDownItem> listCountry = new ArrayList<>(), listMale = new ArrayList<>();

    /**
     * Empty until a spinner reports a selection; the Enter validation rejects empty values and the
     * placeholder labels.
     */
    private String selectedValueDropDown = "", selectedValueGender = "";
    /**
     * Mirrors the terms checkbox as 1 or 0 and is sent as the "agree" field.
     */
    private int isCheck = 0;
    private Adapter_spinner_country_codes adapter;
    private Context mContext;

    /**
     * Runs the request named by methodCallback; a value not listed in the switch does nothing.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "Get_data":
                Get_data();
                break;
            case "Register_in_points":
                Register_in_points();
                break;
            case "Register_in_points_Vungle":
                Register_in_points_Vungle();
                break;
        }
    };

    /**
     * Handed to ShowApplovinAd; when invoked it repeats the token check and then registers through
     * Register_in_points_Vungle.
     */
    CallbackInterface callbackInterfaceApplovin = () -> {
        methodCallback = "Register_in_points_Vungle";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            Register_in_points_Vungle();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses fragmentView when it exists, but ButterKnife.bind still runs each time so the
        // bound fields point at its views.
        super.onCreateView(inflater, container, savedInstanceState);
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.free_entry_giveaway_fragment_new_version_layout, container, false);
        }
        ButterKnife.bind(this, fragmentView);
        mContext = fragmentView.getContext();
        try {
            // Missing arguments or a missing "key" leave eventId as "0"; any exception while
            // reading is ignored.
            Bundle arguments = getArguments();
            if (arguments != null) {
                eventId = arguments.getString("key", "0");
            }
        } catch (Exception ignored) {

        }
        // Back arrow defers to the host activity's back handling.
        imgBack.setOnClickListener(view -> ((Container_after_login_acivity) mContext).onBackPressed());
        tvRules.setPaintFlags(tvRules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Shares a plain-text giveaway link containing eventId through the system chooser.
        btnShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String mUrl = "https://prizehub.example/giveaway.php?id=" + eventId;
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Join me on Prizehub");
            sendIntent.putExtra(Intent.EXTRA_TEXT, mUrl);

            startActivity(Intent.createChooser(sendIntent, "Share via"));
        });

        // Opens the rules page in a viewer; its query id is the fixed number 19 rather than
        // eventId.
        tvRules.setOnClickListener(view -> {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "https://prizehub.example/giveawayrules.php?id=" + 19;
            intent.setData(Uri.parse(url));
            startActivity(intent);

        });
        calendar = Calendar.getInstance();
        // monthOfYear from the picker is zero-based like Calendar.MONTH, so it is stored
        // unchanged; for example 5 March 1990 arrives as year 1990, month 2, day 5.
        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };
        // Opens the picker at the date held in calendar, so reopening it starts from the last
        // pick.
        edtDateOfBirth.setOnClickListener(view ->
                new DatePickerDialog(mContext, R.style.DialogTheme, date, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)).show()
        );
        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the chosen item's value, so picking the placeholder at position 0 stores
                // its value and fails the country check in the Enter handler.
                selectedValueDropDown = listCountry.get(i).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        dropDownMale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the item's text, so the "Gender" placeholder is caught by the
                // case-insensitive "gender" check in the Enter handler.
                selectedValueGender = listMale.get(i).getText();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Filled only when empty so that recreating the view on the same fragment instance does
        // not add the three rows again.
        if (listMale.size() == 0) {
            listMale.add(new DropDownItem("", "Gender", ""));
            listMale.add(new DropDownItem("", "male", ""));
            listMale.add(new DropDownItem("", "female", ""));
        }
        adapter = new Adapter_spinner_country_codes(mContext, listMale);
        dropDownMale.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                isCheck = 1;
            } else isCheck = 0;

        });
        // The branch is chosen by the host's IsAdsCanShow at click time: false leads to form
        // validation and Register_in_points, true leads to the ad path and
        // Register_in_points_Vungle.
        btnEnter.setOnClickListener(view -> {
            if (!((Container_after_login_acivity) mContext).IsAdsCanShow()) {
                // The checks run in order and only the first failing one shows a toast: name,
                // email present, email format, gender, birth date, country, and agreement.
                if (edtFirstName.getText().toString().trim().length() == 0 || edtLastName.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_name), Toast.LENGTH_LONG).show();
                } else if (edtMail.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_email), Toast.LENGTH_LONG).show();
                } else if (!Support_class.isValidEmail(edtMail.getText().toString().trim())) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.please_enter_valid_email), Toast.LENGTH_LONG).show();
                } else if (selectedValueGender.equalsIgnoreCase("gender") || selectedValueGender.equalsIgnoreCase("")) {
                    Toast.makeText(mContext, "Please choose gender", Toast.LENGTH_LONG).show();
                } else if (edtDateOfBirth.getText().toString().trim().length() == 0) {
                    Toast.makeText(mContext, "Please enter enter birth date.", Toast.LENGTH_LONG).show();
                } else if (selectedValueDropDown.equalsIgnoreCase("") || selectedValueDropDown.equalsIgnoreCase("Select your country")) {
                    Toast.makeText(mContext, "Select your country", Toast.LENGTH_LONG).show();
                } else if (isCheck == 0) {
                    Toast.makeText(mContext, "It's required to agree to Terms of Service and Privacy Policy", Toast.LENGTH_LONG).show();
                } else {
                    // methodCallback is set before the token check so callbackInterface picks
                    // Register_in_points when isTokenExpired makes use of it.
                    methodCallback = "Register_in_points";
                    isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                    if (!isExp) {
                        Register_in_points();
                    }
                }
            } else {
                methodCallback = "Register_in_points_Vungle";
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp) {
                    // ShowApplovinAd receives callbackInterfaceApplovin; when it returns false,
                    // registration goes ahead at once after a second token check.
                    boolean isAds = ((Container_after_login_acivity) (mContext)).ShowApplovinAd(callbackInterfaceApplovin);
                    if (!isAds) {
                        methodCallback = "Register_in_points_Vungle";
                        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                        if (!isExp) {
                            Register_in_points_Vungle();
                        }
                    }
                }
            }
        });
        // Two-column grid used when the breakdown has more than one prize.
        GridLayoutManager mLayoutManager1 = new GridLayoutManager(mContext, 2);
        recListPrize.setLayoutManager(mLayoutManager1);
        recListPrize.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        // Adds the offset decoration only once, since a reused view already carries it and a
        // second one would add to the spacing.
        if (recListPrize.getItemDecorationCount() == 0) {
            recListPrize.addItemDecoration(itemDecoration);
        }
        // Starts with the initial empty list; PrizeBrake later sets a new adapter when data
        // arrives.
        adapterListPrize = new Adapter_list_prize(mContext, listPrizeBreakDown);
        recListPrize.setAdapter(adapterListPrize);

        // First load on view creation follows the same token-check rule as the other requests.
        methodCallback = "Get_data";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            Get_data();
        }
        return fragmentView;
    }

    /**
     * Public no-argument constructor, which Android uses to recreate a fragment, with the event id
     * passed in arguments rather than here.
     */
    public Free_entry_giveaway_fragment_new_version() {

    }

    /**
     * Reloads the giveaway on each resume so the panels and fields reflect state changed
     * elsewhere; this call skips the token check done in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        Get_data();
    }

    /**
     * Formats the picked date as MM/dd/yyyy in the default locale, for example year 1990, month
     * index 0, day 5 gives "01/05/1990".
     */
    private void updateLabel() {
        String myFormat = "MM/dd/yyyy";
        SimpleDateFormat dateFormat = new SimpleDateFormat(myFormat, Locale.getDefault());
        edtDateOfBirth.setText(dateFormat.format(calendar.getTime()));
    }


    /**
     * GET request for one giveaway; on an "ok" status it fills the whole screen, otherwise it
     * shows the server messages and leaves the screen.
     */
    private void Get_data() {
        try {
            String token = Support_class.GetKey(mContext);


            // The request path is head_url, then get_free_giveaway, then eventId, sent with a
            // bearer token and a fixed appVersion header.
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_free_giveaway) + eventId)
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Every response is expected to carry details.status; a missing
                                // key throws JSONException, which is only printed below.
                                String status = response.getJSONObject("details").getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject("data");
                                        Gson gson = new Gson();
                                        // Data is built from the "data" object through Gson, while
                                        // the end time and participation flag are read from the
                                        // raw JSON below.
                                        Type type = new TypeToken<Data>() {
                                        }.getType();
                                        Data data = gson.fromJson(String.valueOf(jsonObject), type);

                                        // The description is HTML and is rendered as styled text.
                                        Spanned spanned = Html.fromHtml(data.getGiveawayCoreg().getDescription());
                                        tvDesc.setText(spanned);
                                        String text = data.getGiveawayCoreg().getSubtitle();
                                        tvPoints.setText(text);
                                        // Reads days, hours and minutes for the countdown label
                                        // from the raw JSON.
                                        JSONObject jsonObject1 = jsonObject.getJSONObject("giveawayCoreg").getJSONObject("endDateTimeHumanReadable");
                                        SetDateTime(jsonObject1);
                                        tvPoints.setText(data.getGiveawayCoreg().getSubtitle());

                                        JSONObject jsonObject2 = jsonObject.getJSONObject("giveawayCoreg").getJSONObject("userParticipationDetails");
                                        String message = jsonObject2.getString("message");
                                        // Any exception from here down to the panel switch is
                                        // caught and logged under "Step2_list", so one missing
                                        // field leaves the later views unchanged.
                                        listPrizeBreakDown = data.getGiveawayCoreg().getPrizeBreakdown();

                                        // Prefills the form from the user details in the response,
                                        // replacing anything typed earlier.
                                        edtFirstName.setText(data.getGiveawayCoreg().getUserDetails().getFirstName());
                                        edtLastName.setText(data.getGiveawayCoreg().getUserDetails().getLastName());
                                        edtMail.setText(data.getGiveawayCoreg().getUserDetails().getEmail());
                                        edtDateOfBirth.setText(data.getGiveawayCoreg().getUserDetails().getBirthDate());
                                        List<Country> list = data.getGiveawayCoreg().getCountries();
                                        // A new list replaces the old one so repeated loads do not
                                        // append the countries twice.
                                        listCountry = new ArrayList<>();
                                        int pos = 0;
                                        // The user's country id is compared as a string with each
                                        // country id, and pos keeps the index of the last match.
                                        String countryId = String.valueOf(data.getGiveawayCoreg().getUserCountryId());
                                        for (int i = 0; i < list.size(); i++) {
                                            String countryName = list.get(i).getName();
                                            String country_id = String.valueOf(list.get(i).getId());
                                            listCountry.add(new DropDownItem(country_id, countryName, ""));
                                            if (country_id.equalsIgnoreCase(countryId)) {
                                                pos = i;
                                            }
                                        }
                                        // The placeholder goes in after the loop, shifting each
                                        // country one place down, so loop index pos maps to
                                        // spinner position pos + 1.
                                        listCountry.add(0,
                                                new DropDownItem("", "Select your country", ""));
                                        // "0" means no saved country, so no preselection is made;
                                        // for any other id with no match, pos stays 0 and the
                                        // first real country (position 1) is selected.
                                        if (!countryId.equalsIgnoreCase("0")) {
                                            int finalPos = pos;
                                            // Posted with a delay so the selection is applied
                                            // after the setAdapter call below has already run on
                                            // the main thread; for example a match at loop index 4
                                            // selects position 5.
                                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // run scheduled task here
                                                    dropDown.setSelection(finalPos + 1);

                                                }
                                            }, 100);

                                        }

                                        adapter = new Adapter_spinner_country_codes(mContext, listCountry);
                                        dropDown.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                        // Updates the prize views from the list just taken from
                                        // the response.
                                        PrizeBrake();
                                        // Already entered: show the done panel and the formatted
                                        // end date. Not entered: hide the done panel and show one
                                        // of the two entry panels depending on IsAdsCanShow.
                                        if (jsonObject2.getBoolean("isUserParticipate")) {
                                            linGiveawayDone.setVisibility(View.VISIBLE);
                                            linEnterGiveaway.setVisibility(View.GONE);
                                            String text1 = data.getGiveawayCoreg().getEndDatetime();
                                            tvEndDate.setText(Support_class.FormatDate(text1));
                                        } else {
                                            linGiveawayDone.setVisibility(View.GONE);
                                            if (((Container_after_login_acivity) mContext).IsAdsCanShow()) {
                                                linEnterGiveaway.setVisibility(View.VISIBLE);
                                            } else {
                                                linZeetoLayout.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } catch (Exception s) {
                                        Log.i("Step2_list", String.valueOf(s));
                                    }
                                }
                                else {
                                    // On a non-ok status it shows details.message, then each
                                    // string in every messageBag array, then goes back; a missing
                                    // messageBag throws before going back.
                                    String failed = response.getJSONObject("details").getString("message");
                                    Toast.makeText(mContext, failed, Toast.LENGTH_LONG).show();
                                    JSONObject jsonObject = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObject.keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONArray jsonArray = jsonObject.getJSONArray(key);

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String messages = jsonArray.getString(i);
                                            Toast.makeText(mContext, messages, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    ((Container_after_login_acivity)mContext).onBackPressed();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                            Log.i("LOG", String.valueOf(error));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * POST of the filled form; on an "ok" status it opens data.link in a browser, otherwise it
     * toasts each server message.
     */
    private void Register_in_points() {
        try {
            String token = Support_class.GetKey(mContext);
            String device_id = Support_class.DeviceId(mContext);

            // Same base path as Get_data with "/register" appended.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_free_giveaway) + eventId + "/register")
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("firstName", edtFirstName.getText().toString())
                    .addBodyParameter("lastName", edtLastName.getText().toString())
                    .addBodyParameter("email", edtMail.getText().toString().trim())
                    .addBodyParameter("gender", selectedValueGender)
                    .addBodyParameter("birthDate", edtDateOfBirth.getText().toString())
                    .addBodyParameter("country", selectedValueDropDown)
                    .addBodyParameter("agree", String.valueOf(isCheck))
                    .addBodyParameter("device_id", device_id)

                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getJSONObject("details").getString("status");
                                // The panels are not changed here; the next Get_data, such as on
                                // resume, shows the new participation state.
                                if (status.equalsIgnoreCase("ok")) {
                                    try {
                                        JSONObject jsonObject = response.getJSONObject("data");
                                        // A missing link is caught by the inner handler and only
                                        // logged, so no browser opens.
                                        String link = jsonObject.getString("link");
                                        Support_class.OpenBrowser(link, mContext);

                                    } catch (Exception s) {
                                        Log.i("Step2_list", String.valueOf(s));
                                    }
                                } else {

                                    // Each key of messageBag maps to an array of strings, and
                                    // every string gets its own toast.
                                    JSONObject jsonObject = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObject.keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONArray jsonArray = jsonObject.getJSONArray(key);

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String messages = jsonArray.getString(i);
                                            Toast.makeText(mContext, messages, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();

                            Log.i("LOG", String.valueOf(error));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Enters the giveaway with only the device id and, on success, switches to the done panel and
     * shows the server's messages.
     */
    private void Register_in_points_Vungle() {

        try {
            String token = Support_class.GetKey(mContext);
            String device_id = Support_class.DeviceId(mContext);

            // Uses the register_points_giveaway_participate path with "/participate", not the path
            // used by the form registration.
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.register_points_giveaway_participate) + eventId + "/participate")
                    .addHeaders("Authorization", "Bearer " + token)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("device_id", device_id)

                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                String status = response.getJSONObject("details").getString("status");
                                if (status.equalsIgnoreCase("ok")) {
                                    try {
                                        // The done panel is shown before the body is parsed, so it
                                        // stays visible even if a later field is missing and the
                                        // inner handler logs it.
                                        linEnterGiveaway.setVisibility(View.GONE);
                                        linZeetoLayout.setVisibility(View.GONE);
                                        linGiveawayDone.setVisibility(View.VISIBLE);

                                        JSONObject jsonObject = response.getJSONObject("data");
                                        JSONObject jsonObjectInner = jsonObject.getJSONObject("giveawayCoreg");

                                        JSONObject jsonObject1 = jsonObject.getJSONObject("giveawayCoreg").getJSONObject("endDateTimeHumanReadable");
                                        SetDateTime(jsonObject1);

                                        JSONObject jsonObject2 = jsonObjectInner.getJSONObject("userParticipationDetails");
                                        String message = jsonObject2.getString("message");
                                        // Here tvEndDate gets the participation message, while
                                        // Get_data puts the formatted end datetime there.
                                        tvEndDate.setText(message);
                                        // data.message is shown as a toast after the participation
                                        // details are applied.
                                        String messages = jsonObject.getString("message");
                                        Toast.makeText(mContext, messages, Toast.LENGTH_LONG).show();

                                    } catch (Exception s) {
                                        Log.i("Step2_list", String.valueOf(s));
                                    }
                                } else {

                                    // Failure handling is the same as in Register_in_points: one
                                    // toast per messageBag string and no navigation.
                                    JSONObject jsonObject = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObject.keys();

                                    while (keys.hasNext()) {
                                        String key = keys.next();
                                        JSONArray jsonArray = jsonObject.getJSONArray(key);

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            String messages = jsonArray.getString(i);
                                            Toast.makeText(mContext, messages, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                            Log.i("LOG", String.valueOf(error));
                        }
                    });
        } catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Builds the countdown label from the object's "days", "hours" and "minutes" values; any
     * missing key is swallowed and the label keeps its previous text.
     */
    private void SetDateTime(JSONObject object) {
        try {
            String days = object.getString("days");
            String hours = object.getString("hours");
            String minutes = object.getString("minutes");
            // The three values are joined with ", " after the ends_in_string prefix; for example
            // "2 days", "3 hours" and "5 minutes" give the prefix followed by "2 days, 3 hours, 5
            // minutes".
            tvEndTime.setText(mContext.getResources().getString(R.string.ends_in_string) + days + ", " + hours + ", " + minutes);
        } catch (Exception e) {

        }
    }

    /**
     * Picks between the prize grid and the single-prize panel by list size; an empty list leaves
     * all three views as they were.
     */
    private void PrizeBrake() {
        if (listPrizeBreakDown.size() != 0) {
            // More than one prize: hide the single-prize views and show the grid with a new
            // adapter around the current list.
            if (listPrizeBreakDown.size() > 1) {
                linOnePlaces.setVisibility(View.GONE);
                tvPlaces.setVisibility(View.GONE);
                recListPrize.setVisibility(View.VISIBLE);
                adapterListPrize = new Adapter_list_prize(mContext, listPrizeBreakDown);
                recListPrize.setAdapter(adapterListPrize);
            } else {
                // Exactly one prize: show its value, prize type and the places line in the
                // single-prize panel and hide the grid.
                linOnePlaces.setVisibility(View.VISIBLE);
                tvPlaces.setVisibility(View.VISIBLE);
                recListPrize.setVisibility(View.GONE);

                tvPrize.setText(listPrizeBreakDown.get(0).getValue());
                tvPrizeName.setText(listPrizeBreakDown.get(0).getPrizeType());
                tvPlaces.setText(listPrizeBreakDown.get(0).getPrizeStartsEndsLine());
            }
        }
    }

}
