/*
 * Robolectric tests of social sign-in and sign-up, with the Google and Facebook screens answered
 * inside the test. signInWithGoogle and signInWithFacebook tap the app's button, take the
 * activity-for-result request the library started, and feed back a result built from the same
 * library classes, so the app's own result handling runs. The sign-up tests then pass through the
 * name dialog and, where required, phone verification. Each test checks the screen that follows
 * and the account recorded in the backend state. Facebook is logged out before each test so that a
 * token from one test is not seen by the next.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import backend.User;

import com.facebook.AccessToken;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.landavex.Login.Login_chooser_activity;
import com.landavex.SignUp.SignUp_chooser_activity;
import com.landavex.Step2.Step2_head;
import com.landavex.Verify_phone_number.Verification_code_activity;
import com.landavex.Verify_phone_number.Verify_your_number_activity;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/**
 * Google's and Facebook's sign-in screens are host services: the test taps the app's buttons,
 * which start them through the real libraries, and answers the started intent the way those
 * screens do (a signed-in account / a login result with an access token).
 */
public class SocialSignInTest extends AuthTestBase {

    @Before
    public void signedOutOfFacebook() {
        // LoginManager is a process-wide singleton, so a current access token from an earlier test
        // would otherwise survive into this one.
        LoginManager.getInstance().logOut();
    }

    private static void signInWithGoogle(Activity screen, String idToken) {
        screen.findViewById(R.id.lin_google).performClick();
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The id token also forms the account id ("g" + token) and the email prefix, tying the
        // account to what the backend knows; the expiry is one hour ahead in epoch seconds (now /
        // 1000 + 3600).
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g" + idToken, idToken, idToken + "@gmail.example", "Name", "Given",
                "Family", null, System.currentTimeMillis() / 1000 + 3600, "obfuscated", new HashSet<>());
        // Delivering the account under "googleSignInAccount" with RESULT_OK answers the pending
        // request the way the Google screen's result does.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    private static void signInWithFacebook(Activity screen, String accessToken) {
        screen.findViewById(R.id.lin_facebook).performClick();
        IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        started(screen); // the Facebook screen also stands in the list of started activities
        // The app's own login request is read back from the started intent, so the token carries
        // the application id and permissions the app asked for.
        LoginClient.Request login = request.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // Expiry and data-access expiry are both set 3,600,000 ms, one hour, ahead.
        Date hour = new Date(System.currentTimeMillis() + 3_600_000);
        AccessToken token = new AccessToken(accessToken, login.getApplicationId(), "fb" + accessToken, login.getPermissions(),
                Collections.emptyList(), Collections.emptyList(), null, hour, new Date(), hour);
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(login, token)));
    }

    /** The name dialog SignUp_chooser_activity shows after the social sign-in. */
    private static Dialog enterName(String name) {
        // Only the latest dialog is taken, so this must run right after the social step that
        // opened the name dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_login_check)).setText(name);
        dialog.findViewById(R.id.btn_check_login).performClick();
        // Idling lets the click's handling run before the caller checks the toast or the next
        // screen.
        idle();
        return dialog;
    }

    private static SignUp_chooser_activity openSignUpChooser() {
        SignUp_chooser_activity chooser = open(SignUp_chooser_activity.class);
        // The chooser fetches whether a phone is mandatory; waiting for the isMandatory key
        // ensures that answer is stored before sign-in starts.
        waitFor("is_phone_required", () -> context().getSharedPreferences("loot_up", 0).contains("isMandatory"));
        return chooser;
    }

    @Test
    public void googleAndFacebookAccountsSignIn() {
        User google = backend.state().createSocialUser("google", "g-" + unique(), "user" + unique());
        Login_chooser_activity screen = open(Login_chooser_activity.class);
        // The user's social map holds the token the backend tied to the account, and it is handed
        // back as Google's id token.
        signInWithGoogle(screen, google.social.get("google"));
        waitFor("the signed-in area", screen::isFinishing);
        assertEquals(Container_after_login_acivity.class.getName(), started(screen).get(0));
        assertEquals(String.valueOf(google.id), signedInUserId());

        User facebook = backend.state().createSocialUser("facebook", "fb-" + unique(), "user" + unique());
        screen = open(Login_chooser_activity.class);
        signInWithFacebook(screen, facebook.social.get("facebook"));
        waitFor("the signed-in area", screen::isFinishing);
        assertEquals(String.valueOf(facebook.id), signedInUserId());
    }

    @Test
    public void googleSignUpWithAnOptionalPhoneCreatesTheAccountAtOnce() {
        // The setting is changed before the chooser opens, because the chooser reads it on start.
        backend.state().setSetting("isPhoneMandatory", false);
        SignUp_chooser_activity chooser = openSignUpChooser();
        String token = "g-" + unique(), name = "user" + unique();
        signInWithGoogle(chooser, token);
        enterName(name);

        waitFor("the onboarding", chooser::isFinishing);
        assertEquals(Step2_head.class.getName(), started(chooser).get(0));
        User user = backend.state().userBySocial("google", token);
        assertEquals(name, user.userName);
        assertEquals(String.valueOf(user.id), signedInUserId());
    }

    @Test
    public void facebookSignUpWithAMandatoryPhoneVerifiesTheNumberFirst() {
        SignUp_chooser_activity chooser = openSignUpChooser();
        String token = "fb-" + unique(), name = "user" + unique(), number = phoneNumber();
        signInWithFacebook(chooser, token);
        enterName(name);

        // Country code 49 and the number go into the verify screen, and the SMS code is read back
        // from the backend state where it was recorded.
        Verification_code_activity code = requestSmsCode(follow(chooser, Verify_your_number_activity.class), "49", number);
        type(code, R.id.edt_code, backend.state().smsCode("49", number));
        click(code, R.id.btn_submit);

        waitFor("the onboarding", code::isFinishing);
        assertEquals(Step2_head.class.getName(), started(code).get(0));
        User user = backend.state().userBySocial("facebook", token);
        assertTrue(user.phoneVerified && user.userName.equals(name));
        assertEquals(String.valueOf(user.id), signedInUserId());
    }

    @Test
    public void nameDialogNeedsSixCharactersAndARegisteredAccountIsSentToSignIn() {
        User registered = backend.state().createSocialUser("facebook", "fb-" + unique(), "user" + unique());
        SignUp_chooser_activity chooser = openSignUpChooser();
        signInWithFacebook(chooser, registered.social.get("facebook"));

        // Three characters are refused with the six-character toast and the dialog stays open; it
        // is kept so the later poll can watch it close.
        Dialog dialog = enterName("abc");
        assertEquals(str(R.string.six_characters), toast());
        enterName("newname" + unique());
        waitFor("the server's answer", () -> !dialog.isShowing());
        // The account already exists, so the server's answer keeps the user on the chooser:
        // nothing is started and it does not finish.
        assertEquals("This Facebook account is already registered. Please sign in.", toast());
        assertTrue(started(chooser).isEmpty());
        assertFalse(chooser.isFinishing());
    }
}
