/*
 * Tests the account settings pages against the test's backend. Each change must reach both the
 * server's user and the app's loot_up preferences. Each refusal must show the server's message as
 * a toast while the page stays open.
 */
package com.landavex.Account_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.landavex.R;
import com.landavex.Sing_in_activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Edit name, edit email, change password, remove account, promo codes. */
public class AccountSettingsTest extends AccountPagesTestBase {

    private SharedPreferences prefs() {
        return context().getSharedPreferences("loot_up", 0);
    }

    @Test
    public void newNameIsSavedOnTheServerAndInTheApp() {
        Edit_name_fragment page = open(new Edit_name_fragment());
        String name = "renamed" + user.id;
        type(page, R.id.edt_name, name);
        click(page, R.id.btn_save);

        // Waiting for the page to leave lets the save's answer arrive before the server and the
        // preferences are checked.
        waitFor("the page to close", () -> !page.isAdded());
        assertEquals(name, user.userName);
        assertEquals(name, prefs().getString("userName", ""));
    }

    @Test
    public void newEmailIsSavedAndMustBeConfirmedAgain() {
        // Set before open so this user, with a verified e-mail, is the one signed in; the change
        // must clear that flag.
        user = newUser();
        user.emailVerified = true;
        Edit_email_fragment page = open(new Edit_email_fragment());
        String email = "new" + user.id + "@mail.example";
        type(page, R.id.edt_mail, email);
        click(page, R.id.btn_save);

        waitFor("the page to close", () -> !page.isAdded());
        assertEquals(email, user.email);
        assertFalse(user.emailVerified);
        assertEquals(email, prefs().getString("email", ""));
    }

    @Test
    public void takenNameOrEmailIsRefusedWithTheServersMessage() {
        // This newUser result is not assigned, so open creates a separate signed-in user and this
        // other account's name is the taken one.
        String other = newUser().userName;
        Edit_name_fragment name = open(new Edit_name_fragment());
        String before = user.userName;
        type(name, R.id.edt_name, other);
        click(name, R.id.btn_save);
        waitFor("the server's message", () -> "This user name is already taken.".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(name, shown());
        assertEquals(before, user.userName);

        Edit_email_fragment email = open(new Edit_email_fragment());
        // The server's own check refuses an address without a valid form, and the page stays
        // shown.
        type(email, R.id.edt_mail, "not-an-email");
        click(email, R.id.btn_save);
        waitFor("the server's message", () -> "Please enter a valid email address.".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(email, shown());
    }

    @Test
    public void passwordIsChangedOnlyWithTheCurrentOne() {
        Account_info_change_password_fragment page = open(new Account_info_change_password_fragment());
        type(page, R.id.edt_password_current, "wrong12");
        type(page, R.id.edt_password, "better34");
        click(page, R.id.btn_save);
        waitFor("the server's message", () -> "The current password is incorrect.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user.checkPassword("secret12"));

        // Only the current password is retyped; edt_password still holds the new one from the
        // first attempt.
        type(page, R.id.edt_password_current, "secret12");
        click(page, R.id.btn_save);
        waitFor("the page to close", () -> !page.isAdded());
        assertEquals(context().getString(R.string.pass_has_been_changed), ShadowToast.getTextOfLatestToast());
        assertTrue(user.checkPassword("better34"));
    }

    @Test
    public void removedAccountGoesBackToSignIn() {
        Account_removal_fragment page = open(new Account_removal_fragment());
        started(container);
        click(page, R.id.btn_continue);

        waitFor("the account to be removed", () -> user.deleted);
        // The wait looks for Sing_in_activity among the names that started returns for the
        // container.
        waitFor("sign-in", () -> started(container).contains(Sing_in_activity.class.getName()));
        // A null default tells a missing key apart: the token key must still exist but hold an
        // empty string.
        assertEquals("", context().getSharedPreferences("loot_up", 0).getString("token", null));
    }

    @Test
    public void promoCodeAddsItsPointsOnce() {
        Promo_codes_fragment page = open(new Promo_codes_fragment());
        started(container);
        // The checks expect 50 points on the server and "50" as the stored amount after this one
        // use.
        type(page, R.id.edt_promo_code, "WELCOME50");
        click(page, R.id.btn_submit);

        waitFor("the confirmation", () -> started(container).contains(Promo_code_activated_activity.class.getName()));
        assertEquals(50, user.points);
        assertEquals("50", prefs().getString("amount", ""));

        Promo_codes_fragment again = open(new Promo_codes_fragment());
        // The lower-case spelling still counts as the used code, so the server must match codes
        // without regard to case.
        type(again, R.id.edt_promo_code, "welcome50");
        click(again, R.id.btn_submit);
        waitFor("the server's message", () -> "You have already used this promo code.".equals(ShadowToast.getTextOfLatestToast()));
        type(again, R.id.edt_promo_code, "NOSUCHCODE");
        click(again, R.id.btn_submit);
        waitFor("the server's message", () -> "This promo code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal changes the balance.
        assertEquals(50, user.points);
    }
}
