/*
 * Robolectric tests of the launcher's choice after its splash. With no stored session it shows
 * sign-up and sign-in buttons; with a valid session it starts the container and finishes; with an
 * expired one it refreshes the token first. launch builds the activity through setup, and the
 * tests then either advance the main looper by three seconds or poll until the activity finishes.
 * One test tears the activity down before the delay ends, to check that the delayed step starts
 * nothing.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;

import backend.User;

import com.auth0.android.jwt.JWT;
import com.landavex.Login.Login_chooser_activity;
import com.landavex.SignUp.SignUp_chooser_activity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartPageActivityTest extends AppTestBase {

    private Start_page_activity launch() {
        ActivityController<Start_page_activity> controller = Robolectric.buildActivity(Start_page_activity.class).setup();
        return controller.get();
    }

    @Test
    public void withoutSessionTheWelcomeScreenOffersSignUpAndSignIn() {
        Start_page_activity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        // After three seconds the preloader is hidden and both buttons are shown.
        assertEquals(View.GONE, activity.findViewById(R.id.img_preloader).getVisibility());
        Button signUp = activity.findViewById(R.id.btn_signup);
        Button signIn = activity.findViewById(R.id.btn_sign_in);
        assertTrue(signUp.isShown() && signIn.isShown());
        // started is read once before the clicks, and each click's target is then expected at
        // index 0.
        started(activity);

        signUp.performClick();
        assertEquals(SignUp_chooser_activity.class.getName(), started(activity).get(0));
        // Building the chosen screen checks that it can start from its class alone, with no
        // extras.
        Robolectric.buildActivity(SignUp_chooser_activity.class).setup();

        signIn.performClick();
        assertEquals(Login_chooser_activity.class.getName(), started(activity).get(0));
        Robolectric.buildActivity(Login_chooser_activity.class).setup();
    }

    @Test
    public void validSessionOpensTheSignedInArea() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        Start_page_activity activity = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(started(activity).contains(Container_after_login_acivity.class.getName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aValidSessionLeftDuringTheSplashOpensNothing() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        ActivityController<Start_page_activity> controller = Robolectric.buildActivity(Start_page_activity.class).setup();
        // The activity is paused, stopped and destroyed before the delayed step is allowed to run,
        // so that step fires on a finished activity and must open nothing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(started(controller.get()).contains(Container_after_login_acivity.class.getName()));
    }

    @Test
    public void expiredSessionIsRefreshedBeforeTheSignedInAreaOpens() {
        User user = newUser();
        // The token expired one minute (60,000 ms) ago, so the launcher has to refresh it before
        // moving on.
        String expired = backend.state().tokenFor(user, System.currentTimeMillis() - 60_000);
        signIn(user, expired);
        Start_page_activity activity = launch();

        // The refresh is a network round trip, so the test polls for finishing rather than waiting
        // a fixed time.
        waitFor("the container", activity::isFinishing);
        assertTrue(started(activity).contains(Container_after_login_acivity.class.getName()));
        String token = context().getSharedPreferences("loot_up", 0).getString("token", "");
        assertNotEquals(expired, token);
        // isExpired(0) allows no clock leeway, so the stored token must be a new one that is still
        // valid.
        assertTrue(!new JWT(token).isExpired(0));
    }
}
