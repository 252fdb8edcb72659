/*
 * Drives the app's Firebase messaging service under Robolectric and checks where a push ends up.
 * In the foreground a message becomes a dialog in the signed-in container. In the background it
 * becomes a system notification whose tap goes through the start screen into the container. A
 * refreshed token lands in shared preferences. Each message test builds the service, tells it
 * whether the app is in the foreground, hands it a RemoteMessage built from a Bundle, then idles
 * the main looper so posted UI work has run before the asserts.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.User;

import com.google.firebase.messaging.RemoteMessage;
import com.landavex.All_CoReg_giveaway.All_CoReg_giveaway_fragment;
import com.landavex.Privacy.Terms;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PushMessagesTest extends AppTestBase {

    /** A message as Firebase delivers it: a notification payload and the same texts as data (and a target page, if not null). */
    private static RemoteMessage message(String title, String body, String target) {
        // The gcm.n.* entries give the RemoteMessage a notification part, and the plain title,
        // body and id entries form its data part; a null target is stored as a null value in the
        // Bundle.
        Bundle b = new Bundle();
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        b.putString("title", title);
        b.putString("body", body);
        // This id is what the background test later expects as the id extra on the start screen's
        // next intent.
        b.putString("id", "7");
        b.putString("target", target);
        return new RemoteMessage(b);
    }

    /**
     * Fails unless the dialog container is visible, so callers only ever read the text of a dialog
     * that is shown; title and body are expected joined by a newline, e.g. "Bonus\nYou got 50
     * points".
     */
    private static String dialogText(Container_after_login_acivity container) {
        assertEquals(View.VISIBLE, container.findViewById(R.id.fr_dialog_contest_info).getVisibility());
        return ((TextView) container.findViewById(R.id.tv_text_dialog)).getText().toString();
    }

    @Test
    public void aMessageInTheForegroundReachesTheSignedInArea() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        Container_after_login_acivity container = signedInArea(null).get();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The process lifecycle (the host's part) reports the app in the foreground.
        service.onForegroundStart();

        service.onMessageReceived(message("Bonus", "You got 50 points", null));
        // Runs the work the service posted to the main looper, so the dialog is read only after it
        // has been updated.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bonus\nYou got 50 points", dialogText(container));
        // Closing through img_close must hide the dialog container entirely (GONE), not leave it
        // merely invisible.
        container.findViewById(R.id.img_close).performClick();
        assertEquals(View.GONE, container.findViewById(R.id.fr_dialog_contest_info).getVisibility());
    }

    @Test
    public void aDataOnlyMessageInTheForegroundShowsItsDataTexts() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        Container_after_login_acivity container = signedInArea(null).get();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onForegroundStart();
        Bundle data = new Bundle();
        data.putString("title", "Bonus");
        data.putString("body", "You got 50 points");
        data.putString("id", "7");

        // No gcm.n.* keys here, so the message has no notification part and the dialog can only
        // take its texts from the data entries.
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bonus\nYou got 50 points", dialogText(container));
    }

    @Test
    public void aMessageWhileTermsCoverTheSignedInAreaShowsItsPageOnceBack() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        ActivityController<Container_after_login_acivity> controller = signedInArea(null);
        Container_after_login_acivity container = controller.get();
        container.findViewById(R.id.nav_profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        container.findViewById(R.id.card_terms).performClick();
        // Opens Terms the way Android orders it: the container is paused, Terms is created from
        // the intent the container started, and only then is the container stopped with its state
        // saved, so the message arrives while the container is stopped.
        controller.pause();
        ActivityController<Terms> terms = Robolectric.buildActivity(Terms.class, shadowOf(container).getNextStartedActivity()).setup();
        controller.stop().saveInstanceState(new Bundle());
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onForegroundStart();

        // The target is the giveaway string resource, so the container is expected to switch to
        // the giveaway fragment once it comes back, not while Terms covers it.
        service.onMessageReceived(message("Giveaway", "A new prize", context().getString(R.string.giveaway_string)));
        shadowOf(Looper.getMainLooper()).idle();
        // Going back mirrors the opening order: Terms pauses, the container restarts and resumes,
        // then Terms stops and is destroyed; the page change and the dialog are checked only after
        // that.
        terms.get().findViewById(R.id.img_back).performClick();
        terms.pause();
        controller.restart().resume();
        terms.stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(All_CoReg_giveaway_fragment.class, container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host).getClass());
        assertEquals("Giveaway\nA new prize", dialogText(container));
    }

    @Test
    public void aMessageInTheBackgroundOpensTheStartScreenWhichHandsItOn() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // With the app reported in the background, the same message must produce a notification
        // instead of a dialog.
        service.onForegroundStop();

        service.onMessageReceived(message("Bonus", "You got 50 points", null));
        Notification n = shadowOf(context().getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("Bonus", n.extras.getString(Notification.EXTRA_TITLE));
        // getSavedIntent exposes the Intent wrapped in the notification's PendingIntent, so the
        // test can check its target and start it by hand.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Start_page_activity.class.getName(), open.getComponent().getClassName());

        Start_page_activity start = Robolectric.buildActivity(Start_page_activity.class, open).setup().get();
        // Advances the looper clock by 3 seconds so the start screen's delayed work runs and it
        // starts its next activity, which must carry the message id 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals("7", next.getStringExtra("id"));
        // Starting the container with that intent must show the same dialog the foreground path
        // shows.
        Container_after_login_acivity container = signedInArea(next).get();
        assertEquals("Bonus\nYou got 50 points", dialogText(container));
    }

    @Test
    public void aRefreshedTokenIsKeptWhereTheRequestsReadIt() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The new token must be stored in the loot_up preferences under fcm_token.
        service.onNewToken("fcm-token-2");
        assertEquals("fcm-token-2", context().getSharedPreferences("loot_up", 0).getString("fcm_token", null));
    }
}
