/*
 * Tests the account info page in a Robolectric signed-in container against the test's backend. It
 * covers the profile fields shown from stored preferences, picking and uploading an avatar, and
 * the marketing e-mails switch. It also covers opening the marketing profile and closing it back
 * to the earn page, and the GDPR card appearing only after consent.
 */
package com.landavex.Account_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.landavex.HTVPrompyFragment;
import com.landavex.Marketing_reserch.Marketing_reserch_fragment;
import com.landavex.R;
import com.landavex.Step3.Step3_start_activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Account info — profile, avatar upload, marketing e-mails, marketing profile (and its close link), GDPR card. */
public class AccountInfoTest extends AccountPagesTestBase {

    /** What sign-in stores of the account (Sing_in_activity.SuccessLogin), and the balance the earn page stores. */
    private void signedInAs() {
        // Must run before the first open, since open signs in only once and uses the user already
        // set; 75 points matches the stored amount, so the wallet check agrees with the server.
        user = newUser();
        user.points = 75;
        context().getSharedPreferences("loot_up", 0).edit().putString("userName", user.userName)
                .putString("email", user.email).putString("createdAt", "2024-03-05 10:20:30")
                .putString("profileImage", "").putString("amount", "75").putString("isMarketingEmailEnabled", "false").apply();
    }

    private String text(int id) {
        return ((TextView) view(shown(), id)).getText().toString();
    }

    @Test
    public void showsTheProfileAndUploadsANewAvatar() throws Exception {
        signedInAs();
        open(new Account_info_fragment());
        assertEquals(user.userName, text(R.id.tv_user_name));
        assertEquals(user.email, text(R.id.tv_email));
        // The stored createdAt is shown as the full month name and the year.
        assertEquals("March 2024", text(R.id.tv_created));
        assertEquals("75", text(R.id.tv_wallet_value));

        // An 8×8 JPEG in the cache dir gives the picker's result a real, readable file to upload.
        File picked = new File(context().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(shown(), R.id.img_user);
        // The picker is started for a result from the container activity, so the container's
        // shadow holds the request.
        Intent picker = shadowOf(container).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(container).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // The server gets the avatar first; the second wait then checks that the stored
        // profileImage equals what the server saved.
        waitFor("the avatar on the server", () -> !user.avatar.isEmpty());
        waitFor("the avatar in the app", () -> user.avatar.equals(context().getSharedPreferences("loot_up", 0).getString("profileImage", "")));
    }

    @Test
    public void marketingSwitchAndProfileGoToTheServer() {
        signedInAs();
        Account_info_fragment page = open(new Account_info_fragment());
        // The stored flag starts as "false", so one click turns it on both on the server and in
        // preferences, which keep the string "true".
        click(page, R.id.switch_communication);
        waitFor("the setting on the server", () -> user.marketingEmails);
        waitFor("the setting in the app", () -> "true".equals(context().getSharedPreferences("loot_up", 0).getString("isMarketingEmailEnabled", "")));

        click(page, R.id.card_update_marketing);
        waitFor("the marketing profile", () -> shown() instanceof Marketing_reserch_fragment);
        Marketing_reserch_fragment profile = (Marketing_reserch_fragment) shown();
        // The marketing URL passed as an argument carries the user's id as uid.
        assertEquals("https://profile.example/mr?uid=" + user.id, profile.requireArguments().getString("market_url"));

        // The profile page's close link leads back to the earn page.
        WebView web = view(profile, R.id.market_view);
        // Calls the page's WebViewClient directly with the closeModal action, as a link inside the
        // page would.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://profile.example/mr?action=closeModal");
        waitFor("the earn page", () -> shown() instanceof Step3_start_activity);
    }

    @Test
    public void gdprCardFollowsTheConsentPrompt() {
        signedInAs();
        // Without consent the card is gone; the second open builds a new page after btn_agree was
        // clicked on the consent prompt.
        assertEquals(View.GONE, view(open(new Account_info_fragment()), R.id.card_gdpr_item).getVisibility());
        Robolectric.buildActivity(HTVPrompyFragment.class).setup().get().findViewById(R.id.btn_agree).performClick();
        assertEquals(View.VISIBLE, view(open(new Account_info_fragment()), R.id.card_gdpr_item).getVisibility());
    }
}
