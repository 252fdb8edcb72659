/*
 * Collects static helpers shared across the app. These include readers for values kept in the
 * loot_up preferences file (access token, refresh token, device id, push token), text styling and
 * formatting utilities, a browser launcher, a help dialog, and the token-refresh flow used before
 * authenticated requests. isTokenExpired decodes the stored access token as a JWT and, when it is
 * missing, unreadable or expired, calls RefreshToken. That method posts the refresh token, stores
 * the new pair and runs the caller's CallbackInterface so the original request can be retried.
 * Each server call sends the stored token as a bearer header along with the stored device id.
 */
package com.landavex;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.appsflyer.AppsFlyerLib;
import com.auth0.android.jwt.JWT;
import com.landavex.Login.Login_chooser_activity;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.CustomTypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Support_class {

    private static String className = "";

    /**
     * Static flag set and read only through the two accessors below; it starts false and is not
     * persisted, so it resets with the process.
     */
    private static boolean isAlready;


    public static void isIsAlreadySet(boolean isAlready) {
        Support_class.isAlready = isAlready;
    }

    public static boolean isIsAlreadyGet() {
        return Support_class.isAlready;
    }

    public static void SetClassName(String name) {
        className = name;
    }

    /**
     * Returns the literal none rather than an empty string when no push token has been saved, so
     * callers must test for that value.
     */
    public static String getFcmToken(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("loot_up", 0);
        String token = sp.getString("fcm_token", "none");
        return token;
    }

    /**
     * Shows one long toast per entry, in list order; an empty list shows nothing.
     */
    public static void ShowErrorMessage(Context mContext, List<String> error){
        for(String e : error){
            Toast.makeText(mContext, e, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Returns false when the primary language code is es, hi, in, pt or vi, and true for any other
     * language; DiffFontStyleText applies its bold spans only when this is true. API 24 and later
     * read the first entry of the locale list, and older versions read the single locale field.
     */
    public static boolean getCurrentLocale(Context context){
        String currentLanguage = "";
        if (Build.VERSION.SDK_INT >= 24){
            currentLanguage = String.valueOf(context.getResources().getConfiguration().getLocales().get(0).getLanguage());
        }else {
            currentLanguage = String.valueOf(context.getResources().getConfiguration().locale.getLanguage());
        }

        if( currentLanguage.equalsIgnoreCase("es")
                || currentLanguage.equalsIgnoreCase("hi")
                || currentLanguage.equalsIgnoreCase("in")
                || currentLanguage.equalsIgnoreCase("pt")
                || currentLanguage.equalsIgnoreCase("vi")) {

            return false;
        }else {
            return true;
        }
    }

    /**
     * Turns a CSS-style rgba string into a six-digit hex colour and drops the alpha. For rgba(255,
     * 0, 128, 0.5), removing the prefix, the closing bracket and the spaces gives 255,0,128,0.5,
     * and its first three parts format as #ff0080. Any failure is logged and yields an empty
     * string; examples are fewer than three parts, a non-integer channel, or an rgb( prefix, which
     * the replace calls do not strip.
     */
    public static String rgbaToHexa(String rgba) {
        String hexColor = "";
        try {
            rgba = rgba.replace("rgba(", "");
            rgba = rgba.replace(")", "");
            rgba = rgba.replace(" ", "");

            String[] rgbValues = rgba.split(",");
            Log.i("hexColor", String.valueOf(rgbValues.toString()));
            String rStr = rgbValues[0];
            String gStr = rgbValues[1];
            String bStr = rgbValues[2];

            int r = Integer.parseInt(rStr);
            int g = Integer.parseInt(gStr);
            int b = Integer.parseInt(bStr);

            hexColor = String.format("#%02x%02x%02x", r, g, b);
        }
        catch (Exception e) {
            Log.i("hexColor", String.valueOf(e.getMessage()));
        }
        return hexColor;
    }

    /**
     * Applies bold Roboto at the fixed character ranges 5–13, 19–26 and 32–38, so str must be at
     * least 38 characters long or setSpan throws. The TextView is left unchanged when
     * getCurrentLocale returns false.
     */
    public static void DiffFontStyleText(TextView tv, String str, int start, int end, Context mContext){
        int strLength = str.length();
        boolean isEngLocale = getCurrentLocale(mContext);
        if(isEngLocale) {
            Typeface externalFont = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
            Typeface externalFont_regular = Typeface.createFromAsset(mContext.getAssets(), "roboto_regular.ttf");
            SpannableStringBuilder ssb = new SpannableStringBuilder(str);
            ssb.setSpan(new CustomTypefaceSpan("", externalFont), 5, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", externalFont), 19, 26, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ssb.setSpan(new CustomTypefaceSpan("", externalFont), 32, 38, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv.setText(ssb);
        }
    }

    /**
     * Colours the characters from start (inclusive) to end (exclusive). The text is rebuilt from a
     * plain string, so spans already on the TextView are lost. Color.parseColor throws
     * IllegalArgumentException for an unparseable value, including the empty string that
     * rgbaToHexa returns on failure.
     */
    public static void SpanText(TextView tv, String hex, int start, int end) {
        SpannableStringBuilder str = new SpannableStringBuilder(tv.getText().toString());
        str.setSpan(new ForegroundColorSpan(Color.parseColor(hex)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(str, TextView.BufferType.SPANNABLE);
    }

    /**
     * Parses a timestamp with milliseconds and a literal trailing Z, then formats it as the
     * English month name followed by the unpadded day of month. Input in any other shape returns
     * the text Error format.
     */
    public static String FormatDate(String oldDate) {
        String newDate = "Error format";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM d", Locale.US);
            Date date = formatter.parse(oldDate);
            newDate = dateFormat.format(date);
        } catch (Exception e) {
        }
        return newDate;
    }

    /**
     * Returns false only when the stored access token decodes as a JWT and has not expired, with
     * zero leeway; the caller may then send its request directly. In every other case it starts
     * RefreshToken and returns true, and the caller must wait for the callback. When the token is
     * empty, RefreshToken sends nothing, so the callback never runs.
     */
    public static boolean isTokenExpired(Context mContext, CallbackInterface callbackIface){
        SharedPreferences sp = mContext.getSharedPreferences("loot_up", 0);
        String token = sp.getString("token", "");
        boolean isExp = true;

        if(token != null && !token.equalsIgnoreCase(""))
        {
            try {
                JWT jwt = new JWT(token);
                isExp = jwt.isExpired(0);
                if(isExp) {
                    RefreshToken(mContext, callbackIface);
                }
            }catch (Exception e) {
                RefreshToken(mContext, callbackIface);
                return true;
            }
        }else{
            RefreshToken(mContext, callbackIface);
            return true;
        }
        return isExp;
    }

    /**
     * Returns an empty string when no access token is stored; RefreshToken and SendErrorToServer
     * use that to skip their requests.
     */
    public static String GetKey(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("loot_up", 0);
        String token = sp.getString("token", "");
        return token;
    }

    public static String GetRefreshToken(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("loot_up", 0);
        String token = sp.getString("refreshToken", "");
        return token;
    }

    public static boolean isValidEmail(String target) {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Does nothing if no app can handle the URL.
     */
    public static void OpenBrowser(String url, Context mContext) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No installed app handles this link; the tap does nothing further.
        }
    }

    /* JSON String with convert JWT*/
    public static String decodeJWT(String JWTEncoded, Bundle b) {

        System.out.println("------------ Decode JWT ------------");

        // Decodes only the second dot-separated segment, the payload, as URL-safe Base64. A token
        // with fewer than two segments throws ArrayIndexOutOfBoundsException, which is not caught
        // here.
        String[] split = JWTEncoded.split("\\.");
        byte[] decodedBytes = Base64.decode(split[1], Base64.URL_SAFE);
        String body = new String(decodedBytes);

        JSONObject UserObj = new JSONObject();
        try {
            // Copies given_name and family_name into first_name and last_name and rewrites email
            // and picture; optString turns absent claims into empty strings. If the payload is not
            // JSON, UserObj keeps its empty initial value and the method returns {}.
            UserObj = new JSONObject(body);
            UserObj.put("first_name", UserObj.optString("given_name"));
            UserObj.put("last_name", UserObj.optString("family_name"));
            UserObj.put("email", UserObj.optString("email"));
            UserObj.put("picture", UserObj.optString("picture"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return UserObj.toString();

    }

    /**
     * Exchanges the stored refresh token for a new token pair. A status of ok stores both tokens,
     * logs the user id with AppsFlyer and runs the callback. Forbidden clears both tokens and
     * opens the login chooser, and any other status toasts each messageBag entry. Network errors
     * and malformed JSON are only logged, and the callback is not run in those cases.
     */
    private static void RefreshToken(Context mContext, CallbackInterface callbackInt) {
        try{
            String token = GetKey(mContext);
            if(!token.equalsIgnoreCase("")) {

                String refreshToken = GetRefreshToken(mContext);
                String deviceId = DeviceId(mContext);

                AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.refresh_token))
                        .addHeaders("Authorization", "Bearer " + token)
                        .addHeaders("appVersion", "11.1")
                        .addBodyParameter("refreshToken", refreshToken)
                        .addBodyParameter("device_id", deviceId)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.i("RefreshToken", "response Forbidden  --- ");
                                try {

                                    String status = response.getJSONObject("details").getString("status");
                                    if(status.equalsIgnoreCase("ok"))
                                    {
                                        Log.i("RefreshToken", "response success");
                                        String _token = response.getJSONObject("data").getString("token");
                                        String _refreshToken = response.getJSONObject("data").getString("refreshToken");

                                        // Both puts share one editor, so the single apply() saves
                                        // the token and refresh token together. They are written
                                        // before the callback so a retried request that calls
                                        // GetKey gets the new token.
                                        SharedPreferences.Editor editor = mContext.getSharedPreferences("loot_up", 0).edit();
                                        editor.putString("token", _token);
                                        editor.putString("refreshToken", _refreshToken).apply();

                                        String userId = response.getJSONObject("data").getJSONObject("user").getString("id");
                                        // If user.id is missing, the JSONException skips the
                                        // callback even though the new tokens are already saved.
                                        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(userId, mContext);

                                        callbackInt.MakeRequestCallBack();

                                    } else if(status.equalsIgnoreCase("Forbidden")){
                                        Log.i("RefreshToken", "response Forbidden - status Forbidden");
                                        // With both tokens cleared, later isTokenExpired calls
                                        // return true and later RefreshToken calls send nothing
                                        // until a new login stores tokens.
                                        SharedPreferences.Editor editor = mContext.getSharedPreferences("loot_up", 0).edit();
                                        editor.putString("token", "");
                                        editor.putString("refreshToken", "").apply();
                                        mContext.startActivity(new Intent(mContext, Login_chooser_activity.class));
                                    } else{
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
                                }

                            }

                            @Override
                            public void onError(ANError error) {
                                Log.i("LOG", String.valueOf(error));

                            }
                        });
            }
        }catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Posts a client error report with the endpoint and message, but only when an access token is
     * stored; the reply and any failure are only logged.
     */
    public static void SendErrorToServer(Context mContext, String endPoint, String errorMess){
        Log.i("SendErrorToServer", endPoint);
        Log.i("SendErrorToServer", errorMess);
        try{
            String token = GetKey(mContext);
            if(!token.equalsIgnoreCase("")) {

                String refreshToken = GetRefreshToken(mContext);
                String deviceId = DeviceId(mContext);

                AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.debug_error))
                        .addHeaders("Authorization", "Bearer " + token)
                        .addHeaders("appVersion", "11.1")
                        .addBodyParameter("errorMessage", errorMess)
                        .addBodyParameter("device_id", deviceId)
                        .addBodyParameter("endPoint", endPoint)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.i("SendErrorToServer", String.valueOf(response));
                            }

                            @Override
                            public void onError(ANError error) {
                                Log.i("SendErrorToServer_error", String.valueOf(error));
                            }
                        });
            }
        }catch (Exception e) {
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Returns an empty string when no device id has been stored, and callers still send that empty
     * value as device_id.
     */
    public static String DeviceId(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences("loot_up", 0);
        String id =  sp.getString("deviceId", "");
        return id;
    }

    /**
     * Shows a full-screen, undimmed help dialog with a transparent background. It cannot be
     * cancelled by the back key or an outside touch, so the close icon is the only way to dismiss
     * it. The link text opens a help article through OpenBrowser.
     */
    public static void QuestionDialog(Context mContext){
        final Dialog discountDialog = new Dialog(mContext);
        discountDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        discountDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        discountDialog.setCancelable(false);
        discountDialog.setContentView(R.layout.question_dialog);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        ImageView imgClose = (ImageView) discountDialog.findViewById(R.id.img_close);
        TextView tvZendeskLink = (TextView) discountDialog.findViewById(R.id.tv_link_zendesk);

        imgClose.setOnClickListener(view -> {
            discountDialog.dismiss();
        });

        tvZendeskLink.setOnClickListener(view -> {
            Support_class.OpenBrowser("https://support.example/hc/en-us/articles/9735423828756-Transaction-Reversals-Information", mContext);
        });

        discountDialog.show();
        discountDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Scales by the screen density against the 160 dpi baseline: 10 dp on a 480 dpi screen gives
     * 10 × 3 = 30 px. The result is not rounded.
     */
    public static float convertDpToPixel(float dp, Context mContext){
        Resources resources = mContext.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float px = dp * (metrics.densityDpi / 160f);
        return px;
    }





}
