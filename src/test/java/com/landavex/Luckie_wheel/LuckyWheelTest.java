/*
 * Drives the lucky wheel inside the signed-in container under Robolectric. The first test signs in
 * a new user, spins once and checks three things against the spin the backend recorded: where the
 * wheel stopped, which result screen opened and how the user's points changed. It then expects a
 * second spin to be refused without a new record. The second test builds one result screen
 * directly from intent extras and checks that its button closes it.
 */
package com.landavex.Luckie_wheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.ChestApi;
import backend.User;

import com.landavex.AppTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

import rubikstudio.library.LuckyWheelView;

/** The lucky wheel, opened from the drawer: a spin stops on the server's slice and opens its result. */
public class LuckyWheelTest extends AppTestBase {

    /**
     * The cast is unchecked, so the view must be a TextView, and a null view fails here with
     * NullPointerException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void aSpinStopsOnTheServersSliceAndTheNextOneIsForTomorrow() {
        User u = newUser();
        signIn(u, backend.state().tokenFor(u));
        Container_after_login_acivity c = signedInArea(null).get();
        c.findViewById(R.id.lin_lucky_wheel).performClick();
        // The null check comes first because the wheel's views only exist once the drawer click
        // has swapped in its page; "1" is the count this new user is expected to start with.
        waitFor("the wheel", () -> c.findViewById(R.id.tv_spins_left) != null && text(c.findViewById(R.id.tv_spins_left)).equals("1"));
        // The timer row stays hidden while a spin is left.
        assertEquals(View.GONE, c.findViewById(R.id.lin_timer).getVisibility());

        // The waits below depend on this list growing as the backend records spins, so it is read
        // once and then polled.
        List<Map<String, Object>> spins = ChestApi.of(backend.state()).spins;
        int before = u.points, count = spins.size();
        c.findViewById(R.id.play).performClick();
        waitFor("the spin", () -> spins.size() == count + 1);
        waitFor("the spins left", () -> text(c.findViewById(R.id.tv_spins_left)).equals("0"));
        // Advancing the main looper by five seconds lets the wheel's animation end and the result
        // screen start before anything is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Map<String, Object> spin = spins.get(count);
        // optionId minus 11 gives a zero-based slice index, so optionId 13 becomes slice 2; type
        // indexes the class array further down.
        int type = (int) spin.get("type"), slice = (int) spin.get("optionId") - 11;
        // rotation % 360 lies in (-360, 360), and the outer % 360 brings it into [0, 360): a
        // rotation of 1170 gives 360 - 90 = 270, and -450 gives 360 + 90 = 450, which becomes 90.
        float turned = (360 - ((LuckyWheelView) c.findViewById(R.id.luckyWheel)).getRotation() % 360) % 360;
        // Each slice spans 90 degrees, so 270 degrees falls in slice 3.
        assertEquals(slice, (int) (turned / 90));
        Intent result = shadowOf(c).getNextStartedActivity();
        assertEquals(new Class<?>[]{Try_again_activity.class, Free_points_fragment.class, Bonus_fragment.class}[type].getName(), result.getComponent().getClassName());
        // Only type 1 adds points, and the amount is every digit in the result's title, so a title
        // such as "50 points" adds 50.
        assertEquals(before + (type == 1 ? Integer.parseInt(result.getStringExtra("title").replaceAll("\\D", "")) : 0), u.points);
        assertEquals(View.VISIBLE, c.findViewById(R.id.lin_timer).getVisibility());

        // With no spins left, a click must open the come-back screen and record nothing.
        c.findViewById(R.id.play).performClick();
        // getNextStartedActivity removes the intent it returns, so each poll looks at a newer
        // intent until the refusal screen shows up.
        waitFor("the refusal", () -> {
            Intent next = shadowOf(c).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(Come_back_tomorrow_activity.class.getName());
        });
        assertEquals(count + 1, spins.size());
    }

    @Test
    public void aResultScreenShowsTheSpinsTextAndGoesBackToTheWheel() {
        // Built directly from its extras, with no sign-in or wheel behind it.
        Try_again_activity a = Robolectric.buildActivity(Try_again_activity.class,
                new Intent().putExtra("title", "Not this time").putExtra("text", "Better luck")).setup().get();
        assertEquals("Not this time", text(a.findViewById(R.id.tv_title)));
        a.findViewById(R.id.btn_wheel).performClick();
        // Finishing the result screen is what returns the user to the wheel underneath.
        assertEquals(true, a.isFinishing());
    }
}
