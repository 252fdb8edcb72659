/*
 * Shows one free-entry giveaway, chosen by the "key" bundle argument, and lets the user register
 * for it. onCreateView wires the buttons, date picker and spinners, then calls Get_data, which
 * fills the header image, texts, prize list, country list and saved user details from the server
 * response. Pressing enter validates the form, then asks the host activity to show an ad.
 * Register_in_points_Vungle posts the participation directly when no ad opens, or from
 * callbackInterfaceApplovin after it. Before every Support_class.isTokenExpired call,
 * methodCallback must name the request that callbackInterface should rerun when that check returns
 * true; the request is then left to that callback.
 */
package com.landavex.All_CoReg_giveaway;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.All_CoReg_giveaway.Models_free_giveaway.Country;
import com.landavex.All_CoReg_giveaway.Models_free_giveaway.Data;
import com.landavex.All_CoReg_giveaway.Models_free_giveaway.PrizeBreakdown;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.io.Serializable;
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
 * A Fragment that must be hosted by Container_after_login_acivity, because the context of its view
 * is cast to that activity for back navigation, fragment replacement and ads. A different host
 * makes those casts throw ClassCastException.
 */
public class Free_entry_giveaway_fragment extends Fragment {
    /**
     * eventId stays "0" when no argument is given and is appended to every request path and to the
     * share link. selectedValueDropDown holds the value (country id) of the chosen country item,
     * while selectedValueGender holds the text of the chosen gender item. methodCallback selects
     * what callbackInterface runs.
     */
    private String eventId = "0", selectedValueDropDown = "", selectedValueGender = "", methodCallback = "Get_data", methodCallbackApplovin = "Get_data"
            , placementReferenceID = "PLACEMENT_REFERENCE_ID";
    /**
     * Kept across view recreation. onCreateView inflates only when this is null, so later calls
     * rebind ButterKnife to the same view tree.
     */
    private View fragView;
    private Context mContext;
    /**
     * Result of the most recent Support_class.isTokenExpired call. Requests are sent here only
     * when it is false.
     */
    private boolean isExp = true ;
    /**
     * isCheck mirrors the agreement checkbox as 1 or 0 and is sent as "agree". isShowAds takes the
     * giveaway's isUseVungle value in Get_data.
     */
    private int  isCheck = 0, isShowAds = 0 ;
    /**
     * Starts empty and is replaced by the server list in Get_data. Until that response arrives,
     * the prize breakdown button passes the empty list.
     */
    private List<PrizeBreakdown> listPrizeBreakDown = new ArrayList<>();
    /**
     * After Get_data, index 0 is the "Select your country" prompt, so spinner position p maps to
     * server country index p - 1.
     */
    private List<DropDownItem> listCountry = new ArrayList<>();
    /**
     * Filled only while empty, so a second onCreateView on the same instance does not add the
     * prompt and both genders twice.
     */
    private List<DropDownItem> listMale = new ArrayList<>();
    /**
     * Reused for both spinners, so it refers to whichever adapter was assigned last: the gender
     * adapter until Get_data replaces it with the country adapter.
     */
    private Adapter_spinner_country_codes adapter;
    /**
     * Holds the picked birth date. It is set to the current time in onCreateView, and the date
     * picker opens on it.
     */
    private Calendar calendar;
    private  WebView_class webViewClass ;

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.tv_giving)
    TextView tvGiving;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_date_result)
    TextView tvDateResult;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_official_rules)
    TextView tvOfficialRules;
    @BindView(R.id.tv_text_share)
    TextView tvTextShare;
    @BindView(R.id.tv_enter_to_win)
    Button tvEnterToWin;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.btn_prize_breakdown)
    Button btnPrizeBreakDown;


    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_gender)
    EditText edtGender;
    @BindView(R.id.edt_country)
    EditText edtCountry;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_mail)
    EditText edtMail;
    @BindView(R.id.edt_date_of_birth)
    EditText edtDateOfBirth;
    @BindView(R.id.drop_down)
    Spinner dropDown;
    @BindView(R.id.drop_down_male)
    Spinner dropDownMale;

    @BindView(R.id.lin_free_enter_done)
    LinearLayout linFreeEnterDone ;
    @BindView(R.id.lin_free_enter_not_done)
    LinearLayout linFreeEnterNotDone ;
    @BindView(R.id.fr_container)
    FrameLayout webViewContainer;

    /**
     * Retry dispatcher handed to Support_class.isTokenExpired. It runs the request named by
     * methodCallback, and any other value does nothing.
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
     * Runs after the ad. The token is checked again before posting, and methodCallback is set
     * first so a retry still posts the participation.
     */
    CallbackInterface callbackInterfaceApplovin = () -> {
        methodCallback = "Register_in_points_Vungle";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (! isExp) {
            Register_in_points_Vungle();
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflating only once keeps the same views, listeners and entered text when the fragment's
        // view is created again.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.free_entry_give_away_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);

        // Taken from the inflated view, so it is the hosting activity's context and can be cast to
        // Container_after_login_acivity.
        mContext = fragView.getContext();

        // A missing bundle or missing "key" leaves eventId at "0". Any exception while reading it
        // is ignored for the same result.
        try {
            Bundle args = getArguments();
            if (args != null) {
                eventId = args.getString("key", "0");
            }
        } catch (Exception e) {

        }

        imgBack.setOnClickListener(v -> ((Container_after_login_acivity) mContext).onBackPressed());
        tvRules.setPaintFlags(tvRules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvOfficialRules.setPaintFlags(tvOfficialRules.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Opens the rules page in a browser. This address is a constant and does not include
        // eventId, unlike the share link below.
        tvRules.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://giveaway-app.example/giveawayrules.php?id=19"));
            startActivity(browserIntent);
        });

        // Hands the current prize list to Prize_breakdown_fragment through a Serializable extra.
        // Replacing the fragment is done by the host activity.
        btnPrizeBreakDown.setOnClickListener(view -> {

            Prize_breakdown_fragment prize_breakdown_fragment = new Prize_breakdown_fragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("listPrizeBreakDown", (Serializable) listPrizeBreakDown);
            prize_breakdown_fragment.setArguments(bundle);
            ((Container_after_login_acivity) mContext).replaceFragment(prize_breakdown_fragment);

        });

        // Sends plain text through the system chooser: the subject is a string resource, and the
        // body is the giveaway link built from eventId.
        btnShare.setOnClickListener(view -> {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String s = "https://giveaway-app.example/giveaway.php?id=" + eventId;
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, mContext.getResources().getString(R.string.join_me_on_landavex));
            shareIntent.putExtra(Intent.EXTRA_TEXT, s);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        });



        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same as the month the picker reports, so the value is
        // stored as given before updateLabel formats it.
        DatePickerDialog.OnDateSetListener d = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        };

        // The picker opens on today on first use and on the last picked date afterwards. A birth
        // date prefilled by Get_data only changes the text, not calendar.
        edtDateOfBirth.setOnClickListener(v -> new DatePickerDialog(mContext, R.style.DialogTheme, d,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show());

        // Stores the value of the chosen item, which is the country id as a string. Position 0 is
        // the prompt with an empty value, so validation rejects it. For example, position 3 stores
        // the id of the third server country.
        dropDown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedValueDropDown = listCountry.get(position).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the text rather than the value, because every gender item has an empty value.
        // Position 0 yields "Gender", which validation rejects regardless of case.
        dropDownMale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedValueGender = listMale.get(position).getText();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Adds the prompt first, so the spinner starts on "Gender" and selectedValueGender starts
        // as "Gender" once the first selection event fires.
        if (listMale.size() == 0) {
            listMale.add(new DropDownItem("", "Gender", ""));
            listMale.add(new DropDownItem("", "male", ""));
            listMale.add(new DropDownItem("", "female", ""));
        }

        adapter = new Adapter_spinner_country_codes(mContext, listMale);
        dropDownMale.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Checks run in order: both names, email present, email format, gender, birth date,
        // country, agreement. The first failure shows a toast and stops, so later problems surface
        // one click at a time.
        tvEnterToWin.setOnClickListener(view -> {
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
                // Set before the token check so that, if the token is expired, the retry posts the
                // participation directly without trying the ad.
                methodCallback = "Register_in_points_Vungle";
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp) {

                    // ShowApplovinAd reports whether an ad opened. If it did, posting waits for
                    // callbackInterfaceApplovin.
                    boolean isOpen = ((Container_after_login_acivity) mContext).ShowApplovinAd(callbackInterfaceApplovin);
                    // No ad opened, so the token is checked again and the participation is posted
                    // at once.
                    if (!isOpen){
                        methodCallback = "Register_in_points_Vungle";
                        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                        if (! isExp) {
                            Register_in_points_Vungle();
                        }
                    }else {
                        // The ad is already showing; callbackInterfaceApplovin sends participation after it.
                    }

                }
            }
        } );

        // Kept as an int because it is sent as the string "1" or "0" in the "agree" body
        // parameter.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                isCheck = 1;
            } else {
                isCheck = 0;
            }
        });

        // This is the first load. methodCallback is set to "Get_data", so a retry
        // through callbackInterface reloads the page data.
        methodCallback = "Get_data";
        // When the token is expired, Get_data is not called here and is left to callbackInterface,
        // because methodCallback is "Get_data".
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (! isExp){
            Get_data();
        }

        return fragView;
    }


    /**
     * Formats the picked date as month/day/year with leading zeros, using the device locale. For
     * example, 7 March 1990 becomes "03/07/1990".
     */
    private void updateLabel() {
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        edtDateOfBirth.setText(sdf.format(calendar.getTime()));
    }


    /**
     * Sends a GET to head_url + get_free_giveaway + eventId with the bearer token, then fills the
     * screen from the JSON callback. Any exception while building the request is only logged.
     */
    private void Get_data() {
        try {
            String userToken = Support_class.GetKey(mContext);

                AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_free_giveaway) + eventId)
                        .addHeaders("Authorization", "Bearer " + userToken)
                        .addHeaders("appVersion", "11.1")
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A response without details.status throws JSONException, which the
                            // outer catch only prints, so the screen stays unfilled.
                            String res = response.getJSONObject("details").getString("status");
                            if (res.equalsIgnoreCase("ok")) {
                                try {
                                    JSONObject jsonObject = response.getJSONObject("data");
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<Data>() {}.getType();
                                    try {
                                        // isUseVungle is optional. If it is absent or not an int,
                                        // isShowAds keeps its previous value.
                                        isShowAds = jsonObject.getJSONObject("giveawayCoreg").getInt("isUseVungle");
                                        Log.i("isUseVungle", String.valueOf(isShowAds));
                                    } catch (Exception e) {
                                    }

                                    // Chooses the panel: an existing participation shows the done
                                    // panel with the server message and hides sharing, otherwise
                                    // the entry form is shown. The panels' starting visibility
                                    // comes from the layout.
                                    JSONObject user_participation_detail = jsonObject.getJSONObject("giveawayCoreg").getJSONObject("userParticipationDetails");
                                    boolean isUserParticipate = user_participation_detail.getBoolean("isUserParticipate");
                                    if (isUserParticipate) {
                                        String message = user_participation_detail.getString("message");
                                        tvTextShare.setVisibility(View.GONE);
                                        btnShare.setVisibility(View.GONE);
                                        linFreeEnterDone.setVisibility(View.VISIBLE);
                                        tvDateResult.setText(message);
                                    } else {
                                        linFreeEnterNotDone.setVisibility(View.VISIBLE);
                                    }

                                    // Gson maps the same data object onto Data. Any exception from
                                    // here down is logged, and whatever was set before it stays on
                                    // screen.
                                    Data data = gson.fromJson(String.valueOf(jsonObject), type);
                                    String backgroundItemImg = data.getGiveawayCoreg().getBackgroundItemImg() ;
                                    if (!backgroundItemImg.contains("http")) {
                                        backgroundItemImg = "http://" + backgroundItemImg;
                                    }
                                    Glide.with(mContext).load(backgroundItemImg).into(imgHead);
                                    listPrizeBreakDown = data.getGiveawayCoreg().getPrizeBreakdown();
                                    // Hides the breakdown button when there are no prizes. A null
                                    // list throws here and is caught by the surrounding catch.
                                    if (listPrizeBreakDown.size() == 0) {
                                        btnPrizeBreakDown.setVisibility(View.GONE);
                                    }
                                    // Renders the description as HTML, so tags from the server
                                    // become styled text.
                                    Spanned result = Html.fromHtml(data.getGiveawayCoreg().getDescription());
                                    tvDesc.setText(result);
                                    tvGiving.setText(data.getGiveawayCoreg().getName());
                                    tvPoints.setText(data.getGiveawayCoreg().getSubtitle());
                                    // Shows days, hours and minutes separated by " : ". For
                                    // example, 2, 5 and 30 give "2 : 5 : 30".
                                    tvTime.setText(data.getGiveawayCoreg().getEndDateTimeHumanReadable().getDays() + " : " + data.getGiveawayCoreg().getEndDateTimeHumanReadable().getHours() + " : " + data.getGiveawayCoreg().getEndDateTimeHumanReadable().getMinutes());

                                    edtFirstName.setText(data.getGiveawayCoreg().getUserDetails().getFirstName());
                                    edtLastName.setText(data.getGiveawayCoreg().getUserDetails().getLastName());
                                    edtMail.setText(data.getGiveawayCoreg().getUserDetails().getEmail());
                                    edtDateOfBirth.setText(data.getGiveawayCoreg().getUserDetails().getBirthDate());

                                    // Builds listCountry from the server countries. positionForSet
                                    // records the index of the user's country, the last match
                                    // wins, and it stays 0 when none matches.
                                    List<Country> list_countries = data.getGiveawayCoreg().getCountries() ;
                                    listCountry = new ArrayList<>();
                                    String userCountryId = String.valueOf(data.getGiveawayCoreg().getUserCountryId()) ;
                                    int positionForSet = 0 ;

                                    for (int i = 0; i < list_countries.size(); i++) {
                                        String name = list_countries.get(i).getName();
                                        String id = String.valueOf(list_countries.get(i).getId());
                                        listCountry.add(new DropDownItem(id, name, ""));
                                        if (id.equalsIgnoreCase(userCountryId)) {
                                            positionForSet = i;
                                        }
                                    }
                                    // The prompt is inserted after the loop, which shifts every
                                    // country by one. That is why the selection below adds 1 to
                                    // positionForSet.
                                    listCountry.add(0, new DropDownItem("", "Select your country", ""));

                                    // A userCountryId of "0" leaves the prompt selected. Any other
                                    // id selects positionForSet + 1, so a user whose country is
                                    // server index 4 gets position 5. An unmatched id selects
                                    // position 1, the first country.
                                    if (!userCountryId.equalsIgnoreCase("0")) {
                                        final int finalPositionForSet = positionForSet;
                                        // The runnable is posted on the main looper, so it runs
                                        // after this callback has set the new adapter below and
                                        // can select an existing position.
                                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                dropDown.setSelection(finalPositionForSet + 1);
                                            }
                                        }, 100);
                                    }
                                    adapter = new Adapter_spinner_country_codes(mContext, listCountry);
                                    dropDown.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                    // Replaces every "500" in the text currently shown with the
                                    // server's winner count, so the result depends on whatever
                                    // text the view holds.
                                    String winners_count = String.valueOf(data.getGiveawayCoreg().getWinnersCount()) ;
                                    String textRed = tvRed.getText().toString().replace("500", winners_count);
                                    tvRed.setText(textRed);

                                    // Colours from character 5 to the end only when
                                    // Support_class.getCurrentLocale returns true. Text shorter
                                    // than five characters makes setSpan throw, which the outer
                                    // catch logs.
                                    boolean isEn = Support_class.getCurrentLocale(mContext);
                                    if (isEn) {
                                        // Colour everything after the first five characters red
                                        Spannable wordToSpan = new SpannableString(tvRed.getText().toString());
                                        wordToSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#E72727")), 5, tvRed.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        tvRed.setText(wordToSpan, TextView.BufferType.SPANNABLE);
                                    }

                                } catch (Exception e) {
                                    Log.i("Step2_list", String.valueOf(e));
                                }

                            } else {
                                // On a non-ok status, shows details.message and then every string
                                // in each messageBag array, then leaves the screen. A missing
                                // messageBag throws before onBackPressed, so the screen stays.
                                String str = response.getJSONObject("details").getString("message");
                                Toast.makeText(mContext, str, Toast.LENGTH_LONG).show();
                                JSONObject messageBag = response.getJSONObject("messageBag");
                                Iterator<String> iter = messageBag.keys();

                                while (iter.hasNext()) {
                                    JSONArray jsonArray = messageBag.getJSONArray(iter.next());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String massage = jsonArray.getString(i);
                                        Toast.makeText(mContext, massage, Toast.LENGTH_LONG).show();
                                    }
                                }
                                ((Container_after_login_acivity) mContext).onBackPressed();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and parse failures of the request only show a toast and log.
                        // Nothing is retried.
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
            } catch(Exception e){
                Log.i("TAG", String.valueOf(e));
            }
    }




    /**
     * Posts the full form to head_url + get_free_giveaway + eventId + "/register" and opens the
     * returned data.link through Support_class.OpenBrowser. It is reached through
     * callbackInterface when methodCallback is "Register_in_points".
     */
    private void Register_in_points() {
        try {
            String userToken = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);

                // The email is trimmed, but names and birth date are sent as typed. The country is
                // sent as its id value, gender as its text, and agree as "1" or "0".
                AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.get_free_giveaway) + eventId + "/register")
                        .addHeaders("Authorization", "Bearer " + userToken)
                        .addHeaders("appVersion", "11.1")
                        .addBodyParameter("firstName", edtFirstName.getText().toString())
                        .addBodyParameter("lastName", edtLastName.getText().toString())
                        .addBodyParameter("email", edtMail.getText().toString().trim())
                        .addBodyParameter("gender", selectedValueGender)
                        .addBodyParameter("birthDate", edtDateOfBirth.getText().toString())
                        .addBodyParameter("country", selectedValueDropDown)
                        .addBodyParameter("agree", String.valueOf(isCheck))
                        .addBodyParameter("device_id", deviceId)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String res = response.getJSONObject("details").getString("status");
                            if (res.equalsIgnoreCase("ok")) {
                                try {
                                    String urlForOpenInWebView = response.getJSONObject("data").getString("link");
                                    Support_class.OpenBrowser(urlForOpenInWebView, mContext);

                                } catch (Exception e) {
                                    Log.i("Step2_list", String.valueOf(e));
                                }

                            } else {
                                // Each key in messageBag maps to an array of messages, and each
                                // message gets its own toast. Keys that are not arrays throw
                                // JSONException, which the catch below prints.
                                JSONObject messageBag = response.getJSONObject("messageBag");
                                Iterator<String> iter = messageBag.keys();

                                while (iter.hasNext()) {
                                    JSONArray jsonArray = messageBag.getJSONArray(iter.next());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String massage = jsonArray.getString(i);
                                        Toast.makeText(mContext, massage, Toast.LENGTH_LONG).show();
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
            } catch(Exception e){
                Log.i("TAG", String.valueOf(e));
            }

    }


    /**
     * Posts to head_url + register_points_giveaway_participate + eventId + "/participate" with
     * only the token and device_id. The validated form fields are not part of this request.
     */
    private void Register_in_points_Vungle() {
        try {
            String userToken = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);

                AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.register_points_giveaway_participate) + eventId + "/participate")
                        .addHeaders("Authorization", "Bearer " + userToken)
                        .addHeaders("appVersion", "11.1")
                        .addBodyParameter("device_id", deviceId)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            String res = response.getJSONObject("details").getString("status");
                            if (res.equalsIgnoreCase("ok")) {
                                try {
                                    // Switches to the done panel before reading the message, so a
                                    // missing message still shows the done panel, with the old
                                    // tvDateResult text.
                                    tvTextShare.setVisibility(View.GONE);
                                    btnShare.setVisibility(View.GONE);
                                    linFreeEnterDone.setVisibility(View.VISIBLE);
                                    linFreeEnterNotDone.setVisibility(View.GONE);
                                    String message = response.getJSONObject("data").getJSONObject("giveawayCoreg").getJSONObject("userParticipationDetails").getString("message");
                                    tvDateResult.setText(message);
                                } catch (Exception e) {
                                    Log.i("Step2_list", String.valueOf(e));
                                }

                            } else {
                                // Failure messages are toasted the same way as in
                                // Register_in_points. The entry form stays visible so the user can
                                // press enter again.
                                JSONObject messageBag = response.getJSONObject("messageBag");
                                Iterator<String> iter = messageBag.keys();

                                while (iter.hasNext()) {
                                    JSONArray jsonArray = messageBag.getJSONArray(iter.next());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        String massage = jsonArray.getString(i);
                                        Toast.makeText(mContext, massage, Toast.LENGTH_LONG).show();
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Only a toast and a log entry. The form stays, and the user can press
                        // enter again to retry.
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("LOG", String.valueOf(anError));
                    }
                });
            } catch(Exception e){
                Log.i("TAG", String.valueOf(e));
            }
    }




}
