/*
 * Shows a server-driven prize wheel. On creation a GET fetches the wheel options, the spins left
 * and the wait time; the options are drawn once, and then either the spin count or a countdown is
 * shown. Pressing Play sends a POST with the device id, and the reply names the winning option,
 * which is matched to its wheel index to start the spin. The reply's type and popup text stay in
 * fields until the wheel's stop listener opens the matching screen. Each accepted spin triggers a
 * fresh GET, which updates the counters and the timer.
 */
package com.landavex.Luckie_wheel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.Container_after_login_acivity;
import com.landavex.Luckie_wheel.Models.Data;
import com.landavex.Luckie_wheel.Models.WheelOption;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rubikstudio.library.LuckyWheelView;
import rubikstudio.library.model.LuckyItem;

public class Luckie_wheel_fragment extends Fragment {
    @BindView(R.id.tv_message_spin_count)
    TextView tvMessageSpinCount;
    @BindView(R.id.tv_24)
    TextView tv24;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.tv_spin_text)
    TextView tvSpinText;
    @BindView(R.id.lin_timer)
    LinearLayout linTimer;
    @BindView(R.id.tv_spins_left)
    TextView tvSpinsLeft;
    @BindView(R.id.play)
    Button btnPlay;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    protected Context mContext;
    private View fragView;
    private LuckyWheelView luckyWheelView;
    /**
     * Wheel segments are built from wheelOptions in the same order, so a segment's index equals
     * its option's index; SpinWheelSpin relies on this to turn the winner's id into a target
     * index.
     */
    List<LuckyItem> dataWheel = new ArrayList<>();
    /**
     * Set from the "type" of the last winning section; the stop listener reads it to pick the
     * screen: 1 opens Free_points_fragment, 2 opens Bonus_fragment, and any other value opens
     * nothing.
     */
    private int spinType = 0;// 0 - try again;
    private int targetIndex = 0;
    /**
     * Holds milliseconds, not seconds: the server's seconds times 1000, so 90 becomes 90000.
     */
    private int secondsToNextSpin = 0;
    /**
     * Stays empty until the first successful info reply fills it; the size check in
     * SpinWheelGetInfo keeps later refreshes from adding the segments a second time.
     */
    private List<WheelOption> wheelOptions = new ArrayList<>();
    /**
     * Popup title and text from the last spin reply, passed as the "title" and "text" extras of
     * the screen opened when the wheel stops.
     */
    private String popUpTitle = "";
    private String popUpText = "";
    /**
     * The single live countdown; TimerToNextSpin replaces it and onDestroyView cancels it.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Re-runs the info request; passed to Support_class.isTokenExpired as its callback.
     */
    CallbackInterface callbackInterface = () -> SpinWheelGetInfo();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates only on the first call; later calls reuse the same view tree and bind it again.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.luckie_wheel_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        // The info request is sent here only when the token is not expired; otherwise it is left
        // to callbackInterface, which isTokenExpired receives.
        if (!Support_class.isTokenExpired(mContext, callbackInterface)) {
            SpinWheelGetInfo();
        }
        // The context is cast to Container_after_login_acivity, so the fragment must be hosted by
        // that activity or a logo tap throws ClassCastException.
        imgLogo.setOnClickListener(v -> ((Container_after_login_acivity) mContext).GoToStep3());
        //set text color for message with spin count
        Spannable wordtoSpan = new SpannableString(tvMessageSpinCount.getText().toString());
        // Colors characters 9 to 14 (the end index is exclusive) of the layout's text, so that
        // text needs at least 15 characters or setSpan throws IndexOutOfBoundsException; the span
        // is lost once SpinWheelGetInfo replaces the text with a plain string.
        wordtoSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#4BB227")), 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMessageSpinCount.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        //set text color for 24 hour
        Spannable wordtoSpan24 = new SpannableString(tv24.getText().toString());
        // Colors the first eight characters, so tv24's layout text must be at least eight
        // characters long.
        wordtoSpan24.setSpan(new ForegroundColorSpan(Color.parseColor("#4BB227")), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv24.setText(wordtoSpan24, TextView.BufferType.SPANNABLE);

        luckyWheelView = (LuckyWheelView) fragView.findViewById(R.id.luckyWheel);
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so that a second tap can't start another spin; the
                // stop listener or the refusal and failure paths of SpinWheelSpin enable it again.
                btnPlay.setEnabled(false);
                SpinWheelSpin();

            }
        });

        // With touch off, the wheel turns only when SpinWheelSpin starts it with a target index.
        luckyWheelView.setTouchEnabled(false);
        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int i) {
                // Runs when the wheel stops; spinType and the popup fields were set from the spin
                // reply, so they describe this result.
                btnPlay.setEnabled(true);
                if (spinType == 0) {
                    startActivityFromFragment(Luckie_wheel_fragment.this, new Intent(fragView.getContext(), Try_again_activity.class).putExtra("title", popUpTitle).putExtra("text", popUpText));
                } else if (spinType == 1) {
                    startActivityFromFragment(Luckie_wheel_fragment.this, new Intent(fragView.getContext(), Free_points_fragment.class).putExtra("title", popUpTitle).putExtra("text", popUpText));
                } else if (spinType == 2) {
                    startActivityFromFragment(Luckie_wheel_fragment.this, new Intent(fragView.getContext(), Bonus_fragment.class).putExtra("title", popUpTitle).putExtra("text", popUpText));
                } else if (spinType == 3) {
                }
            }
        });
        return fragView;
    }

    // Logs the call for SafeDK, then starts the activity from the fragment
    private static void startActivityFromFragment(Luckie_wheel_fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/landavex/Luckie_wheel/Luckie_wheel_fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is logged but not started.
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    // Logs the call for SafeDK, then starts the activity from the context
    private static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * GETs the wheel state, sending the stored key as a bearer token. A details.status of "ok"
     * (any case) fills the wheel and the counters; any other status shows each message in
     * messageBag as a toast. It is called from onCreateView, from the token callback and after
     * every accepted spin.
     */
    private void SpinWheelGetInfo() {
        String apiKey = Support_class.GetKey(mContext);
        AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.lucki_wheel))
                .addHeaders("Authorization", "Bearer " + apiKey)
                .addHeaders("appVersion", "11.1")
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject resolt = response.getJSONObject("details");
                            String resoltData = resolt.getString("status");
                            if (resoltData.equalsIgnoreCase("ok")) {
                                JSONObject data = response.getJSONObject("data");
                                Gson gson = new Gson();
                                Type type = new TypeToken<Data>() {
                                }.getType();
                                // The data object is turned back into a string and parsed by Gson
                                // into the Data model.
                                Data data1 = gson.fromJson(String.valueOf(data), type);
                                // Builds the segments only once, so repeated refreshes don't
                                // duplicate them.
                                if (wheelOptions.size() == 0) {
                                    wheelOptions = data1.getWheelOptions();
                                    for (WheelOption wheelOption : wheelOptions) {
                                        LuckyItem luckyItem1 = new LuckyItem();
                                        // Each option's color must be a string that
                                        // Color.parseColor accepts, such as a #RRGGBB hex code.
                                        luckyItem1.color = Color.parseColor(wheelOption.getColor());
                                        luckyItem1.secondaryTextOrientation = 1;
                                        luckyItem1.secondaryText = wheelOption.getDescription();
                                        dataWheel.add(luckyItem1);
                                    }
                                }
                                // setData runs on every reply, even when dataWheel was not
                                // rebuilt.
                                luckyWheelView.setData(dataWheel);
                                luckyWheelView.setRound(3);
                                tvSpinsLeft.setText(String.valueOf(data1.getTodaySpinsLeft()));
                                int secondsToNextSpin1 = data1.getSecondsToNextSpin();
                                // Zero seconds means a spin is available now, so the count is
                                // shown and the timer hidden; any other value shows the countdown
                                // and a zero count.
                                if (secondsToNextSpin1 == 0) {
                                    //hide time left
                                    tvMessageSpinCount.setText("You have " + String.valueOf(data1.getTodaySpinsLeft() + "  Spin(s) available to you."));
                                    tvSpinText.setVisibility(View.VISIBLE);
                                    linTimer.setVisibility(View.GONE);
                                } else {
                                    //show time left
                                    tvSpinText.setVisibility(View.GONE);
                                    linTimer.setVisibility(View.VISIBLE);
                                    // Converts to milliseconds for the countdown: 3725 seconds
                                    // becomes 3725000.
                                    secondsToNextSpin = secondsToNextSpin1 * 1000;
                                    tvMessageSpinCount.setText("You have 0 Spin(s) available to you.");
                                    TimerToNextSpin(secondsToNextSpin);
                                }

                            } else {
                                // messageBag maps each key to an array of messages, and every
                                // message gets its own long toast in the order the iterator yields
                                // them.
                                JSONObject allErrors = response.getJSONObject("messageBag");
                                Iterator iter = allErrors.keys();
                                while (iter.hasNext()) {
                                    String key = (String) iter.next();
                                    JSONArray keys = allErrors.getJSONArray(key);
                                    for (int i = 0; i < keys.length(); i++) {
                                        String error = keys.getString(i);
                                        Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            // A missing key or a wrong type anywhere in the reply ends handling
                            // here with only a log, so the UI keeps its previous state.
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network or HTTP failures show a generic toast.
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("GetUserAvatar", String.valueOf(anError));
                    }
                });
    }

    /**
     * POSTs a spin request with the device id to the same URL as the info request. On "ok" with
     * winnerSectionInfo it records the type, starts the wheel toward the option whose id matches,
     * stores the popup text and refreshes the info. "Forbidden" opens Come_back_tomorrow_activity,
     * and other statuses re-enable Play and show the messages.
     */
    private void SpinWheelSpin() {
        String apiKey = Support_class.GetKey(mContext);
        String ideViceId = Support_class.DeviceId(mContext);
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.lucki_wheel))
                .addHeaders("Authorization", "Bearer " + apiKey)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("device_id", ideViceId)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject resolt = response.getJSONObject("details");
                            String resoltData = resolt.getString("status");
                            if (resoltData.equalsIgnoreCase("ok")) {
                                JSONObject data = response.getJSONObject("data");
                                if (data.has("winnerSectionInfo")) {
                                    JSONObject getWinId = data.getJSONObject("winnerSectionInfo");
                                    // Stored before the wheel starts so that the stop listener
                                    // reads this spin's type.
                                    spinType = getWinId.getInt("type");
                                    int getWinIdType = getWinId.getInt("id");
                                    // Linear search by id, relying on wheelOptions and dataWheel
                                    // sharing their order: ids [4, 7, 9] with winner id 7 give
                                    // index 1. If no id matches, the wheel is not started.
                                    for (int i = 0; i < wheelOptions.size(); i++) {
                                        Log.i("TargetIndex list - - ", String.valueOf(i));
                                        if (wheelOptions.get(i).getId().equals(getWinIdType)) {
                                            luckyWheelView.startLuckyWheelWithTargetIndex(i);
                                            Log.i("TargetIndex - - ", String.valueOf(i));
                                        }
                                    }
                                    // Stored for the stop listener, which passes them to the
                                    // result screen.
                                    JSONObject popUpInfoJson = data.getJSONObject("popupInfo");
                                    popUpTitle = popUpInfoJson.getString("title");
                                    popUpText = popUpInfoJson.getString("text");
                                    // Refreshes the counters and the timer so that the spins-left
                                    // count reflects the spin just taken.
                                    SpinWheelGetInfo();
                                }
                            } else if (response.getJSONObject("details").getString("status").equalsIgnoreCase("Forbidden")) {
                                btnPlay.setEnabled(true);
                                startContextActivity(mContext, new Intent(fragView.getContext(), Come_back_tomorrow_activity.class));
                            } else {
                                btnPlay.setEnabled(true);
                                JSONObject allErrors = response.getJSONObject("messageBag");
                                Iterator iter = allErrors.keys();
                                while (iter.hasNext()) {
                                    String key = (String) iter.next();
                                    JSONArray keys = allErrors.getJSONArray(key);
                                    for (int i = 0; i < keys.length(); i++) {
                                        String error = keys.getString(i);
                                        Toast.makeText(mContext, error, Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Failure re-enables Play, because the wheel never starts and its stop
                        // listener won't run.
                        btnPlay.setEnabled(true);
                        Toast.makeText(mContext, "Something went wrong...", Toast.LENGTH_LONG).show();
                        Log.i("GetUserAvatar", String.valueOf(anError));
                    }
                });
    }

    /**
     * Counts down the given milliseconds and updates the hour, minute and second views each
     * second. A running timer is cancelled first, so repeated info replies never leave two timers
     * writing to the same views.
     */
    private void TimerToNextSpin(final int secondsToNextSpin) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(secondsToNextSpin, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole units: 3725000 ms gives 1 hour, leaving
                // 125000; that gives 2 minutes, leaving 5000, which is 5 seconds, shown as "1h",
                // "2m", "5s".
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                tvHour.setText(String.valueOf(hours) + "h");
                tvMinutes.setText(String.valueOf(minutes) + "m");
                tvSeconds.setText(String.valueOf(seconds) + "s");
            }

            public void onFinish() {
            }

        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks from writing to views after the view is destroyed, and clearing
        // the field lets TimerToNextSpin start fresh.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        super.onDestroyView();
    }
}
