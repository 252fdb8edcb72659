/*
 * Robolectric tests of the withdraw page reached from the drawer, covering the wallet display,
 * PayPal, crypto and gift card redemptions, and the selfie check run by an external SDK activity.
 * open builds each scenario from four switches (points, selfie required, confirmed redeem e-mails,
 * expired token) and stores the container and user in fields that the helpers read. A redemption
 * that needs a selfie goes through sdkLaunch to find the SDK intent, passSelfie to upload a photo
 * to the backend's SDK endpoint with the intent's session token, and sdkResult to hand the outcome
 * back as the activity result. Effects are checked in the views, toasts and dialogs, the user's
 * points and the backend's redemption records filtered to this user.
 */
package com.landavex.Withdraw_points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.ProfileApi;
import backend.User;
import backend.WithdrawApi;

import com.auth0.android.jwt.JWT;
import com.gallerex.sdk.common.data.GalleRexErrorCode;
import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.presentation.MainSdkActivity;
import com.google.gson.JsonParser;
import com.landavex.Account_info.Manage_redeem_emails.Manage_redeem_emails_fragment;
import com.landavex.AppTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.io.IOException;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The withdraw page from the drawer: PayPal, crypto and gift cards, with the selfie check. */
public class WithdrawPointsTest extends AppTestBase {
    /**
     * Container and user of the latest open; each test calls open before using the helpers.
     */
    private Container_after_login_acivity container;
    private User user;

    /** A user with points (and confirmed PayPal and Coinbase e-mails) opens the page from the drawer. */
    private void open(int points, boolean selfie, boolean emails, boolean expiredToken) {
        user = newUser();
        backend.state().credit(user, points, "Offers");
        if (emails) {
            // Confirmed redeem e-mails for methods 2 and 3, prefixed pal- and coin-; the tests
            // expect them preselected in the PayPal and crypto drop-downs.
            ProfileApi.of(backend).addConfirmedRedeemEmail(user, 2, "pal-" + user.email);
            ProfileApi.of(backend).addConfirmedRedeemEmail(user, 3, "coin-" + user.email);
        }
        // Tells the backend whether this user must pass the selfie check before redeeming.
        WithdrawApi.of(backend).selfieNeeded(user, selfie);
        // Token expiry counted from now: one minute in the past when expiredToken is set, ten
        // minutes ahead otherwise.
        signIn(user, backend.state().tokenFor(user, System.currentTimeMillis() + (expiredToken ? -60_000 : 600_000)));
        container = signedInArea(null).get();
        container.findViewById(R.id.lin_redeem_points).performClick();
        // Waits until the wallet label shows the credited points, e.g. "20000", which means the
        // page has loaded its balance.
        waitFor("the page", () -> text(R.id.tv_wallet_value).equals(String.valueOf(points)));
    }

    private String text(int id) {
        return ((TextView) container.findViewById(id)).getText().toString();
    }

    /** Types as a user does, one character at a time. */
    private void type(int id, String s) {
        EditText field = container.findViewById(id);
        // Clears first so the field holds only s; appending one character at a time fires the
        // field's text-change callbacks once per character, as typing would.
        field.setText("");
        for (char c : s.toCharArray()) field.append(String.valueOf(c));
    }

    private void click(int id) {
        container.findViewById(id).performClick();
        // Runs queued main-looper work so whatever the click posted has happened before the next
        // line.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Map<String, Object>> redemptions() {
        // Keeps only the backend's redemptions whose userId equals this user's id.
        return WithdrawApi.of(backend).redemptions.stream().filter(r -> r.get("userId").equals(user.id)).collect(Collectors.toList());
    }

    /** The SDK activity Confirm started: its intent carries the SDK session the page loaded. */
    private ShadowActivity.IntentForResult sdkLaunch() {
        ShadowActivity.IntentForResult launch;
        do {
            // Skips started-for-result activities until one targets MainSdkActivity; returns null
            // once the queue is empty, which the tests use to assert that no SDK was launched.
            launch = shadowOf(container).getNextStartedActivityForResult();
        } while (launch != null && (launch.intent.getComponent() == null
                || !launch.intent.getComponent().getClassName().equals(MainSdkActivity.class.getName())));
        return launch;
    }

    /** Hands the SDK's result back, as its result contract delivers it. */
    private void sdkResult(ShadowActivity.IntentForResult launch, int code, Result result) {
        // A null result sends no data intent, as a cancel does; otherwise the Result goes in the
        // SDK_RESULT extra.
        shadowOf(container).receiveResult(launch.intent, code, result == null ? null : new Intent().putExtra("SDK_RESULT", result));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SDK's selfie stage: a live photo uploaded to the SDK's API in the session the page handed the SDK, and its result. */
    private String passSelfie(ShadowActivity.IntentForResult launch) throws IOException {
        // Posts the photo as the base64 form field data to the backend's livePhotos endpoint,
        // authorized with the session token the page put into the SDK intent.
        Request upload = new Request.Builder().url("http://127.0.0.1:" + backend.port() + "/sdk/v1/livePhotos")
                .header("Authorization", launch.intent.getStringExtra("SDK_AUTHORIZATION_TOKEN"))
                .post(new FormBody.Builder().add("data", Base64.getEncoder().encodeToString(
                        getClass().getResourceAsStream("/selfie/face.jpg").readAllBytes())).build()).build();
        String id;
        try (Response answer = new OkHttpClient().newCall(upload).execute()) {
            // The backend answers with JSON whose id field is the live photo id.
            id = JsonParser.parseString(answer.body().string()).getAsJsonObject().get("id").getAsString();
        }
        // Reports success with one LivePhoto stage carrying that id, as the SDK would after the
        // upload.
        sdkResult(launch, Activity.RESULT_OK, new Result.Success(Set.of(new Result.StageResult.LivePhoto(id))));
        return id;
    }

    @Test
    public void pageShowsWalletGiftCardsAndSavedEmails() {
        open(20000, true, true, false);
        assertEquals("20000", text(R.id.tv_balance));
        assertEquals(View.VISIBLE, container.findViewById(R.id.fr_chooser_email_paypal).getVisibility());
        // The confirmed pal- address is preselected in the PayPal drop-down.
        assertEquals("pal-" + user.email, ((DropDownItem) ((Spinner) container.findViewById(R.id.drop_down_paypal)).getSelectedItem()).getText());
        // Switching to the crypto tab shows its own drop-down, preselected with the coin- address.
        click(R.id.tv_btc);
        assertEquals("coin-" + user.email, ((DropDownItem) ((Spinner) container.findViewById(R.id.drop_down_btc)).getSelectedItem()).getText());
        click(R.id.tv_gift_card);
        RecyclerView cards = container.findViewById(R.id.rec_list_gift_card);
        assertEquals(View.VISIBLE, cards.getVisibility());
        // The page lists two gift cards with a link to more; the all-cards fragment lists 12.
        assertEquals(2, cards.getAdapter().getItemCount());
        assertTrue(container.findViewById(R.id.lin_more_gift_card).isShown());
        click(R.id.lin_more_gift_card);
        Fragment all = container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
        assertTrue(all instanceof Gift_card_all_fragment);
        assertEquals(12, ((RecyclerView) all.requireView().findViewById(R.id.rec_list_all_gift_card)).getAdapter().getItemCount());
    }

    @Test
    public void firstLoadAfterAnExpiredTokenLoadsThePageAndRedeemsNothing() {
        // With an expired token the page still loads its gift cards, and no redemption is made
        // during that load.
        open(7000, true, true, true);
        assertEquals(2, ((RecyclerView) container.findViewById(R.id.rec_list_gift_card)).getAdapter().getItemCount());
        assertTrue(redemptions().isEmpty());
    }

    @Test
    public void payPalWithTheSelfieCheckSendsTheLivePhotoId() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        open(20000, true, true, false);
        type(R.id.edt_exchange_paypal, "6000");
        // 6000 points convert to 6 USD, which is 1000 points per dollar.
        assertEquals("6", text(R.id.tv_usd));
        click(R.id.btn_confirm_paypal);
        ShadowActivity.IntentForResult launch = sdkLaunch();
        JWT session = new JWT(launch.intent.getStringExtra("SDK_AUTHORIZATION_TOKEN"));
        // The SDK's client id extra must match the clientId claim inside the session JWT.
        assertEquals(session.getClaim("clientId").asString(), launch.intent.getStringExtra("COMPLY_CUBE_CLIENT_ID"));
        // The confirm button stays disabled while the SDK runs, so a second tap cannot start
        // another redemption.
        assertFalse(container.findViewById(R.id.btn_confirm_paypal).isEnabled());

        String photo = passSelfie(launch);
        // 20000 − 6000 = 14000 once the redemption is accepted.
        waitFor("the new balance", () -> text(R.id.tv_wallet_value).equals("14000"));
        Map<String, Object> r = redemptions().get(0);
        // Kind, points, destination and live photo id are joined into one string so a single
        // assertion checks them all.
        assertEquals("PayPal 6000 pal-" + user.email + " " + photo, r.get("kind") + " " + r.get("points") + " " + r.get("to") + " " + r.get("livePhotoId"));
        assertEquals(14000, user.points);
        assertEquals(context().getString(R.string.withdraw_processing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCanceledOrFailedSelfieCheckRedeemsNothingAndFreesTheButtons() {
        open(20000, true, true, false);
        type(R.id.edt_exchange_paypal, "6000");
        click(R.id.btn_confirm_paypal);
        // A cancel with no data enables the confirm button again.
        sdkResult(sdkLaunch(), Activity.RESULT_CANCELED, null);
        assertTrue(container.findViewById(R.id.btn_confirm_paypal).isEnabled());

        click(R.id.btn_confirm_paypal);
        // An SDK error result shows its message as a toast and frees the button again; neither
        // attempt redeems or spends points.
        sdkResult(sdkLaunch(), Activity.RESULT_OK, new Result.Error(GalleRexErrorCode.FlowError.INSTANCE, "CANCELED BY USER"));
        assertEquals("CANCELED BY USER", ShadowToast.getTextOfLatestToast());
        assertTrue(container.findViewById(R.id.btn_confirm_paypal).isEnabled());
        assertTrue(redemptions().isEmpty());
        assertEquals(20000, user.points);
    }

    @Test
    public void aLivePhotoIdTheUserDidNotUploadIsRefused() {
        open(20000, true, true, false);
        type(R.id.edt_exchange_paypal, "6000");
        click(R.id.btn_confirm_paypal);
        // A live photo id that was never uploaded through the SDK endpoint is refused by the
        // backend.
        sdkResult(sdkLaunch(), Activity.RESULT_OK, new Result.Success(Set.of(new Result.StageResult.LivePhoto("lp-made-up"))));
        waitFor("the refusal", () -> "Please complete the selfie verification first.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(redemptions().isEmpty());
        assertEquals(20000, user.points);
    }

    @Test
    public void cryptoWithoutTheSelfieCheckConvertsByRateAndRedeems() {
        open(20000, false, true, false);
        click(R.id.tv_btc);
        // The rate label reads 1,000 points = 0.00002 BTC, so one point is 0.00000002 BTC.
        waitFor("the rates", () -> text(R.id.tv_exchange).equals("1,000 points = 0.00002 BTC"));
        type(R.id.edt_points_exchange_btc, "9");
        // 9 × 0.00000002 = 0.00000018 BTC, shown to eight decimals.
        assertEquals("0.00000018", text(R.id.tv_payment_amount));
        type(R.id.edt_points_exchange_btc, "8000");
        // 8000 × 0.00000002 = 0.00016 BTC, shown without trailing zeros.
        assertEquals("0.00016", text(R.id.tv_payment_amount));
        click(R.id.btn_confirm_btc);
        // No selfie is required for this user, so confirming launches no SDK activity.
        assertNull(sdkLaunch());
        waitFor("the answer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("8000 points are being paid out"));
        // 20000 − 8000 = 12000, and the payout goes to the confirmed coin- address.
        assertEquals(12000, user.points);
        assertEquals("coin-" + user.email, redemptions().get(0).get("to"));
        waitFor("the new balance", () -> text(R.id.tv_wallet_value).equals("12000"));
    }

    @Test
    public void giftCardChosenOnItsAmountScreenIsRedeemedAfterTheSelfie() throws IOException {
        open(20000, true, true, false);
        click(R.id.tv_gift_card);
        click(R.id.btn_confirm_gift_card);
        // Confirming with no card chosen only shows a toast and launches nothing.
        assertEquals(context().getString(R.string.gift_card_not_selected), ShadowToast.getTextOfLatestToast());
        assertNull(sdkLaunch());

        RecyclerView cards = container.findViewById(R.id.rec_list_gift_card);
        // Measuring and laying out the list creates its child views, so the second card can be
        // clicked.
        cards.measure(0, 0);
        cards.layout(0, 0, 1000, 2000);
        cards.getChildAt(1).findViewById(R.id.card_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment amount = container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
        assertTrue(amount instanceof One_card_none_fixed_price_fragment);
        SeekBar seekBar = container.findViewById(R.id.seekBar);
        seekBar.setProgress(5500);
        assertEquals("5,000", text(R.id.tv_points_per_usd));
        // An amount far outside the card's range is refused with the 5 - 50 range message; 12 is
        // then accepted.
        type(R.id.edt_amount_value, "99999999999");
        click(R.id.btn_continue);
        assertEquals("Please enter value in range 5 - 50", ShadowToast.getTextOfLatestToast());
        type(R.id.edt_amount_value, "12");
        click(R.id.btn_continue);

        // Continuing returns to the withdraw page with the $12 card selected; the loading overlay
        // must be gone before confirming.
        waitFor("the withdraw page, reloaded", () -> text(R.id.tv_selected_gift_card).equals("$12 Gift Card(Visa Virtual)")
                && container.findViewById(R.id.fr_loading).getVisibility() == View.GONE);
        click(R.id.btn_confirm_gift_card);
        String photo = passSelfie(sdkLaunch());
        // 20000 − 8000 = 12000 points spent on the $12 card, i.e. 1000 points per dollar.
        waitFor("the new balance", () -> text(R.id.tv_wallet_value).equals("8000"));
        Map<String, Object> r = redemptions().get(0);
        // The gift card redemption is recorded with its card code, the dollar amount and the live
        // photo id.
        assertEquals("Gift card U200002 12 " + photo, r.get("kind") + " " + r.get("to") + " " + r.get("amount") + " " + r.get("livePhotoId"));
        // showedToast matches any toast shown during the test, not only the latest.
        assertTrue(ShadowToast.showedToast("Your $12 Visa Virtual gift card is on its way to " + user.email + "."));
    }

    @Test
    public void tooFewPointsAreRefusedAndAnEmailNotActivatedLeadsToManagingRedeemEmails() {
        open(20000, false, false, false);
        // A new address that is not among the confirmed redeem e-mails, since emails is false
        // here.
        type(R.id.edt_mail_paypal, "new-" + user.email);
        type(R.id.edt_exchange_paypal, "3000");
        click(R.id.btn_confirm_paypal);
        // 3000 is under the 5000-point minimum, so the server refuses it.
        waitFor("the refusal", () -> "The smallest withdrawal is 5000 points.".equals(ShadowToast.getTextOfLatestToast()));

        type(R.id.edt_exchange_paypal, "6000");
        click(R.id.btn_confirm_paypal);
        // 6000 passes the minimum, but the typed address is not activated, so a dialog says so.
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.tv_text)).getText().toString().contains(context().getString(R.string.mail_not_active)));
        // Its OK button leads to the page for managing redeem e-mails, and no points are spent.
        dialog.findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host) instanceof Manage_redeem_emails_fragment);
        assertEquals(20000, user.points);
    }
}
