/*
 * Lets a signed-in user turn wallet points into a gift card, a PayPal payout or a crypto payout,
 * each on its own tab of one scrolling screen. onCreateView builds the GalleRex selfie flow, wires
 * the views and calls Get_gift_card, which fills in the wallet, the gift card grid, the saved
 * redeem emails, the SDK credentials and the selfie flag; the crypto tab loads its rates through
 * Get_data_exchange. The string methodCallback is shared state: it marks the current tab or
 * action, tells Redeeming which POST to send, and tells callbackInterface what to rerun after a
 * token refresh. A confirm click checks the input and disables its button, then either runs the
 * selfie flow, whose success stores the live photo id and calls Redeeming, or calls Redeeming at
 * once; the response handlers re-enable the button and hide the loader. A pending gift card choice
 * is read from the "loot_up" preferences in onResume, and those keys are blanked on every pause,
 * stop and destroy callback.
 */
package com.landavex.Withdraw_points;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.ClientAuth;
import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.common.data.Stage;
import com.gallerex.sdk.presentation.theme.LookAndFeel;
import com.gallerex.sdk.presentation.theme.UIInterfaceStyle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landavex.Account_info.Manage_redeem_emails.Manage_redeem_emails_fragment;
import com.landavex.Container_after_login_acivity;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.R;
import com.landavex.Support.CallbackInterface;
import com.landavex.Support.CustomTypefaceSpan;
import com.landavex.Support.ItemOffsetDecoration;
import com.landavex.Support_class;
import com.landavex.Verify_your_account.Adapter_spinner_country_codes;
import com.landavex.Verify_your_account.Models.DropDownItem;
import com.landavex.Withdraw_points.Models_gift_card.Btc;
import com.landavex.Withdraw_points.Models_gift_card.Data;
import com.landavex.Withdraw_points.Models_gift_card.GiftCard;
import com.landavex.Withdraw_points.Models_gift_card.PayPal;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Withdraw_points_fragment extends Fragment {

    @BindView(R.id.edt_exchange_paypal)EditText edtExchangePaypal;
    @BindView(R.id.btn_confirm_paypal) Button btnConfirmPaypal;
    @BindView(R.id.tv_balance)TextView tvBalance;
    @BindView(R.id.nested_scroll_view) NestedScrollView nestedScrollView;
    @BindView(R.id.tv_withdraw_points) TextView tvWithdrawPoints;
    @BindView(R.id.tv_payment_amount)TextView tvPaymentAmount;
    @BindView(R.id.rec_list_gift_card) RecyclerView recListGiftCard;
    @BindView(R.id.drop_down_crypto_values) Spinner dropDownCryptoValue;
    @BindView(R.id.lin_more_gift_card) LinearLayout linMoreGiftCard;
    /**
     * Replaced with a new adapter each time Get_gift_card returns a non-empty list; it stays null
     * while no cards have been loaded.
     */
    private Adapter_list_gift_card adapterListGiftCard;
    protected Context mContext;
    private View fragView;
    @BindView(R.id.lin_wallet) LinearLayout linWallet;
    @BindView(R.id.lin_describe_crypto) LinearLayout linDescribeCrypto;
    @BindView(R.id.img_menu) ImageView imgMenu;
    @BindView(R.id.button5) Button btn5;
    @BindView(R.id.img_my_account) ImageView imgMyAccount;
    @BindView(R.id.tv_zendesk_link) TextView tvZendeskLink;
    @BindView(R.id.card_account_info) CardView accountInfo;
    @BindView(R.id.ic_logo_landavex) ImageView imgLogo;
    @BindView(R.id.tv_view_history) TextView tvViewHistory;
    @BindView(R.id.tv_privacy) TextView tvPrivacy;
    @BindView(R.id.tv_terms) TextView tvTerms;
    @BindView(R.id.tv_reserved) TextView tvReserved;
    @BindView(R.id.fr_chooser_email_btc) FrameLayout frChooserEmailBTC;
    @BindView(R.id.drop_down_btc) Spinner dropDownBTC;
    @BindView(R.id.tv_gift_card) TextView tvGiftCard;
    @BindView(R.id.tv_paypal) TextView tvPayPal;
    @BindView(R.id.tv_btc) TextView tvBtc;
    @BindView(R.id.card_btc) CardView cardBtc;
    @BindView(R.id.edt_coinbase_mail) EditText edtCoinbaseMail;
    @BindView(R.id.edt_mail_paypal) EditText edtMailPaypal;
    @BindView(R.id.card_paypal) CardView cardPayPal;
    @BindView(R.id.tv_no_card) TextView tvNoCard;
    @BindView(R.id.tv_mail_gift_card) TextView tvMailGiftCard;
    @BindView(R.id.btn_manage_emails_btc) Button btnManageReemEmailsBTC;
    @BindView(R.id.btn_manage_emails_pay_pal) Button btnManageReemEmailsPayPal;
    @BindView(R.id.card_gift_card) CardView cardGiftCard;
    @BindView(R.id.drop_down_paypal) Spinner dropDownPayPal;
    @BindView(R.id.fr_chooser_email_paypal) FrameLayout frChooserEmailPayPal;
    @BindView(R.id.tv_percent) TextView tvPercent;
    @BindView(R.id.btn_confirm_gift_card) Button btnConfirmGiftCard;
    @BindView(R.id.btn_confirm_btc) Button btnConfirmBTC;
    @BindView(R.id.edt_points_exchange_btc) EditText edtExchangeBTC;
    @BindView(R.id.edt_btc) TextView edtBTC;
    @BindView(R.id.fr_select_gift_card) FrameLayout frSelectGiftCard;
    @BindView(R.id.tv_selected_gift_card) TextView tvSelectedGiftCard;
    @BindView(R.id.tv_usd) TextView tvUsd;
    @BindView(R.id.tv_wallet_value)TextView tvWallet;
    /**
     * fragment is set to this in onCreateView, and the camera helpers start their capture
     * activities through it so that the result comes back to this fragment. CAMERA_PIC_REQUEST is
     * the request code used only by OpenCamera.
     */
    private Fragment fragment;private static final int CAMERA_PIC_REQUEST = 1337;
    @BindView(R.id.tv_exchange) TextView tvExchange;
    @BindView(R.id.tv_describe_crypto_link) TextView tvDescCryptoLink;
    @BindView(R.id.tv_describe_crypto_text_head) TextView tvDescCryptoTextHead;
    @BindView(R.id.tv_describe) TextView tvDescribe;
    @BindView(R.id.tv_zendesk_link_pay_pal) TextView tvZendeskLinkPayPal;
    @BindView(R.id.tv_zendesk_link_gift_card) TextView tvZendeskLinkGiftCard;
    /**
     * Built by GalleRexVerification during every onCreateView and only started later by
     * GalleRexVerificationStart, so a confirm click that needs a selfie depends on onCreateView
     * having run first.
     */
    private GalleRexSdk.Builder gallerexFlow;

    private Bitmap bitmap;
    /**
     * Replaced by the list that Gson parses in Get_gift_card; ShowGiftCard reads only its size to
     * decide whether the no-card message is shown.
     */
    List<GiftCard> listGiftCard = new ArrayList<>();
    private String btcCourse = "";
    /**
     * Starts as "Redeem_paypal", so on the very first onCreateView the closing tab check opens the
     * PayPal tab. The Show methods, the confirm buttons and the menu click overwrite it, and both
     * callbackInterface and Redeeming switch on its current value.
     */
    private String methodCallback = "Redeem_paypal";
    /**
     * Holds the latest answer from Support_class.isTokenExpired; whenever it is true the request
     * is not sent directly and is left to the callback handed to that check.
     */
    private boolean isExp = true;
    /**
     * utid, amount, brandName, stepValue and amountGiftCard describe a pending gift card choice
     * that onResume reads from preferences. Apply_gift_card posts utid and amountGiftCard, while
     * amount and brandName are only put on labels.
     */
    private String utid = "";
    private String amount = "";
    private String brandName = "";
    private String stepValue = "";
    /**
     * The redeem address sent as "address" by Redeem_BTC and Redeem_paypal. Each is set from its
     * spinner, from the first confirmed email in EmailsForSpinner, or from the typed email when
     * the confirm click finds the plain text field visible.
     */
    private String selectedValueDropDownBTC = "";
    private String selectedValueDropDownPayPal = "";
    private  List<Btc> listBtcEmails = new ArrayList<>();
    private  List<PayPal> listPayPalEmails = new ArrayList<>();
    /**
     * The three DropDownItem lists are owned by the spinner adapters built in onCreateView. They
     * are only cleared and refilled in place, never reassigned, which is what lets
     * notifyDataSetChanged show new contents.
     */
    private List<DropDownItem> listRedeemBTC = new ArrayList<>();
    private List<DropDownItem> listRedeemNamePayPal = new ArrayList<>();
    private List<DropDownItem> listRedeemBTCvalue = new ArrayList<>();
    private Adapter_spinner_country_codes adapterSpinnerBTC;
    private Adapter_spinner_country_codes adapterSpinnerBTCvalue;
    private Adapter_spinner_country_codes adapterSpinnerPayPal;
    /**
     * Written by the three Show methods and read in onCreateView, so that a reused view tree opens
     * with the crypto card shown or hidden as it was last left.
     */
    private  boolean isBTCVisible = false;
    private String amountGiftCard = "";
    /**
     * Index of the crypto currency last picked in the spinner, kept so the points TextWatcher can
     * recompute the payout with the current rate.
     */
    private int globalPositionListCryptoValue = 0;
    /**
     * Starts at 1, so until Get_gift_card has stored the server flag every confirm click goes
     * through the selfie flow; any other value sends the redeem request straight through
     * Redeeming.
     */
    private int isNeedFaceVerification = 1;

    /**
     * Handed both to Support_class.isTokenExpired and to the activity's closeDrawer. When called
     * back, it reruns whatever methodCallback names at that moment, so methodCallback has to be
     * set before either call; "Close_menu" only puts the menu icon back.
     */
    CallbackInterface callbackInterface = () -> {
        switch (methodCallback){
            case "Redeem_BTC":
                Redeem_BTC();
                break;
            case "Close_menu":
                imgMenu.setImageResource(R.drawable.menu_icon);
                break;
            case "Redeem_paypal":
                Redeem_paypal();
                break;
            case "Apply_gift_card":
                Apply_gift_card();
                break;
            case "Get_gift_card":
                Get_gift_card();
                break;
            case "Get_data_exchange":
                Get_data_exchange();
                break;
            default:

        }

    };
    /**
     * mCurrentPhotoPath and photoURI are filled in by createImageFile and
     * dispatchTakePictureIntent for the camera output file.
     */
    private String imgString = "";
    private static final int REQUEST_IMAGE_CAPTURE = 1005;
    private String mCurrentPhotoPath = "";
    private Uri photoThumbnailURI;
    private Uri photoURI;
    private static final int REQUEST_TAKE_PHOTO = 1006;
    /**
     * The user token and client id come only from the data block of a successful Get_gift_card
     * response. The photo id comes from the selfie result and is sent as live_photo_id by all
     * three redeem POSTs; when no selfie has been taken, those POSTs send the empty string.
     */
    private String comlycubeSdkUserToken = "";
    private String comlycubeSdkUserId = "";
    private String comlycubeSdkPhotoId = "";

    /**
     * Restores a pending gift card choice and scrolls the screen to the account card. The clear
     * done in onPause, onStop and the destroy callbacks means a value in preferences can only be
     * picked up if it was written after the last of those callbacks ran.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Preferences are read only when nothing is held in memory yet and the gift card action is
        // current, so a choice that is already in the fields is never overwritten.
        if(utid.equalsIgnoreCase("") && methodCallback.equalsIgnoreCase("Apply_gift_card")){
            SharedPreferences preferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
            utid = preferences.getString("utid", "");
            amount = preferences.getString("amount", "");
            brandName = preferences.getString("brandName", "");
            stepValue = preferences.getString("stepValue", "");
            amountGiftCard = preferences.getString("amountGiftCard", "");
            methodCallback = "Apply_gift_card";

        }

        // A non-empty brandName counts as a pending choice: the tab for the current action is
        // shown again, then the brand and the amount go onto their labels before the scroll.
        if(!brandName.equalsIgnoreCase("")){
            if(methodCallback.equalsIgnoreCase("Apply_gift_card")){
                ShowGiftCard();
            }else if(methodCallback.equalsIgnoreCase("Redeem_paypal")){
                ShowPayPal();
            }else if(methodCallback.equalsIgnoreCase("Get_data_exchange")){
                ShowBitcoin();
            }
            DecimalFormat format = new DecimalFormat("#.##");
            tvSelectedGiftCard.setText(brandName);
            tvWithdrawPoints.setText(amount);
            // accountInfo.getTop() is measured from its own parent, so the grandparent's top is
            // added to it to get an offset inside the scroll content. For example, a grandparent
            // top of 800 and a card top of 40 scroll to y = 840.
            View element = (View) accountInfo.getParent().getParent();
            int deltaY = element.getTop() + accountInfo.getTop();
            nestedScrollView.smoothScrollTo(0, deltaY);
        }
        Log.i("utid_return_resume", utid);
    }

    @Override
    public void onStop() {
        // onPause, onStop, onDestroyView and onDestroy all call this, so the clear usually runs
        // several times in one teardown; it writes the same empty values each time, so the repeats
        // change nothing.
        ClearSharedPreferenceValue();
        super.onStop();
    }

    @Override
    public void onPause() {
        ClearSharedPreferenceValue();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        ClearSharedPreferenceValue();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ClearSharedPreferenceValue();
        super.onDestroy();
    }

    /**
     * Called from every branch of the selfie result callback, whatever the outcome, so none of the
     * three confirm buttons stays disabled once the flow ends.
     */
    private void UnlockRedeemButtons(){
        btnConfirmPaypal.setEnabled(true);
        btnConfirmBTC.setEnabled(true);
        btnConfirmGiftCard.setEnabled(true);
    }

    /**
     * Builds the selfie flow but does not start it: a welcome stage, the selfie photo stage and a
     * completion stage, shown in a dark theme. The result callback set up here is where every
     * selfie outcome is handled.
     */
    private void GalleRexVerification() {

        Stage.DefaultStage.Welcome welcomeStage =
                new Stage.DefaultStage.Welcome("Selfie Verification Required", "If you have any questions or need help with your selfie please close this window and click the help link on the Redeem page.");
        Stage.DefaultStage.Complete completeStage =
                new Stage.DefaultStage.Complete("Thank you!", "Your KYC submission has been completed");

        LookAndFeel lookAndFeel = new LookAndFeel();
        lookAndFeel.setBodyTextColor(-1L);
        lookAndFeel.setBorderRadius(5);
        lookAndFeel.setPrimaryButtonBgColor((long) Color.parseColor("#2763E7"));
        lookAndFeel.setPrimaryButtonBorderColor(-1L);
        lookAndFeel.setInfoPanelBgColor((long) Color.parseColor("#4BB227"));
        lookAndFeel.setInfoPanelIconColor((long) Color.parseColor("#4BB227"));
        lookAndFeel.setUiInterfaceStyle(UIInterfaceStyle.DARK);
        lookAndFeel.setSubheadingTextColor((long) Color.parseColor("#4BB227"));


        // On success the callback stores the live photo id and calls Redeeming, which reads
        // methodCallback to choose the POST; error, cancel and any other result only log, with a
        // toast for errors, and unlock the buttons.
        gallerexFlow = new GalleRexSdk.Builder(this, r -> {
            if (r instanceof Result.Success) {
                // The live photo id is read from the string form of the first stage result
                Object[] stages = ((Result.Success) r).getStages().toArray();
                Object str = stages[0];
               String st = str.toString();
                // The id is the text after the first "=" with every ")" removed. For a string form
                // such as "Photo(id=abc)" the split gives "Photo(id" and "abc)", and the result is
                // "abc"; anything after a second "=" is dropped.
                comlycubeSdkPhotoId = st.split("=")[1].replace(")","");
                Redeeming();
                Log.i("CC-RESULT-ERROR", String.valueOf(comlycubeSdkPhotoId));
                UnlockRedeemButtons();

            } else if (r instanceof Result.Error) {
                String errorString = String.valueOf(((Result.Error) r).getMessage());

                Toast.makeText(mContext, errorString, Toast.LENGTH_LONG).show();
                Log.i("CC-RESULT-ERROR", "Result.Error");
                UnlockRedeemButtons();

            } else if (r instanceof Result.Canceled) {
                Log.i("CC-RESULT-ERROR", "Result.Cancel");
                UnlockRedeemButtons();

            } else {
                Log.i("CC-RESULT-ERROR", "----------------");
                UnlockRedeemButtons();
            }
            // The callback type expects a return value, so null is returned after each branch has
            // run.
            return null;
        });
        gallerexFlow.withLookAndFeel(lookAndFeel);


        gallerexFlow.withStages(welcomeStage,
                new Stage.CustomStage.SelfiePhoto(),
                completeStage);
    }

    /**
     * Needs gallerexFlow from onCreateView and the token and client id delivered by
     * Get_gift_card.
     */
    private void GalleRexVerificationStart() {

        // Both values stay empty strings until Get_gift_card succeeds, so starting the flow
        // earlier passes empty credentials to ClientAuth.
        gallerexFlow.start(new ClientAuth(comlycubeSdkUserToken, comlycubeSdkUserId));
    }

    /**
     * Shows a full-screen dialog that cannot be cancelled. OK launches the camera capture and then
     * dismisses the dialog; the close icon re-enables all three confirm buttons before dismissing.
     */
    public void GetSelfieDialog(){

        final Dialog dialog = new Dialog(mContext,R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.selfie_dialog_layout);

        ImageView imgClose = dialog.findViewById(R.id.img_close);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvZendeskLink = dialog.findViewById(R.id.tv_zendesk_link);
        Button btnOk = dialog.findViewById(R.id.btn_ok);
        tvZendeskLink.setPaintFlags(tvZendeskLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        tvZendeskLink.setOnClickListener(v->{
            String url = "https://help.example/hc/en-us/articles/22659027271060-Selfie-Verification-Tips";
            Support_class.OpenBrowser(url, mContext);
        });


        btnOk.setOnClickListener(v->{

            dispatchTakePictureIntent();
            dialog.dismiss();

        });

        imgClose.setOnClickListener(v->{
            btnConfirmPaypal.setEnabled(true);
            btnConfirmBTC.setEnabled(true);
            btnConfirmGiftCard.setEnabled(true);
            dialog.dismiss();
        });
        dialog.show();

    }

    public ExifInterface getExifInterface(Context context, Uri uri) {
        try {
            String uriPath = uri.toString();
            if (uriPath.startsWith("file://")) {
                return new ExifInterface(uriPath);
            } else if (Build.VERSION.SDK_INT >= 24 && uriPath.startsWith("content://")) {
                try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
                    return new ExifInterface(inputStream);
                }
            }
        } catch (IOException e) {
            Log.i("base64_image",e.getMessage());
            e.printStackTrace();
            return null;
        }
        return null;
    }

    /**
     * Rotates by angle degrees around the origin into a new filtered bitmap; Bitmap.createBitmap
     * shifts the result so that it stays in frame, so a 90 degree turn of 400x300 gives 300x400.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);

    }

    /**
     * Scales the image to fit inside maxWidth by maxHeight while keeping its aspect ratio, and
     * smaller images are scaled up as well. For 4000x3000 into 1000x1000 the ratios are 1.333 and
     * 1.0, so the height becomes 1000/1.333 = 750, giving 1000x750; a non-positive bound returns
     * the image unchanged.
     */
    private static Bitmap resize(Bitmap image, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            int width = image.getWidth();
            int height = image.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            if (ratioMax > ratioBitmap) {
                finalWidth = (int) ((float)maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float)maxWidth / ratioBitmap);
            }
            image = Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true);
            return image;
        } else {
            return image;
        }
    }

    /**
     * Sends the POST named by methodCallback after a token check; any other value of
     * methodCallback does nothing. With a valid token the loader is shown and the request goes out
     * at once. With an expired token, callbackInterface calls the same Redeem method after the
     * refresh, and on that path the loader is not shown here.
     */
    private void Redeeming(){
        switch (methodCallback){
            case "Redeem_BTC":
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp) {
                    ((Container_after_login_acivity) mContext).ShowLoader();
                    Redeem_BTC();
                }
                break;
            case "Redeem_paypal":
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp) {
                    ((Container_after_login_acivity) mContext).ShowLoader();
                    Redeem_paypal();
                }
                break;
            case "Apply_gift_card":
                isExp = Support_class.isTokenExpired(mContext, callbackInterface);
                if (!isExp) {
                    ((Container_after_login_acivity) mContext).ShowLoader();
                    Apply_gift_card();
                }
                break;
            default:
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 100; Base64.NO_WRAP keeps the result on a single line
     * with no line breaks.
     */
    public String toBase64(Bitmap candidate) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        candidate.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Asks for the camera permission with request code 50 and builds a capture intent that
     * requests the front camera. The photo goes to a temporary file shared through FileProvider,
     * and the result returns to this fragment under REQUEST_TAKE_PHOTO.
     */
    private void dispatchTakePictureIntent() {

        int permissionCheck = ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.CAMERA);

        // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs while the camera permission
        // is still missing.
        if(permissionCheck != 0){
            ActivityCompat.requestPermissions(
                    getActivity(), new String[]{Manifest.permission.CAMERA},50);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Camera apps read different extra keys for the facing choice, so several are set
                // together; an app that reads none of them uses its own default camera.
                takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
                takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
                takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
                takePictureIntent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true);
            // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE.
            if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {

                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (Exception ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    // The authority string has to match the FileProvider declared for the app,
                    // otherwise getUriForFile throws IllegalArgumentException.
                    photoURI = FileProvider.getUriForFile(mContext,
                            "com.landavex.provider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                }
            }
        }else{
            ActivityCompat.requestPermissions(
                    getActivity(), new String[]{Manifest.permission.CAMERA},50);
            Log.i("permissions_rewuired","false");
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
            takePictureIntent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
            takePictureIntent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
            takePictureIntent.putExtra("com.google.assistant.extra.USE_FRONT_CAMERA", true);
            if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (Exception ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(mContext,
                            "com.landavex.provider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                }
            }else{
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (Exception ex) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(mContext,
                            "com.landavex.provider",
                            photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    fragment.startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
                }
            }
        }


    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named from a second-level
     * timestamp. createTempFile adds random characters to the prefix, so two calls in the same
     * second still get different files. An IOException is rethrown unchecked, and the callers'
     * catch then leaves photoFile null.
     */
    private File createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        // Records the absolute path of the new file before it is returned, so the capture output
        // can later be found by path as well as by photoURI.
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * All of its work sits in the not-granted branch: it requests the permission and starts a
     * capture intent with no output URI under CAMERA_PIC_REQUEST.
     */
    private void OpenCamera() {
        int permissionCheck = ContextCompat.checkSelfPermission(
                getActivity(), Manifest.permission.CAMERA);

        if(permissionCheck != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(
                    getActivity(), new String[]{Manifest.permission.CAMERA},50);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra("android.intent.extras.CAMERA_FACING", android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT);
            fragment.startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
        }
    }

    private final static int CAMERA_PERMISSION_REQUEST_CODE = 1234;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0
                    && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated only the first time, so when this fragment comes back from the back
        // stack the same view tree, with its old text and visibility, is bound again and reused.
        if (fragView == null) {
            fragView = inflater.inflate(R.layout.withdraw_points_fragment, container, false);
        }
        ButterKnife.bind(this, fragView);
        // The view's context is the hosting activity, and every cast to
        // Container_after_login_acivity in this class relies on the host being that activity.
        mContext = fragView.getContext();
        fragment = this;
        // This must run before any confirm click, since GalleRexVerificationStart uses the flow
        // built here.
        GalleRexVerification();

        tvViewHistory.setPaintFlags(tvViewHistory.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG
        );
        // Setting "Close_menu" before closeDrawer lets the drawer's callback put the menu icon
        // back. It also replaces the tab action, so a later token-refresh replay or the tab check
        // in onCreateView no longer matches a tab.
        imgMenu.setOnClickListener(v->{
            methodCallback = "Close_menu";
            imgMenu.setImageResource(R.drawable.ic_close_cross);
            ((Container_after_login_acivity)mContext).closeDrawer(callbackInterface);
        });

        btn5.setOnClickListener(v->{
        });

        imgMyAccount.setOnClickListener(v->{
            Menu_profile_fragment menuProfileFragment = new Menu_profile_fragment();
            ((Container_after_login_acivity)mContext).replaceFragment(menuProfileFragment);
        });

        linWallet.setOnClickListener(v->{
            Points_history_fragment points_history_fragment = new Points_history_fragment();
            ((Container_after_login_acivity)mContext).replaceFragment(points_history_fragment);
        });

        btnManageReemEmailsBTC.setOnClickListener(v->{
            Manage_redeem_emails_fragment manage_redeem_emails_fragment = new Manage_redeem_emails_fragment();
            ((Container_after_login_acivity)mContext).replaceFragment(manage_redeem_emails_fragment);
        });

        btnManageReemEmailsPayPal.setOnClickListener(v->{
            Manage_redeem_emails_fragment manage_redeem_emails_fragment = new Manage_redeem_emails_fragment();
            ((Container_after_login_acivity)mContext).replaceFragment(manage_redeem_emails_fragment);
        });

        imgLogo.setOnClickListener(v->{
            ((Container_after_login_acivity)mContext).GoToStep3();
        });

        tvPrivacy.setOnClickListener(v->
                startActivity(new Intent(mContext,Privacy_activity.class)));
        tvTerms.setOnClickListener(v->
                startActivity(new Intent(mContext, Terms.class)));
        // The year is read from the device calendar each time the view is created.
        tvReserved.setText("© Example Rewards, "+String.valueOf(Calendar.getInstance().get(Calendar.YEAR))+". All Rights Reserved.");

        tvViewHistory.setOnClickListener(v->{
            Points_history_fragment points_history_fragment = new Points_history_fragment();
            ((Container_after_login_acivity)mContext).replaceFragment(points_history_fragment);
        });


        tvZendeskLink.setOnClickListener(v->{
            String url = "https://help.example/hc/en-us/articles/22659027271060-Selfie-Verification-Tips";
            Support_class.OpenBrowser(url,mContext);
        });
        tvZendeskLinkPayPal.setOnClickListener(v->{
            String url = "https://help.example/hc/en-us/articles/22659027271060-Selfie-Verification-Tips";
            Support_class.OpenBrowser(url,mContext);
        });
        tvZendeskLinkGiftCard.setOnClickListener(v->{
            String url = "https://help.example/hc/en-us/articles/22659027271060-Selfie-Verification-Tips";
            Support_class.OpenBrowser(url,mContext);
        });

        // Shows the signed-in email saved under the "email" key as the address for gift card
        // delivery; ClearSharedPreferenceValue never blanks this key.
        SharedPreferences preferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        String email = preferences.getString("email", "");

        tvMailGiftCard.setText(email);

        // Restores the crypto card from isBTCVisible, because a reused view tree and the tab check
        // below may show or hide it differently.
        if(isBTCVisible){
            cardBtc.setVisibility(View.VISIBLE);
        }else {
            cardBtc.setVisibility(View.GONE);
        }


        tvBtc.setOnClickListener(v->{
            ShowBitcoin();
        });

        tvGiftCard.setOnClickListener(v->{
            ShowGiftCard();
        });

        tvPayPal.setOnClickListener(v->{
            ShowPayPal();
        });

        linMoreGiftCard.setOnClickListener(v->{
            Gift_card_all_fragment gift_card_all_fragment = new Gift_card_all_fragment();
            ((Container_after_login_acivity)mContext).replaceFragment(gift_card_all_fragment);
        });

        // A two-column grid with nested scrolling turned off lets the outer NestedScrollView do
        // all the scrolling. The decoration is added only when none exists, since a reused
        // RecyclerView keeps earlier decorations and a second one would double the offsets.
        GridLayoutManager layoutManagerGiftCard = new GridLayoutManager(mContext, 2);
        recListGiftCard.setLayoutManager(layoutManagerGiftCard);
        recListGiftCard.setNestedScrollingEnabled(false);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        if(recListGiftCard.getItemDecorationCount() == 0){
            recListGiftCard.addItemDecoration(itemOffsetDecoration);
        }

        // drop_down spinner
        adapterSpinnerBTC = new Adapter_spinner_country_codes(mContext,
                listRedeemBTC);
        dropDownBTC.setAdapter(adapterSpinnerBTC);
        adapterSpinnerBTCvalue = new Adapter_spinner_country_codes(mContext,
                listRedeemBTCvalue);
        dropDownCryptoValue.setAdapter(adapterSpinnerBTCvalue);
        adapterSpinnerPayPal = new Adapter_spinner_country_codes(mContext,
                listRedeemNamePayPal);
        dropDownPayPal.setAdapter(adapterSpinnerPayPal);
        dropDownBTC.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
                        // Position maps straight into the backing list, so the list must not be
                        // changed between a notify and the spinner's callback.
                        selectedValueDropDownBTC = listRedeemBTC.get(position).getText();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        dropDownPayPal.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
                        selectedValueDropDownPayPal = listRedeemNamePayPal.get(position).getText();
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        dropDownCryptoValue.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> parent,
                            View view,
                            int position,
                            long id) {
                        // The Spinner also fires this callback after its adapter fills, so the
                        // payout label and the exchange rate label are set as soon as the rates
                        // arrive.
                        globalPositionListCryptoValue = position;
                        if(edtExchangeBTC.getText().toString().trim().length() != 0){
                            String points = edtExchangeBTC.getText().toString().trim();
                            SetAmountCrypto(points, position);
                        }else {
                            tvPaymentAmount.setText("0.00000000");
                        }
                        // Builds the rate label from the chosen entry; a rate of "0.00004" with
                        // text "BTC" reads "1,000 points = 0.00004 BTC".
                        tvExchange.setText("1,000 points = "+listRedeemBTCvalue.get(position).getRate()+" "+listRedeemBTCvalue.get(position).getText());
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        edtExchangeBTC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    if(s.length() != 0){
                        // Text that is not an int, including values over 2147483647, throws
                        // NumberFormatException; the empty catch then leaves both labels as they
                        // were.
                        int str = Integer.parseInt(String.valueOf(s));
                        // Integer division: 250 points gives 2, and 99 gives 0, followed by the
                        // pts suffix.
                        int percent = str/100;
                        String text =String.valueOf(percent)+mContext.getResources().getString(R.string.pts);
                        tvPercent.setText(text);
                        String points = String.valueOf(s);
                        // If no rates have loaded, get(position) throws IndexOutOfBoundsException,
                        // which the same catch swallows.
                        SetAmountCrypto(points, globalPositionListCryptoValue);
                    }else {
                        // Only the percent label is reset here; the payout label keeps its last
                        // value until a spinner change or a Show method resets it.
                        tvPercent.setText("1%");
                    }

                }catch (Exception e){

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edtExchangePaypal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {

                    // The label resets to "USD" only when the field is empty.
                    if(s.length() == 0){
                        tvUsd.setText("USD");
                    }else {
                        // Dollars are points / 1000, shown with up to eight decimals and no
                        // trailing zeros: 2500 gives "2.5" and 1 gives "0.001". Text that does not
                        // parse leaves the last label in place.
                        Double count1 = Double.parseDouble(String.valueOf(s));
                        Double countDollars = count1/1000;
                        DecimalFormat format = new DecimalFormat("0.########");
                        tvUsd.setText(format.format(countDollars));
                    }

                }catch (Exception e){

                }
        }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The points field is checked first, then the typed email but only while that field is
        // visible. A visible typed email replaces the spinner choice as the address, and the
        // button stays disabled until a result handler or UnlockRedeemButtons enables it again.
        btnConfirmPaypal.setOnClickListener(v->{
            if(edtExchangePaypal.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.enter_value),Toast.LENGTH_LONG).show();
            }else if(edtMailPaypal.getText().toString().equalsIgnoreCase("") && edtMailPaypal.getVisibility() == View.VISIBLE){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.enter_your_email),Toast.LENGTH_LONG).show();
            }else {
                 if(edtMailPaypal.getVisibility() == View.VISIBLE){
                    selectedValueDropDownPayPal = edtMailPaypal.getText().toString();
                }
                btnConfirmPaypal.setEnabled(false);
                // Must be set before the selfie flow starts, because its success callback calls
                // Redeeming, which switches on this value.
                methodCallback = "Redeem_paypal";
                // Both inner branches request the camera permission and start the selfie flow
                // right away; nothing runs below API 23, and there the button stays disabled.
                if(isNeedFaceVerification == 1){
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new
                                            String[]{Manifest.permission.CAMERA},
                                    CAMERA_PERMISSION_REQUEST_CODE);
                            GalleRexVerificationStart();
                        } else {
                            btnConfirmPaypal.setEnabled(false);
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                            GalleRexVerificationStart();
                        }
                    }
                }else {
                    Redeeming();
                }

            }
        });

        // Same order as the PayPal button: points, then the visible typed email, which then
        // replaces selectedValueDropDownBTC before "Redeem_BTC" is set and the flow or Redeeming
        // runs.
        btnConfirmBTC.setOnClickListener(v->{
            if(edtExchangeBTC.getText().toString().equalsIgnoreCase("")){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.enter_value),Toast.LENGTH_LONG).show();
            }else if(edtCoinbaseMail.getText().toString().equalsIgnoreCase("") && edtCoinbaseMail.getVisibility() == View.VISIBLE){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.enter_your_email),Toast.LENGTH_LONG).show();
            }else {
                if(edtCoinbaseMail.getVisibility() == View.VISIBLE){
                    selectedValueDropDownBTC = edtCoinbaseMail.getText().toString();
                }
                btnConfirmBTC.setEnabled(false);
                methodCallback = "Redeem_BTC";
                if(isNeedFaceVerification == 1){
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new
                                            String[]{Manifest.permission.CAMERA},
                                    CAMERA_PERMISSION_REQUEST_CODE);
                            GalleRexVerificationStart();
                        } else {
                            btnConfirmBTC.setEnabled(false);
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                            GalleRexVerificationStart();
                        }
                    }
                }else {
                    Redeeming();
                }
            }
        });


        btnConfirmGiftCard.setOnClickListener(v->{
            // The check compares the label to a fixed English literal, so it only catches the
            // unselected state while the label shows exactly that text.
            if(tvSelectedGiftCard.getText().toString().equalsIgnoreCase("Gift card not selected")){
                Toast.makeText(mContext,mContext.getResources().getString(R.string.gift_card_not_selected),Toast.LENGTH_LONG).show();
            }else {
                btnConfirmGiftCard.setEnabled(false);
                // The gift card POST reads utid and amountGiftCard from the fields, which onResume
                // filled from preferences.
                methodCallback = "Apply_gift_card";
                if(isNeedFaceVerification == 1){
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new
                                            String[]{Manifest.permission.CAMERA},
                                    CAMERA_PERMISSION_REQUEST_CODE);
                            GalleRexVerificationStart();
                        } else {
                            btnConfirmGiftCard.setEnabled(false);
                            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                            GalleRexVerificationStart();
                        }
                    }

                }else {
                    Redeeming();
                }
            }
        });

        // Scrolls to the gift card grid only while the label is empty, so the user can pick a
        // card.
        tvSelectedGiftCard.setOnClickListener(v->{
          if(tvSelectedGiftCard.getText().toString().length() == 0){
              scrollToInNestedView(nestedScrollView, recListGiftCard);
          }
        });

        tvDescCryptoLink.setOnClickListener(v->{
            String link = "https://app.example/about_crypto.php";
                Support_class.OpenBrowser(link,mContext);
                });

        ((Container_after_login_acivity)mContext).ShowLoader();
        // The first load runs now with a valid token, or after the token's refresh. The loader shown
        // just above is hidden by Get_gift_card's handlers.
        isExp = Support_class.isTokenExpired(mContext, () -> Get_gift_card());
        if(!isExp) {
            Get_gift_card();
        }
        // Chooses the tab to open from methodCallback: PayPal on first creation, otherwise the
        // last tab used. ShowBitcoin also fetches the rates again on each pass.
        if(methodCallback.equalsIgnoreCase("Apply_gift_card")){
            ShowGiftCard();
        }else if(methodCallback.equalsIgnoreCase("Redeem_paypal")){
            ShowPayPal();
        }else if(methodCallback.equalsIgnoreCase("Get_data_exchange")){
            ShowBitcoin();
        }
      return fragView;
    }

    /**
     * post defers the scroll until after the pending layout pass, when getTop is valid; getTop is
     * measured from the RecyclerView's parent, so the target is exact only when that parent is the
     * scroll content.
     */
    public static void scrollToInNestedView(final NestedScrollView scrollViewParent, final RecyclerView scrollToView) {
        scrollViewParent.post(new Runnable() {
            @Override
            public void run() {
                scrollViewParent.scrollTo(0, scrollToView.getTop());
            }
        });
    }

    /**
     * The payout is points times the chosen rate divided by 1000, shown with up to eight decimals:
     * 2500 points at a rate of "0.00004" gives 2500 * 0.00004 / 1000 = 0.0001, shown as "0.0001".
     * val must parse as an int and pos must index a loaded rate.
     */
    private void SetAmountCrypto(String val, int pos){
        double amountBTCnotConverted = Double.parseDouble(listRedeemBTCvalue.get(pos).getRate());
        double amountBTCConverted = (Integer.parseInt(val) * amountBTCnotConverted)/1000;
        DecimalFormat format = new DecimalFormat("0.########");
        tvPaymentAmount.setText(format.format(amountBTCConverted));
    }

    /**
     * Writes empty strings for the five pending gift card keys in one apply and leaves the "email"
     * key alone. mContext is null before the first onCreateView, and the catch absorbs the
     * resulting exception when a teardown callback comes first.
     */
    private void ClearSharedPreferenceValue(){
        try {
            SharedPreferences.Editor editor = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE).edit();
            editor.putString("utid", "");
            editor.putString("amount", "");
            editor.putString("stepValue", "");
            editor.putString("amountGiftCard", "");
            editor.putString("brandName", "").apply();
        }catch (Exception e){

        }
    }

    /**
     * Fetches the crypto rates and the wallet. On "ok" each entry of data.rates becomes a
     * DropDownItem of name, code and rate, the first entry fills the exchange label, and the
     * wallet amount goes to both balance labels. Any other status toasts messageBag.message and
     * then each error string in it; a network error shows a generic toast.
     */
    private void Get_data_exchange() {
        try {
            String key = Support_class.GetKey(mContext);
            AndroidNetworking.get(mContext.getString(R.string.head_url)+mContext.getString(R.string.get_redeem_btc))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // The list is emptied when the response arrives, not before the
                            // request, so the old rates stay selectable while the request is in
                            // flight.
                            listRedeemBTCvalue.clear();
                            adapterSpinnerBTCvalue.notifyDataSetChanged();
                            try {
                            JSONObject jsonObject = response.getJSONObject("details");
                        String status = jsonObject.getString("status");
                        if(status.equalsIgnoreCase("ok")){
                            try {
                                JSONObject responseObject = response.getJSONObject("data");
                                JSONArray rates = responseObject.getJSONArray("rates");

                                for (int i = 0; i < rates.length(); i++){
                                    JSONObject jsonRates = rates.getJSONObject(i);
                                    String name = jsonRates.getString("name");
                                    String code = jsonRates.getString("code");
                                    String rate = jsonRates.getString("rate");
                                    listRedeemBTCvalue.add(new DropDownItem(name, code, rate));
                                }
                                adapterSpinnerBTCvalue.notifyDataSetChanged();
                                if(listRedeemBTCvalue.size() != 0){
                                    tvExchange.setText("1,000 points = "+listRedeemBTCvalue.get(0).getRate()+" "+listRedeemBTCvalue.get(0).getText());
                                }

                                String amount = responseObject.getJSONObject("wallet").getString("amount");
                                tvWallet.setText(amount);
                                tvBalance.setText(responseObject.getJSONObject("wallet").getString("amount"));
                            }catch (Exception e){
                                Log.i("Step2_list",String.valueOf(e));
                                adapterSpinnerBTCvalue.notifyDataSetChanged();
                            }

                        }
                        else{
                            JSONObject jsonObjectResponse = response.getJSONObject("messageBag");
                            String s = jsonObjectResponse.getString("message");
                            Toast.makeText(mContext,s,Toast.LENGTH_LONG).show();
                            JSONArray jsonErr = null;
                            // messageBag mixes a plain message with arrays of field errors;
                            // optJSONArray returns null for the non-array values, so only the
                            // array entries are toasted one by one.
                            Iterator<String> keys = jsonObjectResponse.keys();
                            while (keys.hasNext()) {
                                String name = keys.next();
                                jsonErr = jsonObjectResponse.optJSONArray(name);
                                if (jsonErr == null) continue;

                                for (int j = 0; j < jsonErr.length(); j++) {
                                    String err = jsonErr.getString(j);
                                    Toast.makeText(mContext, err,Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                          } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                            Log.i("LOG", String.valueOf(anError));
                        }
                    });
        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Loads the gift cards, wallet, saved redeem emails and the verification credentials. The
     * GalleRex client id and token used by GalleRexVerificationStart come only from here.
     */
    private void Get_gift_card() {
        // Runs on the first load and after a token refresh. Every path hides the loader shown in
        // onCreateView. On "ok" it stores the SDK client id and token, maps data onto Data with
        // Gson, and fills the grid, the email spinners and the selfie flag.
        try {
            String key = Support_class.GetKey(mContext);

            AndroidNetworking.get(mContext.getString(R.string.head_url)+mContext.getString(R.string.get_gift_card))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonObject = response.getJSONObject("details");
                                String status = jsonObject.getString("status");

                                if(status.equalsIgnoreCase("ok")){
                                    try {
                                        ((Container_after_login_acivity)mContext).HideLoader();
                                        JSONObject responseObject = response.getJSONObject("data");
                                        String amount = responseObject.getJSONObject("wallet").getString("amount");
                                        comlycubeSdkUserId = responseObject.getString("clientId");
                                        comlycubeSdkUserToken = responseObject.getString("token");
                                        tvWallet.setText(amount);
                                        tvBalance.setText(amount);
                                        Gson gson = new Gson();
                                        Type type = new TypeToken<Data>() {
                                        }.getType();
                                        // Gson parses the string form of the data object; fields
                                        // with no match in Data are ignored, and a missing list
                                        // comes back null, which the size checks below turn into
                                        // an exception.
                                        Data data = gson.fromJson(String.valueOf(responseObject), type);
                                        listGiftCard = data.getGiftCards();
                                        // An empty list only shows the no-card message and leaves
                                        // any earlier adapter in place; a non-empty list gets a
                                        // new adapter, which is also given the wallet amount.
                                        if(listGiftCard.size() == 0){
                                            tvNoCard.setVisibility(View.VISIBLE);
                                        }else {
                                            tvNoCard.setVisibility(View.GONE);
                                            adapterListGiftCard = new Adapter_list_gift_card(mContext, listGiftCard, amount);
                                            recListGiftCard.setAdapter(adapterListGiftCard);
                                        }
                                       listBtcEmails = data.getRedeemEmail().getBtc();
                                       listPayPalEmails = data.getRedeemEmail().getPayPal();

                                        // These checks look at all saved emails, confirmed or not;
                                        // EmailsForSpinner runs next and hides the chooser again
                                        // when none are confirmed, so its result is the one that
                                        // stays on screen.
                                        if(listBtcEmails.size() != 0){
                                            frChooserEmailBTC.setVisibility(View.VISIBLE);
                                            edtCoinbaseMail.setVisibility(View.GONE);
                                        }

                                        if(listPayPalEmails.size() != 0){
                                            frChooserEmailPayPal.setVisibility(View.VISIBLE);
                                            edtMailPaypal.setVisibility(View.GONE);
                                        }
                                        EmailsForSpinner(listBtcEmails, listPayPalEmails);
                                        // Set last in the try, so if anything above throws, the
                                        // flag keeps its earlier value, which is 1 before any
                                        // successful load.
                                        isNeedFaceVerification = data.getIsNeedToMakeSelfieVerification();
                                    }catch (Exception e){
                                        Log.i("Step2_list",String.valueOf(e));
                                        ((Container_after_login_acivity)mContext).HideLoader();
                                    }
                                }
                                else{
                                    ((Container_after_login_acivity)mContext).HideLoader();
                                    JSONObject jsonObjectResponse = response.getJSONObject("messageBag");
                                    String s = jsonObjectResponse.getString("message");
                                    Toast.makeText(mContext,s,Toast.LENGTH_LONG).show();
                                    JSONArray jsonErr = null;
                                    Iterator<String> keys = jsonObjectResponse.keys();
                                    while (keys.hasNext()) {
                                        String name = keys.next();
                                        jsonErr = jsonObjectResponse.optJSONArray(name);
                                        if (jsonErr == null) continue;

                                        for (int j = 0; j < jsonErr.length(); j++) {
                                            String err = jsonErr.getString(j);
                                            Toast.makeText(mContext, err,Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                ((Container_after_login_acivity)mContext).HideLoader();
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            ((Container_after_login_acivity)mContext).HideLoader();
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                            Log.i("LOG",
                                    String.valueOf(anError));
                        }
                    });

        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }

    }
    /**
     * Keeps only emails whose status equals the confirmed string resource, ignoring case, and
     * picks the first kept one as the default address. With three saved BTC emails of which one is
     * confirmed, the spinner holds that one email and it is preselected. A service with no
     * confirmed email switches to the typed email field.
     */
    private void EmailsForSpinner(List<Btc> listBtcEmails, List<PayPal> listPayPalEmails){
        try {
            listRedeemBTC.clear();
            listRedeemNamePayPal.clear();
            for(int i = 0; i < listBtcEmails.size(); i++){
                if(listBtcEmails.get(i).getStatus().equalsIgnoreCase(mContext.getResources().getString(R.string.confirmed_string))){
                    listRedeemBTC.add(new DropDownItem(String.valueOf(listBtcEmails.get(i).getId()), listBtcEmails.get(i).getEmail(),""));
                }
             }

            for(int i = 0; i < listPayPalEmails.size(); i++){
                if(listPayPalEmails.get(i).getStatus().equalsIgnoreCase(mContext.getResources().getString(R.string.confirmed_string))){
                    listRedeemNamePayPal.add(new DropDownItem(String.valueOf(listPayPalEmails.get(i).getId()), listPayPalEmails.get(i).getEmail(),""));
                }
            }

            if(listRedeemBTC.size() == 0){
                frChooserEmailBTC.setVisibility(View.GONE);
                edtCoinbaseMail.setVisibility(View.VISIBLE);
            }
            if(listRedeemNamePayPal.size() == 0){
                frChooserEmailPayPal.setVisibility(View.GONE);
                edtMailPaypal.setVisibility(View.VISIBLE);
            }

            if(listRedeemBTC.size() > 0){
                selectedValueDropDownBTC = listRedeemBTC.get(0).getText();
            }
            if(listRedeemNamePayPal.size() > 0){
                selectedValueDropDownPayPal = listRedeemNamePayPal.get(0).getText();
            }

            adapterSpinnerBTC.notifyDataSetChanged();
            adapterSpinnerPayPal.notifyDataSetChanged();

        }catch (Exception e){

         }
    }

    /**
     * Posts the gift card order to the same path that Get_gift_card reads, with utid,
     * amountGiftCard, the device id and the live photo id. Success is the status "ok"; any failure
     * re-enables the gift card button and hides the loader.
     */
    private void Apply_gift_card() {
        try {
            String key = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url)+mContext.getString(R.string.get_gift_card))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("utid", utid)
                    .addBodyParameter("amount", amountGiftCard)
                    .addBodyParameter("device_id", deviceId)
                    .addBodyParameter("live_photo_id", comlycubeSdkPhotoId)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonDetails = response.getJSONObject("details");
                                String status = jsonDetails.getString("status");

                                if(status.equalsIgnoreCase("ok")){
                                    try {
                                        // Blanking these stops onResume from treating the choice
                                        // as still pending; amountGiftCard and stepValue keep
                                        // their values until the next clear.
                                        utid = "";
                                        amount = "";
                                        brandName = "";
                                        ((Container_after_login_acivity)mContext).HideLoader();
                                        btnConfirmGiftCard.setEnabled(true);
                                        JSONObject jsonData = response.getJSONObject("data");
                                        String message = jsonData.getString("message");
                                        Toast.makeText(mContext,message,Toast.LENGTH_LONG).show();
                                        String amount = jsonData.getJSONObject("wallet").getString("amount");
                                        tvWallet.setText(amount);
                                        tvBalance.setText(jsonData.getJSONObject("wallet").getString("amount"));
                                        Toast.makeText(mContext,mContext.getResources().getString(R.string.withdraw_processing),Toast.LENGTH_LONG).show();
                                        try {
                                            String amount1 = jsonData.getJSONObject("wallet").getString("amount");
                                            tvWallet.setText(amount1);
                                        }catch (Exception e){

                                        }

                                        // getBoolean throws when the key is missing; the inner
                                        // catch only logs, and the toasts and wallet update above
                                        // have already run.
                                        boolean needReview = jsonData.getBoolean("isNeedToShowGoogleReview");
                                        RateApp(needReview);
                                    }catch (Exception e){
                                        Log.i("Step2_list",String.valueOf(e));
                                     }
                                }
                                else{
                                    ((Container_after_login_acivity)mContext).HideLoader();
                                    btnConfirmGiftCard.setEnabled(true);
                                    // A failure first shows details.message, then each array of
                                    // strings in messageBag.
                                    JSONObject jsonObjectResponse = response.getJSONObject("details");
                                    String s = jsonObjectResponse.getString("message");
                                    Toast.makeText(mContext,s,Toast.LENGTH_LONG).show();
                                    JSONArray jsonErr = null;
                                    jsonObjectResponse = response.getJSONObject("messageBag");
                                    Iterator<String> keys = jsonObjectResponse.keys();
                                    while (keys.hasNext()) {
                                        String name = keys.next();
                                        jsonErr = jsonObjectResponse.optJSONArray(name);
                                        if (jsonErr == null) continue;

                                        for (int j = 0; j < jsonErr.length(); j++) {
                                            String err = jsonErr.getString(j);
                                            Toast.makeText(mContext, err,Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ((Container_after_login_acivity)mContext).HideLoader();
                                btnConfirmGiftCard.setEnabled(true);
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            btnConfirmGiftCard.setEnabled(true);
                            ((Container_after_login_acivity)mContext).HideLoader();
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                            Log.i("LOG",
                                    String.valueOf(anError));
                        }
                    });
        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }
    }
    /**
     * Posts a PayPal payout of the typed points to the chosen address. Here, unlike the gift card
     * POST, success is the status "Created"; a failure shows each messageBag error, or a dialog
     * for the email-not-activated message.
     */
    private void Redeem_paypal() {
        SharedPreferences preferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        String email = preferences.getString("email", "");
        try {
            String key = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);
                AndroidNetworking.post(mContext.getString(R.string.head_url)+mContext.getString(R.string.redeem_paypal))
                        .addHeaders("Authorization", "Bearer " + key)
                        .addHeaders("appVersion", "11.1")
                        .addBodyParameter("address", selectedValueDropDownPayPal)
                        .addBodyParameter("points", edtExchangePaypal.getText().toString())
                        .addBodyParameter("device_id",deviceId)
                        .addBodyParameter("live_photo_id",comlycubeSdkPhotoId)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    JSONObject jsonDetails = response.getJSONObject("details");
                                    String status = jsonDetails.getString("status");

                                    if(status.equalsIgnoreCase("Created")){
                                        try {
                                            ((Container_after_login_acivity)mContext).HideLoader();
                                            btnConfirmPaypal.setEnabled(true);
                                            JSONObject jsonData = response.getJSONObject("data");
                                            tvWallet.setText(jsonData.getJSONObject("wallet").getString("amount"));
                                            tvBalance.setText(jsonData.getJSONObject("wallet").getString("amount"));
                                            // After a payout the points field and its USD label
                                            // are reset; setText("") also fires the TextWatcher,
                                            // which sets "USD" on its own.
                                            edtExchangePaypal.setText("");
                                            tvUsd.setText("USD");
                                            Toast.makeText(mContext,mContext.getResources().getString(R.string.withdraw_processing),Toast.LENGTH_LONG).show();
                                            try {
                                                String amount = jsonData.getJSONObject("wallet").getString("amount");
                                                tvWallet.setText(amount);
                                            }catch (Exception e){

                                            }

                                            boolean needReview = jsonData.getBoolean("isNeedToShowGoogleReview");
                                            RateApp(needReview);
                                            }catch (Exception e){
                                            Log.i("Step2_list",String.valueOf(e));
                                        }

                                    }
                                    else{
                                        btnConfirmPaypal.setEnabled(true);
                                        ((Container_after_login_acivity)mContext).HideLoader();
                                        JSONObject jsonObjectResponse = response.getJSONObject("messageBag");
                                        JSONArray jsonErr = null;
                                        Iterator<String> keys = jsonObjectResponse.keys();
                                        while (keys.hasNext()) {
                                            String name = keys.next();
                                            jsonErr = jsonObjectResponse.optJSONArray(name);
                                            if (jsonErr == null) continue;

                                            for (int j = 0; j < jsonErr.length(); j++) {
                                                String err = jsonErr.getString(j);

                                                // Matched by a literal substring of the server
                                                // message, so different wording from the server
                                                // falls through to a plain toast.
                                                if(err.contains("The email address entered has not yet been activated as a redemption email")){
                                                    PayPalManageEmailsDialog(err);
                                                }else {
                                                    Toast.makeText(mContext, err,Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    ((Container_after_login_acivity)mContext).HideLoader();
                                    btnConfirmPaypal.setEnabled(true);
                                }
                            }
                            @Override
                            public void onError(ANError anError) {
                                btnConfirmPaypal.setEnabled(true);
                                ((Container_after_login_acivity)mContext).HideLoader();
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                                Log.i("LOG",
                                        String.valueOf(anError));
                            }
                        });
        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }
    }

    /**
     * Shows the error text in a dialog that cannot be cancelled; its button opens the redeem email
     * screen. Both the PayPal and the crypto failure paths use it.
     */
    private void PayPalManageEmailsDialog(String err){

        final Dialog dialog = new Dialog(mContext,R.style.DialogThemeChest);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.paypal_manage_emails_dialog);

        ImageView imageButton = dialog.findViewById(R.id.img_close);

        TextView tvText = dialog.findViewById(R.id.tv_text);
        Button btnManageEmails = dialog.findViewById(R.id.btn_ok);
        tvText.setText(err);
        btnManageEmails.setOnClickListener(v->{
            ((Container_after_login_acivity)mContext).replaceFragment(new Manage_redeem_emails_fragment());
            dialog.dismiss();
        });

        imageButton.setOnClickListener(v->{
            dialog.dismiss();
        });
        dialog.show();

    }

    /**
     * Posts a crypto payout of the typed points to the chosen address; on "Created" the server's
     * title and message appear in an AlertDialog and the wallet labels are updated.
     */
    private void Redeem_BTC() {
        try {
            String key = Support_class.GetKey(mContext);
            String deviceId = Support_class.DeviceId(mContext);
            AndroidNetworking.post(mContext.getString(R.string.head_url)+mContext.getString(R.string.redeem_btc))
                    .addHeaders("Authorization", "Bearer " + key)
                    .addHeaders("appVersion", "11.1")
                    .addBodyParameter("address", selectedValueDropDownBTC)
                    .addBodyParameter("points", edtExchangeBTC.getText().toString())
                    .addBodyParameter("device_id",deviceId)
                    .addBodyParameter("live_photo_id",comlycubeSdkPhotoId)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonDetails = response.getJSONObject("details");
                                String status = jsonDetails.getString("status");

                                if(status.equalsIgnoreCase("Created")){
                                    try {
                                        ((Container_after_login_acivity)mContext).HideLoader();
                                        btnConfirmBTC.setEnabled(true);
                                        JSONObject jsonData = response.getJSONObject("data");
                                        new AlertDialog.Builder(mContext)
                                                .setTitle(jsonData.getString("title"))
                                                .setMessage(jsonData.getString("message"))
                                                .setNegativeButton(android.R.string.yes, null)
                                                .show();
                                        try {
                                            String amount = jsonData.getJSONObject("wallet").getString("amount");
                                            tvWallet.setText(amount);
                                            tvBalance.setText(amount);
                                        }catch (Exception e){

                                        }

                                        boolean needReview = jsonData.getBoolean("isNeedToShowGoogleReview");
                                        RateApp(needReview);
                                            }catch (Exception e){
                                            Log.i("Step2_list",String.valueOf(e));
                                            }

                                }
                                else{
                                    ((Container_after_login_acivity)mContext).HideLoader();
                                    JSONObject jsonObjectResponse = response.getJSONObject("messageBag");
                                    // A non-empty messageBag is shown error by error, and errors
                                    // containing the mail_not_active string open the email dialog.
                                    // An empty bag falls back to details, where only a "forbidden"
                                    // status shows its message; any other status just re-enables
                                    // the button.
                                    if(jsonObjectResponse.length() != 0){
                                        JSONArray jsonErr = null;
                                        Iterator<String> keys = jsonObjectResponse.keys();
                                        while (keys.hasNext()) {
                                            String name = keys.next();
                                            jsonErr = jsonObjectResponse.optJSONArray(name);
                                            if (jsonErr == null) continue;

                                            for (int j = 0; j < jsonErr.length(); j++) {
                                                String err = jsonErr.getString(j);

                                                if(err.contains(mContext.getResources().getString(R.string.mail_not_active))){
                                                    PayPalManageEmailsDialog(err);
                                                }else {
                                                    Toast.makeText(mContext, err,Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        }
                                        btnConfirmBTC.setEnabled(true);
                                    }else {
                                        btnConfirmBTC.setEnabled(true);
                                        JSONObject jsonObjectResponse1 = response.getJSONObject("details");
                                        String error = jsonObjectResponse1.getString("status");
                                        if(error.equalsIgnoreCase("forbidden")){

                                            String err_tt = jsonObjectResponse1.getString("message");
                                            Toast.makeText(mContext,err_tt,Toast.LENGTH_LONG).show();

                                        }


                                    }

                               }
                            } catch (JSONException e) {
                                ((Container_after_login_acivity)mContext).HideLoader();
                                btnConfirmBTC.setEnabled(true);
                                e.printStackTrace();
                                btnConfirmBTC.setEnabled(true);
                            }
                        }
                        @Override
                        public void onError(ANError anError) {
                            btnConfirmBTC.setEnabled(true);
                            ((Container_after_login_acivity)mContext).HideLoader();
                            Toast.makeText(mContext, mContext.getResources().getString(R.string.something_went_wrong),Toast.LENGTH_LONG).show();
                            Log.i("LOG",
                                    String.valueOf(anError));
                        }
                    });
        }catch (Exception e){
            Log.i("TAG", String.valueOf(e));
        }
    }
    /**
     * The review prompt is left to the hosting activity and shown only when the server's flag is
     * true.
     */
    private void RateApp(boolean isNeedToShowGoogleReview){
        if(isNeedToShowGoogleReview){
            ((Container_after_login_acivity)mContext).RateApp();
        }
    }
    /**
     * Sets "Get_data_exchange" before the token check, so that after a refresh callbackInterface
     * reruns the rate fetch. Rates and wallet are fetched again every time this tab is shown; the
     * rest only switches the tab styling and which cards are visible.
     */
    private void ShowBitcoin(){
        methodCallback = "Get_data_exchange";
        isExp = Support_class.isTokenExpired(mContext, callbackInterface);
        if(!isExp) {
            Get_data_exchange();
        }

        tvNoCard.setVisibility(View.GONE);
        tvBtc.setBackgroundResource(R.drawable.back_text_view_green);
        tvPayPal.setBackgroundResource(android.R.color.transparent);
        tvGiftCard.setBackgroundResource(android.R.color.transparent);
        tvBtc.setTextColor(Color.WHITE);
        tvPayPal.setTextColor(Color.BLACK);
        tvGiftCard.setTextColor(Color.BLACK);
        recListGiftCard.setVisibility(View.GONE);
        linMoreGiftCard.setVisibility(View.GONE);
        cardGiftCard.setVisibility(View.GONE);
        cardPayPal.setVisibility(View.GONE);
        cardBtc.setVisibility(View.VISIBLE);
        isBTCVisible = true;
        tvDescribe.setVisibility(View.GONE);
        linDescribeCrypto.setVisibility(View.VISIBLE);
    }
    @SuppressLint("SetTextI18n")
    private void ShowGiftCard(){
        methodCallback = "Apply_gift_card";
        try {
            if(listGiftCard.size() == 0){
                tvNoCard.setVisibility(View.VISIBLE);
            }else {
                tvNoCard.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
        edtExchangeBTC.setText("");
        tvPaymentAmount.setText("0.00000000");
        tvPercent.setText("1%");
        tvGiftCard.setBackgroundResource(R.drawable.back_text_view_green);
        tvPayPal.setBackgroundResource(android.R.color.transparent);
        tvBtc.setBackgroundResource(android.R.color.transparent);
        tvBtc.setTextColor(Color.BLACK);
        tvGiftCard.setTextColor(Color.WHITE);
        tvPayPal.setTextColor(Color.BLACK);
        recListGiftCard.setVisibility(View.VISIBLE);
        linMoreGiftCard.setVisibility(View.VISIBLE);
        cardGiftCard.setVisibility(View.VISIBLE);
        cardPayPal.setVisibility(View.GONE);
        cardBtc.setVisibility(View.GONE);
        isBTCVisible = false;
        tvExchange.setText("1,000 points = $1");
        SharedPreferences preferences = mContext.getSharedPreferences("loot_up", Context.MODE_PRIVATE);
        String email = preferences.getString("email", "");
        tvMailGiftCard.setText(email);
        tvDescribe.setText(mContext.getResources().getString(R.string.redeem_gift_card_text));
        tvDescribe.setVisibility(View.VISIBLE);
        linDescribeCrypto.setVisibility(View.GONE);
    }
    /**
     * Switches to the PayPal tab and clears the crypto inputs the same way; the PayPal points
     * field and the chosen email are left as they are.
     */
    private void ShowPayPal() {
        methodCallback = "Redeem_paypal";

        edtExchangeBTC.setText("");
        tvPaymentAmount.setText("0.00000000");
        tvPercent.setText("1%");

        tvNoCard.setVisibility(View.GONE);
        tvPayPal.setBackgroundResource(R.drawable.back_text_view_green);
        tvGiftCard.setBackgroundResource(android.R.color.transparent);
        tvBtc.setBackgroundResource(android.R.color.transparent);
        tvBtc.setTextColor(Color.BLACK);
        tvGiftCard.setTextColor(Color.BLACK);
        tvPayPal.setTextColor(Color.WHITE);
        recListGiftCard.setVisibility(View.GONE);
        linMoreGiftCard.setVisibility(View.GONE);
        cardGiftCard.setVisibility(View.GONE);
        cardPayPal.setVisibility(View.VISIBLE);
        cardBtc.setVisibility(View.GONE);
        isBTCVisible = false;
        tvExchange.setText("1,000 points = $1");
        tvDescribe.setText(mContext.getResources().getString(R.string.redeem_paypal_text));
        tvDescribe.setVisibility(View.VISIBLE);
        linDescribeCrypto.setVisibility(View.GONE);
    }

    /**
     * Makes two fixed character ranges of the crypto header text bold and underlines the link.
     * setSpan throws IndexOutOfBoundsException if the header text is shorter than 294 characters.
     */
    private void SetCryptoTextStyle(){

        String headString = tvDescCryptoTextHead.getText().toString();
        Typeface face = Typeface.createFromAsset(mContext.getAssets(), "roboto_bold.ttf");
        SpannableStringBuilder spanRoboto = new SpannableStringBuilder(headString);
        spanRoboto.setSpan(new CustomTypefaceSpan("", face), 124, 139, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spanRoboto.setSpan(new CustomTypefaceSpan("", face), 173, 294, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvDescCryptoTextHead.setText(spanRoboto);
        tvDescCryptoLink.setPaintFlags(tvDescCryptoLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
