/*
 * Checks the forgot-password flow through the helpers of AuthTestBase. One test moves from sign-in
 * to reset, sends a valid address and expects a reset mail in the backend outbox. It then follows
 * the confirmation screens back to the start page. The other test expects a malformed address and
 * an unknown address to be refused, with no mail sent.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.User;

import org.junit.Test;

public class PasswordResetTest extends AuthTestBase {

    private static boolean resetMailSentTo(String email) {
        // Calling equals on email tolerates outbox entries with no "to" field; an entry needs both
        // a matching address and the reset kind.
        return backend.state().outbox.stream().anyMatch(m -> email.equals(m.get("to")) && "reset_password".equals(m.get("kind")));
    }

    @Test
    public void forgotPasswordMailsAResetLinkThenLeadsBackToTheStart() {
        User user = newUser();
        Sing_in_activity signIn = open(Sing_in_activity.class);
        click(signIn, R.id.tv_forgot_pass);
        Reset_password_activity reset = follow(signIn, Reset_password_activity.class);
        type(reset, R.id.edt_mail, user.email);
        click(reset, R.id.btn_send);

        Enter_new_password_activity newPassword = follow(reset, Enter_new_password_activity.class);
        // A successful send closes the reset screen as well as opening the next one.
        assertTrue(reset.isFinishing());
        assertEquals(str(R.string.please_check_email), toast());
        assertTrue(resetMailSentTo(user.email));

        click(newPassword, R.id.btn_reset);
        Email_sent_successfully_activity sent = follow(newPassword, Email_sent_successfully_activity.class);
        click(sent, R.id.btn_sign_in);
        assertEquals(Start_page_activity.class.getName(), started(sent).get(0));
        assertTrue(sent.isFinishing());
    }

    @Test
    public void invalidOrUnknownEmailIsRefused() {
        Reset_password_activity reset = open(Reset_password_activity.class);
        type(reset, R.id.edt_mail, "not-an-email");
        click(reset, R.id.btn_send);
        assertEquals(str(R.string.please_enter_valid_email), toast());

        // unique() keeps the address from matching any user made by another test.
        String unknown = "nobody" + unique() + "@mail.example";
        type(reset, R.id.edt_mail, unknown);
        click(reset, R.id.btn_send);
        // The format-check toast stays the latest until the server answers, so the wait ends only
        // when a different toast appears.
        waitFor("the server's answer", () -> !str(R.string.please_enter_valid_email).equals(toast()));
        assertEquals("We can't find a user with that email address.", toast());
        // After a refusal the screen stays open and no mail goes out.
        assertFalse(reset.isFinishing());
        assertFalse(resetMailSentTo(unknown));
    }
}
