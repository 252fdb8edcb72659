/*
 * Walks the sign-up flows against the fake backend. With a mandatory phone, the form leads to
 * phone entry and an SMS code that, once accepted, creates the verified account and signs it in. A
 * wrong code is refused, and a new one can be asked for when the resend countdown ends. With an
 * optional phone the account is created straight from the form, and the form's local checks and
 * the server's duplicate-email check are tried in turn.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.User;

import com.landavex.SignUp.SignUp_chooser_activity;
import com.landavex.Step2.Step2_head;
import com.landavex.Verify_phone_number.Verification_code_activity;
import com.landavex.Verify_phone_number.Verify_phone_number_thank_you_activity;
import com.landavex.Verify_phone_number.Verify_your_number_activity;

import java.time.Duration;

import org.junit.Test;

public class SignUpTest extends AuthTestBase {

    private static void fillForm(Sign_up_activity screen, String name, String email, String password, boolean over13) {
        // over13 sets the age checkbox directly rather than by a click.
        type(screen, R.id.edt_user_name, name);
        type(screen, R.id.edt_mail, email);
        type(screen, R.id.edt_pass, password);
        ((CheckBox) screen.findViewById(R.id.checkBox_13_years)).setChecked(over13);
    }

    /** Sign-up form with a mandatory phone, up to the SMS code screen. */
    private static Verification_code_activity signUpToCodeScreen(String name, String number) {
        Sign_up_activity form = open(Sign_up_activity.class);
        fillForm(form, name, name + "@mail.example", "secret12", true);
        click(form, R.id.btn_sign_up);
        // The phone is entered with country code 44, so the stored phone later reads +44 followed
        // by the number.
        return requestSmsCode(follow(form, Verify_your_number_activity.class), "44", number);
    }

    private static void submitCode(Verification_code_activity screen, String code) {
        // The captcha button is pressed before each code; after a refused code it is shown again,
        // so every attempt goes through it.
        click(screen, R.id.btn_verify_Captcha);
        type(screen, R.id.edt_code, code);
        click(screen, R.id.btn_submit);
    }

    @Test
    public void withAMandatoryPhoneTheSmsCodeCompletesTheSignUp() {
        String name = "user" + unique(), number = phoneNumber();
        Verification_code_activity code = signUpToCodeScreen(name, number);
        // The correct code is read from the backend for the same country code and number.
        submitCode(code, backend.state().smsCode("44", number));

        Verify_phone_number_thank_you_activity thanks = follow(code, Verify_phone_number_thank_you_activity.class);
        User user = backend.state().userByEmail(name + "@mail.example");
        // The account exists only now, with the form's password and a verified phone.
        assertTrue(user.checkPassword("secret12") && user.phoneVerified);
        assertFalse(context().getSharedPreferences("loot_up", 0).contains("userPass")); // the password went from screen to screen, never to storage
        assertEquals("+44" + number, user.phone);
        assertEquals(String.valueOf(user.id), signedInUserId());
        click(thanks, R.id.btn_continue);
        assertEquals(Step2_head.class.getName(), started(thanks).get(0));
    }

    @Test
    public void wrongSmsCodeIsRefusedAndANewCodeCanBeAskedForAfterTheCountdown() throws InterruptedException {
        // A 1-second resend delay keeps the countdown short.
        backend.state().setSetting("smsResendSeconds", 1);
        String name = "user" + unique(), number = phoneNumber();
        Verification_code_activity screen = signUpToCodeScreen(name, number);
        String first = backend.state().smsCode("44", number);
        // Picks a code sure to differ from the real one: 654321 if the real code is 123456, else
        // 123456.
        submitCode(screen, first.equals("123456") ? "654321" : "123456");
        waitFor("the server's answer", () -> toast() != null);
        assertEquals("The verification code is incorrect.", toast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_verify_Captcha).getVisibility());
        // A refused code creates no account.
        assertNull(backend.state().userByEmail(name + "@mail.example"));

        TextView timeLeft = screen.findViewById(R.id.tv_time_left);
        // Two seconds of looper time carry the countdown past its 1 second, so the label becomes
        // the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(str(R.string.resend), timeLeft.getText().toString());
        // Idling moves only the looper's clock, so a real sleep just over the 1-second setting
        // also lets wall-clock time pass before asking again.
        Thread.sleep(1100);
        timeLeft.performClick();
        // The new code must differ from the first, and only the new one is then submitted.
        waitFor("a new code", () -> !first.equals(backend.state().smsCode("44", number)));

        submitCode(screen, backend.state().smsCode("44", number));
        follow(screen, Verify_phone_number_thank_you_activity.class);
        assertTrue(backend.state().userByEmail(name + "@mail.example").phoneVerified);
    }

    @Test
    public void withAnOptionalPhoneTheAccountIsCreatedAtOnce() {
        backend.state().setSetting("isPhoneMandatory", false);
        SignUp_chooser_activity chooser = open(SignUp_chooser_activity.class);
        // Waits until the chooser has stored the phone setting under isMandatory before going on
        // to the form.
        waitFor("is_phone_required", () -> context().getSharedPreferences("loot_up", 0).contains("isMandatory"));
        chooser.findViewById(R.id.lin_sign_up_email).performClick();
        Sign_up_activity form = follow(chooser, Sign_up_activity.class);

        // The captcha is passed before the form is filled.
        click(form, R.id.btn_verify_Captcha);
        String name = "user" + unique();
        fillForm(form, name, name + "@mail.example", "secret12", true);
        click(form, R.id.btn_sign_up);

        // With the phone optional there is no phone step: the form itself finishes and starts the
        // onboarding, leaving an unverified but signed-in account.
        waitFor("the onboarding", form::isFinishing);
        assertEquals(Step2_head.class.getName(), started(form).get(0));
        User user = backend.state().userByEmail(name + "@mail.example");
        assertFalse(user.phoneVerified);
        assertEquals(String.valueOf(user.id), signedInUserId());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        User taken = newUser();
        Sign_up_activity form = open(Sign_up_activity.class);
        // The columns are name, email, password, age flag y or n, and expected message; each row
        // breaks one field of an otherwise valid set, e.g. the 3-letter abc where abcd passes, or
        // ab1, shorter than six.
        String[][] cases = {
                {"abc", "a@mail.example", "secret12", "y", str(R.string.please_enter_name)},
                {"abcd", "not-an-email", "secret12", "y", str(R.string.please_enter_valid_email)},
                {"abcd", "a@mail.example", "lettersonly", "y", str(R.string.pass_must_contains_specific)},
                {"abcd", "a@mail.example", "ab1", "y", str(R.string.pass_must_be_more_six)},
                {"abcd", "a@mail.example", "secret12", "n", str(R.string.required_term)},
        };
        for (String[] c : cases) {
            fillForm(form, c[0], c[1], c[2], c[3].equals("y"));
            click(form, R.id.btn_sign_up);
            // The message is read without waiting, so each check must happen on the form before
            // any request.
            assertEquals(c[4], toast());
        }

        fillForm(form, "user" + unique(), taken.email, "secret12", true);
        click(form, R.id.btn_sign_up);
        // The last local case left the terms toast up, so the wait ends when a different toast,
        // the server's, replaces it.
        waitFor("the server's answer", () -> !str(R.string.required_term).equals(toast()));
        assertEquals("This email is already registered.", toast());
        // A refused sign-up starts no activity.
        assertTrue(started(form).isEmpty());
    }
}
