/*
 * Robolectric tests of the account-verification flow in the signed-in container: the verify page's
 * balance and confirmed flags, the confirmation mail request, and the phone check from number
 * entry through SMS code. Pages are reached through the base class's open and click helpers or, in
 * one test, by starting the container with a page extra. The fake backend supplies the balance,
 * records outgoing mail and hands out the SMS code to type. requestSms leaves the typed number in
 * the field number, which the code test then uses to ask the backend for the matching code.
 */
package com.landavex.Verify_your_account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.landavex.Account_info.AccountPagesTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;
import com.landavex.Step3.Step3_start_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Verify your account — balance and flags, confirm e-mail, confirm phone by SMS code. */
public class VerifyYourAccountTest extends AccountPagesTestBase {
    /**
     * Phone number typed by the latest requestSms call, without the country code.
     */
    private String number;

    /** From the verify page to the code page: picks the first country code and asks for an SMS. */
    private Enter_your_code_fragment requestSms() {
        Verify_your_account_fragment verify = open(new Verify_your_account_fragment());
        // Lets pending server answers settle so the verify page has its data before the phone
        // button is clicked.
        waitForAnswers();
        click(verify, R.id.btn_conf_phone);
        waitFor("the phone page", () -> shown() instanceof Confirm_your_phone_fragment);
        Confirm_your_phone_fragment phone = (Confirm_your_phone_fragment) shown();
        Spinner codes = view(phone, R.id.drop_down);
        waitFor("the country codes", () -> codes.getAdapter() != null && codes.getAdapter().getCount() > 0);
        // Selects position 0 by calling the spinner's own listener; the toast below shows that the
        // first code is +1.
        codes.getOnItemSelectedListener().onItemSelected(codes, null, 0, 0);
        // A number distinct per user: 200,000,000 plus id × 7919, e.g. id 3 gives 200023757.
        number = String.valueOf(200_000_000L + user.id * 7919L);
        type(phone, R.id.edt_phone, number);
        click(phone, R.id.btn_text_code);
        waitFor("the code page", () -> shown() instanceof Enter_your_code_fragment);
        // The toast quotes the number with the +1 prefix and no separators.
        assertEquals("A verification code was sent to +1" + number + ".", ShadowToast.getTextOfLatestToast());
        return (Enter_your_code_fragment) shown();
    }

    @Test
    public void showsBalanceAndSendsTheConfirmationMail() {
        user = newUser();
        backend.state().credit(user, 120, "test");
        // Signs in without opening a page, since the container is built next with its own intent.
        signIn(user, backend.state().tokenFor(user));
        // Step2_head's "verify your email" task opens the signed-in area on this page.
        container = Robolectric.buildActivity(Container_after_login_acivity.class,
                new Intent().putExtra("page", context().getString(R.string.verify_your_email))).setup().get();
        // The page extra makes the verify page the first fragment in the host, so shown() can be
        // cast at once.
        Verify_your_account_fragment page = (Verify_your_account_fragment) shown();
        // contentEquals compares against the label's CharSequence without converting it to a
        // String.
        waitFor("the balance", () -> "120".contentEquals(((TextView) view(page, R.id.tv_wallet_value)).getText()));
        assertEquals(context().getString(R.string.account_confirm), ((Button) view(page, R.id.btn_confirmed_mail)).getText().toString());

        click(page, R.id.btn_confirmed_mail);
        // The toast text comes from the server's answer and includes the user's e-mail.
        waitFor("the server's message", () -> ("We sent a confirmation link to " + user.email + ".").equals(ShadowToast.getTextOfLatestToast()));
        // The newest outbox entry must be of kind verify_email.
        assertEquals("verify_email", backend.state().outbox.get(backend.state().outbox.size() - 1).get("kind"));
    }

    @Test
    public void confirmedFlagsAreShown() {
        user = newUser();
        // Both flags are set before the page opens, so it loads them as confirmed.
        user.emailVerified = true;
        user.phoneVerified = true;
        Verify_your_account_fragment page = open(new Verify_your_account_fragment());
        String confirmed = context().getString(R.string.confirmed_string);
        waitFor("the confirmed e-mail", () -> confirmed.contentEquals(((Button) view(page, R.id.btn_confirmed_mail)).getText()));
        // With the phone confirmed, the whole phone row is hidden.
        assertEquals(View.GONE, view(page, R.id.lin_confirm_phone).getVisibility());
    }

    @Test
    public void smsCodeVerifiesThePhoneAndLeadsToTheEarnPage() {
        user = newUser();
        // Sets emailVerified so the verify page starts with the e-mail already confirmed.
        user.emailVerified = true;
        Enter_your_code_fragment page = requestSms();
        // Asks the backend for the code it issued to country code 1 and this number, so the typed
        // code is the right one.
        type(page, R.id.edt_code, backend.state().smsCode("1", number));
        click(page, R.id.btn_send_code);

        // A correct code moves the host on to the earn page.
        waitFor("the earn page", () -> shown() instanceof Step3_start_activity);
        assertEquals("Your phone number is verified.", ShadowToast.getTextOfLatestToast());
        assertTrue(user.phoneVerified);
        // The result is also kept locally as isPhoneVerified in the "loot_up" preferences.
        assertTrue(context().getSharedPreferences("loot_up", 0).getBoolean("isPhoneVerified", false));
    }

    @Test
    public void wrongCodeShowsTheErrorRowUntilANewCodeIsSent() {
        // A 0-second resend interval lets img_resend work right after the first code; the finally
        // block sets 60 again so later tests see that interval.
        backend.state().setSetting("smsResendSeconds", 0);
        try {
            Enter_your_code_fragment page = requestSms();
            // Types 000000, which the test expects the backend to reject.
            type(page, R.id.edt_code, "000000");
            click(page, R.id.btn_send_code);
            waitFor("the error row", () -> view(page, R.id.lin_error).getVisibility() == View.VISIBLE);
            assertEquals("The verification code is incorrect.", ShadowToast.getTextOfLatestToast());
            assertTrue(!user.phoneVerified);

            // Asking for a new code hides the error row and empties the code field.
            click(page, R.id.img_resend);
            waitFor("the error row to go", () -> view(page, R.id.lin_error).getVisibility() == View.GONE);
            assertEquals("", ((TextView) view(page, R.id.edt_code)).getText().toString());
        } finally {
            backend.state().setSetting("smsResendSeconds", 60);
        }
    }
}
