/*
 * Gives the sign-in and sign-up tests short helpers for driving screens: opening an activity,
 * typing into a field, clicking and draining the main looper, then following the intent a screen
 * started into the next activity. The backend's settings are copied before each test and written
 * back after it, so a test may change them without carrying the change into the next test.
 * requestSmsCode chains these helpers across the phone screen and ends on the code screen that the
 * phone screen started.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.auth0.android.jwt.JWT;
import com.google.gson.JsonObject;
import com.landavex.Verify_phone_number.Verification_code_activity;
import com.landavex.Verify_phone_number.Verify_your_number_activity;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.util.Random;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** What the sign-in / sign-up tests share: driving screens, following the app's own starts. */
abstract class AuthTestBase extends AppTestBase {
    /**
     * Deep copy of the backend settings, taken before the test, so that later setSetting calls
     * leave the saved values untouched.
     */
    private JsonObject settings;

    @Before
    public void saveSettings() {
        settings = backend.state().settings().deepCopy();
    }

    @After
    public void restoreSettings() {
        // Only the saved keys are written back; a key that a test added and that was absent before
        // stays in place.
        settings.entrySet().forEach(e -> backend.state().setSetting(e.getKey(), e.getValue()));
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Waits until `from` starts `to`, then opens `to` with that intent. */
    static <T extends Activity> T follow(Activity from, Class<T> to) {
        // peek leaves the intent queued, so the next line can still take it; waitFor keeps
        // draining the looper until the start has happened.
        waitFor(to.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails the test if the screen started some activity other than the expected one.
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(to, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Draining the looper here lets the work the click posted, such as a toast or a start, run
        // before the caller checks for it.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return context().getString(id);
    }

    static String unique() {
        return UUID.randomUUID().toString().substring(0, 8);
    }

    static String phoneNumber() {
        // The added part lies in 10,000,000 to 99,999,999, so every number has eight digits after
        // the prefix; a draw of 0 gives 7710000000.
        return "77" + (10_000_000 + new Random().nextInt(90_000_000));
    }

    /** The user id inside the session token the app stored. */
    static String signedInUserId() {
        // The subject claim of the stored session token is the user id that tests compare with the
        // backend's user.
        return new JWT(context().getSharedPreferences("loot_up", 0).getString("token", "")).getSubject();
    }

    /** On the phone screen: picks the country code, types the number, asks for the SMS code. */
    static Verification_code_activity requestSmsCode(Verify_your_number_activity screen, String code, String number) {
        Spinner codes = screen.findViewById(R.id.drop_down_code);
        waitFor("the country codes", () -> codes.getAdapter() != null);
        for (int i = 0; i < codes.getAdapter().getCount(); i++) {
            // There is no break, so if several items carry the same code, the last match is the
            // one left selected.
            if (((DropDownItem) codes.getAdapter().getItem(i)).getValue().equals(code)) {
                codes.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle(); // the spinner reports the choice after its layout, as on a device
        type(screen, R.id.edt_cell_number, number);
        click(screen, R.id.btn_send);
        // follow waits until the send has led to that start, then builds the code screen from the
        // intent.
        return follow(screen, Verification_code_activity.class);
    }
}
