/*
 * Shows the signed-in user's account screen. It fills the name, email, wallet amount, join month,
 * avatar and marketing-email switch from the "loot_up" preferences, and sends taps on its cards to
 * other fragments through the host Container_after_login_acivity. Three server calls (avatar
 * upload, marketing-email toggle and the marketing-research URL fetch) first call
 * Support_class.isTokenExpired with callbackInterface; when that callback fires, the shared
 * methodCallback string picks which call runs again. Successful avatar and email-status responses
 * are written back to the same preferences by ChangedUserDataSave, and GetUserData reads them
 * again on every onResume.
 */
package com.landavex.Account_info;

import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kochava.consent.dialog.DialogNotReadyException;
import com.landavex.Account_info.Manage_redeem_emails.Manage_redeem_emails_fragment;
import com.landavex.Container_after_login_acivity;
import com.landavex.Marketing_reserch.Marketing_reserch_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support_class;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Account_info_fragment extends Fragment {
    /**
     * Inflated only once and then kept, so when the fragment comes back from the back stack it
     * reuses the same view tree instead of building a new one.
     */
    private View fragView;
    @BindView(R.id.card_account_info)
    CardView cardAccountIfo;
    @BindView(R.id.card_update_marketing)
    CardView cardUpdateMarketProfile;
    @BindView(R.id.card_communication_settings)
    CardView cardCommunicationCanter;
    @BindView(R.id.card_promo_codes)
    CardView cardPromoCenter;
    @BindView(R.id.card_mail_address)
    CardView cardMailAddress;
    @BindView(R.id.card_change_password)
    CardView cardChangePassword;
    @BindView(R.id.card_gdpr_item)
    CardView cardGdprItem;
    @BindView(R.id.card_manage_redeem_emails)
    CardView cardManageRedeemEmails;
    @BindView(R.id.card_ccpa_item)
    CardView cardCcpaItem;
    @BindView(R.id.card_account_removal)
    CardView cardAccountRemoval;
    @BindView(R.id.switch_communication) SwitchCompat swCommunication;
    @BindView(R.id.img_account_info)
    ImageView imgAccountInfo;
    @BindView(R.id.img_mail_address)
    ImageView imgMailAddress;
    @BindView(R.id.img_promo_codes)
    ImageView imgPromoCodes;
    @BindView(R.id.img_account_removal)
    ImageView imgAccountRemoval;
    @BindView(R.id.img_change_password)
    ImageView imgChangePass;
    @BindView(R.id.img_my_account)
    ImageView imgMyAccount;
    @BindView(R.id.img_menu)
    ImageView imgMenu;
    @BindView(R.id.img_menu_close)
    ImageView imgMenuClose;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.ic_logo_landavex)
    ImageView imgLogo;
    @BindView(R.id.tv_wallet_value)
    TextView tvAmount;
    @BindView(R.id.lin_wallet)
    LinearLayout linWallet;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_created)
    TextView tvCreated;
    public static final int PICK_IMAGE = 1001;
    /**
     * Request code passed to ActivityCompat.requestPermissions in checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    /**
     * Taken from the inflated view in onCreateView. Almost every method casts it to
     * Container_after_login_acivity, so the fragment only works while hosted by that activity.
     */
    private Context mContext;
    /**
     * Holds the result of the latest token check. It starts as true, so nothing counts as checked
     * until Support_class.isTokenExpired has run.
     */
    private boolean isExp = true;
    /**
     * Base64 JPEG of the last picked image. It is kept in a field so that a deferred retry through
     * callbackInterface can upload the same image.
     */
    private String encodedImage = "";

    private boolean isChangeStatusMail = false;
    /**
     * Last requested switch state, "1" for on and "0" for off, kept for a deferred retry of
     * ChangeMarketingEmailStatus.
     */
    private String changeStatus = "0";

    /**
     * Names the call that callbackInterface should repeat. The starting value matches no case in
     * the switch, so a callback fired before any method sets this does nothing.
     */
    private String methodCallback = "GetHighPaySurvey";

    /**
     * Called back by Support_class after a token check and by the host's closeDrawer. Each case
     * repeats its call with the argument stored in a field, and an unmatched name falls through
     * without effect.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback) {
            case "GetUserAvatar":
                GetUserAvatar(encodedImage);
                break;
            case "Get_url_marketing_research":
                Get_url_marketing_research();
                break;
            case "ChangeMarketingEmailStatus":
                ChangeMarketingEmailStatus(changeStatus);
                break;
            case "Close_menu":
                // Puts back the menu icon that the imgMenu click replaced with the close cross.
                imgMenu.setImageResource(R.drawable.menu_icon);
                break;
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Reads preferences again on each resume, so values changed by child fragments (name,
        // email) show when the user navigates back. This runs whatever the token state is.
        GetUserData();

    }

    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the fragment reaches the created state. A cancelled pick or a missing result intent leaves
     * every field unchanged.
     */
    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    Intent data = result.getData();
                    if (data != null) {
                        Uri uri = data.getData();
                        // The copy can return null (no resolver, no stream, I/O error).
                        // getFileToByte then fails inside its catch and returns null, which leads
                        // to the toast below.
                        String path = createCopyAndReturnRealPath(mContext, uri);
                        String image = getFileToByte(path);
                        if (image == null) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            return;
                        }
                        encodedImage = image;
                        // Set before the token check so that, if the upload is deferred, the
                        // callback uploads the stored encodedImage.
                        methodCallback = "GetUserAvatar";
                        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                        if (!isExp) {
                            GetUserAvatar(encodedImage);
                        }

                    }
                }
            });


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflation is guarded, but ButterKnife binds every time so the annotated fields point at
        // the kept view.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.account_info_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        mContext = fragView.getContext();
        // When the token counts as expired, GetUserData is skipped here, but onResume follows
        // onCreateView and loads the data anyway. On a first creation methodCallback still holds
        // its starting value, so a callback from this check triggers nothing.
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            GetUserData();
        }
        // Shows or hides the GDPR and CCPA cards from stored consent flags before the user can tap
        // them.
        CheckConsentStatus();
        imgMyAccount.setVisibility(View.GONE);
        // Swaps in the cross icon and sets Close_menu, so the callback that closeDrawer receives
        // restores the menu icon.
        imgMenu.setOnClickListener(v -> {
            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity) mContext).closeDrawer(callbackInterface);
        });
        linWallet.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Points_history_fragment());
        });
        imgLogo.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).GoToStep3();
        });
        cardAccountIfo.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Edit_name_fragment());
        });
        cardMailAddress.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Edit_email_fragment());
        });
        cardChangePassword.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Account_info_change_password_fragment());
        });
        cardAccountRemoval.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Account_removal_fragment());
        });
        cardPromoCenter.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Promo_codes_fragment());
        });
        cardManageRedeemEmails.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).replaceFragment(new Manage_redeem_emails_fragment());
        });
        // Get_url_marketing_research does its own token check and navigation once the URL arrives.
        cardUpdateMarketProfile.setOnClickListener(v -> {
            Get_url_marketing_research();
        });
        // The switch has already toggled when onClick runs, so isChecked gives the new state,
        // which is sent as "1" or "0". The value is also stored in changeStatus for a deferred
        // retry.
        swCommunication.setOnClickListener(v -> {
            methodCallback = "ChangeMarketingEmailStatus";
            isChangeStatusMail = true;
            if (swCommunication.isChecked()) {
                changeStatus = "1";
                ChangeMarketingEmailStatus("1");
            } else {
                changeStatus = "0";
                ChangeMarketingEmailStatus("0");
            }
        });
        // The host's privacy dialog may throw DialogNotReadyException when it cannot be shown yet;
        // the exception is only printed and the tap has no other effect.
        cardCcpaItem.setOnClickListener(v -> {
            try {
                ((Container_after_login_acivity) mContext).privacyButtonClicked();
            } catch (DialogNotReadyException e) {
                e.printStackTrace();
            }
        });
        cardGdprItem.setOnClickListener(v -> {
            ((Container_after_login_acivity) mContext).ResetInfoGDPR();
        });
        // The return value of checkAndRequestPermissions is not read. The system picker is
        // launched straight after the request, for any content with an image MIME type.
        imgUser.setOnClickListener(v -> {
            checkAndRequestPermissions();
            Intent photoPicker = new Intent();
            photoPicker.setType("image/*");
            photoPicker.setAction(Intent.ACTION_GET_CONTENT);
            someActivityResultLauncher.launch(photoPicker);
        });
        return fragView;
    }

    /**
     * Reads flags from the "Consent_status" preferences. Only the string "1" (compared ignoring
     * case) shows a card, and a missing key defaults to "0", which hides it.
     */
    private void CheckConsentStatus() {
        SharedPreferences prefs = mContext.getSharedPreferences("Consent_status", 0);
        String gdpr = prefs.getString("gdpr_is_apply", "0");
        String ccpa = prefs.getString("ccpa_is_apply", "0");
        if (gdpr.equalsIgnoreCase("1")) {
            cardGdprItem.setVisibility(View.VISIBLE);
        } else {
            cardGdprItem.setVisibility(View.GONE);
        }
        if (ccpa.equalsIgnoreCase("1")) {
            cardCcpaItem.setVisibility(View.VISIBLE);
        } else {
            cardCcpaItem.setVisibility(View.GONE);
        }
    }

    /**
     * Any missing preference yields an empty string, so a fresh install shows blank fields instead
     * of failing.
     */
    private void GetUserData() {
        SharedPreferences prefs = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        String userName = prefs.getString("userName", "");
        String profileImage = prefs.getString("profileImage", "");
        String email = prefs.getString("email", "");
        // amount is written by the earn page and the promo-code pages from the wallet they load.
        String amount = prefs.getString("amount", "");
        LoadAvatar(profileImage);
        tvUserName.setText(userName);
        tvEmail.setText(email);
        tvAmount.setText(amount);
        String dateTime = prefs.getString("createdAt", "");
        // A stored value in this pattern is shown below as the full English month name and
        // four-digit year. An empty or malformed value fails to parse, date stays null, and
        // tvCreated keeps whatever text it already had.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            SimpleDateFormat outputFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
            String createdAt = outputFormat.format(date);
            tvCreated.setText(createdAt);
        }
        String isMarketingEmailEnabled = prefs.getString("isMarketingEmailEnabled", "");
        // Only "true" in any letter case checks the switch. setChecked does not fire the switch's
        // OnClickListener, so loading the saved state sends no request.
        if (isMarketingEmailEnabled.equalsIgnoreCase("true")) {
            swCommunication.setChecked(true);
        } else {
            swCommunication.setChecked(false);
        }
    }

    private void LoadAvatar(String profileImage) {
        String tempProfileImage = "";
        if (!profileImage.contains("http")) {
            tempProfileImage = "http://" + profileImage;

        } else {
            tempProfileImage = profileImage;
        }
        // Both caches are skipped, so each load fetches the image fresh and a replaced avatar
        // shows even if its URL did not change.
        Glide.with(mContext)
                .asBitmap()
                .load(tempProfileImage)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .into(imgUser);

    }

    /**
     * Copies the returned user object into the "loot_up" preferences that GetUserData reads. Every
     * getString runs before the editor is created, so a missing key throws JSONException and
     * nothing at all is written. The wallet amount is not part of this response and stays as it
     * was.
     */
    private void ChangedUserDataSave(JSONObject response) {
        try {
            JSONObject jsonData = response.getJSONObject("data");
            JSONObject jsonUserObject = jsonData.getJSONObject("user");
            String userName = jsonUserObject.getString("username");
            String profileImage = jsonUserObject.getString("profileImage");
            String email = jsonUserObject.getString("email");
            String createdAt = jsonUserObject.getString("createdAt");
            String isMarketingEmailEnabled = jsonUserObject.getString("isMarketingEmailEnabled");
            String isBanned = jsonUserObject.getString("isBanned");
            String isDeleted = jsonUserObject.getString("isDeleted");
            SharedPreferences pref = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("email", email);
            editor.putString("profileImage", profileImage);
            editor.putString("createdAt", createdAt);
            editor.putString("isMarketingEmailEnabled", isMarketingEmailEnabled);
            editor.putString("isBanned", isBanned);
            editor.putString("isDeleted", isDeleted);
            // apply() writes to disk in the background; the in-memory preferences already hold the
            // new values for the next GetUserData.
            editor.putString("userName", userName).apply();

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Uploads the picked image and, on success, shows and stores the avatar URL the server
     * returns. It does no token check itself; the launcher and the callback check first. Every
     * path through the listener hides the loader that is shown here.
     */
    private void GetUserAvatar(String encodedImage) {
        ((Container_after_login_acivity) mContext).ShowLoader();
        String secret_key = Support_class.GetKey(mContext);
        // Base64.DEFAULT breaks its output into lines, so the newlines are removed before the text
        // is put in front of the data-URI header sent as the photo.
        String str_profile_img = "data:image/jpeg;base64," + encodedImage.replace("\n", "");
        String device_id = Support_class.DeviceId(mContext);
        AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.upload_avatar))
                .addHeaders("Authorization", "Bearer " + secret_key)
                .addHeaders("appVersion", "11.1")
                .addBodyParameter("photo", str_profile_img)
                .addBodyParameter("device_id", device_id)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            JSONObject jsonOuter = response.getJSONObject("details");
                            String statusValue = jsonOuter.getString("status");
                            // The avatar is loaded from the response, not from preferences,
                            // because ChangedUserDataSave writes them asynchronously right after.
                            if (statusValue.equalsIgnoreCase("ok")) {
                                JSONObject jsonData = response.getJSONObject("data");
                                JSONObject jsonUserObject = jsonData.getJSONObject("user");
                                String profileImage = jsonUserObject.getString("profileImage");
                                LoadAvatar(profileImage);

                                ChangedUserDataSave(response);
                                ((Container_after_login_acivity) mContext).HideLoader();
                            } else {
                                ((Container_after_login_acivity) mContext).HideLoader();
                                // A non-ok reply is expected to carry a message; if it has none,
                                // the JSONException is caught below, where the loader is hidden
                                // again.
                                String message = jsonOuter.getString("message");
                                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            ((Container_after_login_acivity) mContext).HideLoader();
                            e.printStackTrace();
                            Log.i("LOG", String.valueOf(e));
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        ((Container_after_login_acivity) mContext).HideLoader();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        Log.i("GetUserAvatar", String.valueOf(error));
                    }

                });

    }

    /**
     * Runs its own token check, so the switch listener can call it directly. When the check
     * reports expiry, nothing is sent here and the callback resends the stored changeStatus. No
     * loader is shown for this request.
     */
    private void ChangeMarketingEmailStatus(String changeStatus) {
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            String secret_key = Support_class.GetKey(mContext);
            String device_id = Support_class.DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url) + mContext.getString(R.string.change_marketing_email_status))
                    .addHeaders("Authorization", "Bearer " + secret_key)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("isMarketingEmailEnabled", changeStatus)
                    .addBodyParameter("device_id", device_id)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonOuter = response.getJSONObject("details");
                                String statusValue = jsonOuter.getString("status");
                                if (statusValue.equalsIgnoreCase("ok")) {
                                    // Saving the returned user stores the server's
                                    // isMarketingEmailEnabled, so the next GetUserData sets the
                                    // switch to the server's value.
                                    ChangedUserDataSave(response);

                                } else {
                                    String message = jsonOuter.getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.i("LOG", String.valueOf(e));
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("GetUserAvatar", String.valueOf(error));
                        }

                    });
        }
    }

    /**
     * Sets methodCallback itself, because it is reached both from the card click and from the
     * callback.
     */
    public void Get_url_marketing_research() {
        methodCallback = "Get_url_marketing_research";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if (!isExp) {
            String secret_key = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url) + mContext.getString(R.string.marketing_research_profile))
                    .addHeaders("Authorization", "Bearer " + secret_key)
                    .addHeaders("appVersion", "11.1")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonOuter = response.getJSONObject("details");
                                String statusValue = jsonOuter.getString("status");
                                if (statusValue.equalsIgnoreCase("ok")) {
                                    JSONObject jsonData = response.getJSONObject("data");
                                    // The URL is passed to Marketing_reserch_fragment under the
                                    // "market_url" argument key.
                                    String url = jsonData.getString("url");
                                    Bundle bundle = new Bundle();
                                    Marketing_reserch_fragment marketing_reserch_fragment = new Marketing_reserch_fragment();
                                    bundle.putString("market_url", url);
                                    marketing_reserch_fragment.setArguments(bundle);
                                    ((Container_after_login_acivity) mContext).replaceFragment(marketing_reserch_fragment);
                                } else {
                                    String message = jsonOuter.getString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
                                    // When the server's message reports an expired token, the
                                    // token check runs again. methodCallback still names this
                                    // method, so the callback can repeat the fetch.
                                    if (message.contains("Token has expired")) {
                                        Support_class.isTokenExpired(mContext, callbackInterface);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Log.i("LOG", String.valueOf(e));
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(error));
                        }

                    });
        }
    }


    /**
     * Copies the picked content into one fixed file in the app's data directory, overwriting the
     * previous pick, and returns that file's path. It returns null when there is no resolver, when
     * openInputStream returns null, or on any IOException. Try-with-resources closes both streams
     * on every path.
     */
    public static String createCopyAndReturnRealPath(
            @NonNull Context context, @NonNull Uri uri) {
        final ContentResolver contentResolver = context.getContentResolver();
        if (contentResolver == null)
            return null;

        // Create file path inside app's data dir
        String filePath = context.getApplicationInfo().dataDir + File.separator
                + "temp_file";
        File file = new File(filePath);
        try (InputStream inputStream = contentResolver.openInputStream(uri)) {
            if (inputStream == null)
                return null;
            try (OutputStream outputStream = new FileOutputStream(file)) {
                byte[] buf = new byte[1024];
                int len;
                // read returns -1 at the end of the stream. With a non-empty buffer it does not
                // return 0, so the loop ends only at the end of the stream.
                while ((len = inputStream.read(buf)) > 0)
                    outputStream.write(buf, 0, len);
            }
        } catch (IOException ignore) {
            return null;
        }
        return file.getAbsolutePath();
    }


    /**
     * Decodes the file and compresses it again as JPEG at quality 100, so every picked format is
     * sent as JPEG data, then returns it as Base64 text. Any exception is caught and gives null,
     * including the NullPointerException from compress when the file is not a decodable image or
     * the path is null.
     */
    public static String getFileToByte(String filePath) {
        Bitmap bmp;
        String encodedfile = null;
        try {
            bmp = BitmapFactory.decodeFile(filePath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byteArray = baos.toByteArray();

            encodedfile = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodedfile;
    }

    /**
     * Collects the internet, write-storage and read-storage permissions that are not granted and
     * asks for them in one request. It returns false when a request was made and true when all
     * three were already granted.
     */
    private boolean checkAndRequestPermissions() {
        int internetPermission = ContextCompat.checkSelfPermission(mContext, INTERNET);
        int storagePermission = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int readStorage = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        int record_audio = ContextCompat.checkSelfPermission(mContext, RECORD_AUDIO);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (internetPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(INTERNET);
        }
        if (storagePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(WRITE_EXTERNAL_STORAGE);
        }
        if (readStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(READ_EXTERNAL_STORAGE);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            try {
                // getActivity() can be null when the fragment is detached. The resulting exception
                // is caught, and the user sees the generic error toast instead.
                ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            } catch (Exception e) {
                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        return true;
    }

}
