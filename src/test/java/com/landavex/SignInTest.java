/*
 * Signs in through the sign-in screen against the fake backend. Valid credentials finish the
 * screen, store the signed-in user and lead to the container, where account info shows the
 * balance. Wrong passwords show the server's message, and ten failures within 30 minutes make the
 * screen refuse further attempts until their stored times age out.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import backend.User;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AuthTestBase {

    /**
     * The login field takes either an email or a user name; each test uses one of the two.
     */
    private static void signIn(Sing_in_activity screen, String login, String password) {
        type(screen, R.id.edt_mail, login);
        type(screen, R.id.edt_pass, password);
        click(screen, R.id.btn_login);
    }

    @Test
    public void emailAndPasswordOpenTheSignedInArea() {
        User user = newUser();
        // Set before sign-in, so account info is expected to show 75.
        user.points = 75;
        Sing_in_activity screen = open(Sing_in_activity.class);
        signIn(screen, user.email, "secret12");

        waitFor("the signed-in area", screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Container_after_login_acivity.class.getName(), next.getComponent().getClassName());
        assertEquals(String.valueOf(user.id), signedInUserId());
        assertEquals(user.userName, context().getSharedPreferences("loot_up", 0).getString("userName", ""));

        // Account info, from the drawer, shows the balance once the earn page has loaded the wallet.
        Container_after_login_acivity container = signedInArea(next).get();
        waitFor("the wallet", () -> !context().getSharedPreferences("loot_up", 0).getString("amount", "").isEmpty());
        container.findViewById(R.id.lin_account_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("75", ((TextView) container.findViewById(R.id.tv_wallet_value)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndTenAttemptsIn30MinutesLockSignIn() {
        User user = newUser();
        Sing_in_activity screen = open(Sing_in_activity.class);
        // Toasts are reset before each attempt so the wait ends only on this attempt's answer.
        for (int i = 0; i < 10; i++) {
            ShadowToast.reset();
            signIn(screen, user.userName, "wrong-password");
            waitFor("the server's answer", () -> toast() != null);
            assertEquals("The email/user name or password is incorrect.", toast());
        }

        signIn(screen, user.userName, "secret12");
        // Read at once with no wait: the eleventh attempt is refused on the device even with the
        // right password, and the screen stays open.
        assertEquals(str(R.string.many_attempts), toast());
        assertFalse(screen.isFinishing());

        // Attempts older than 30 minutes no longer count.
        SharedPreferences attempts = context().getSharedPreferences("Landavex", 0);
        // The attempt times are kept as a JSON array of millisecond strings under
        // attempt_login_ctn.
        String[] times = new Gson().fromJson(attempts.getString("attempt_login_ctn", ""), String[].class);
        // Each time moves back 31 * 60000 = 1860000 ms, just outside the 30-minute window, so none
        // of the ten counts and the right password gets through.
        Arrays.setAll(times, i -> String.valueOf(Long.parseLong(times[i]) - 31 * 60_000));
        attempts.edit().putString("attempt_login_ctn", new Gson().toJson(times)).commit();
        signIn(screen, user.userName, "secret12");
        waitFor("the signed-in area", screen::isFinishing);
        assertTrue(started(screen).contains(Container_after_login_acivity.class.getName()));
    }
}
