/*
 * Tests the loot chest hub reached through the Chests tab of the signed-in container: the level
 * bar, daily and offer chests, the tiers list and the explore page. Users are set up on the
 * backend first with lifetime points and, when asked, every level they reach already claimed;
 * openHub then signs in and waits until the hub's wallet matches the user's points. View
 * animations don't run on their own here, so finish steps them to their end, and the reward and
 * congratulations dialogs are read through ShadowDialog. Assertions compare what the screen shows
 * with the openings, levels and points the backend recorded.
 */
package com.landavex.Loot_chests;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;
import backend.ChestApi;
import backend.User;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landavex.AppTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Loot chests: the hub from the Chests tab, its level bar, chests, tiers and explore pages. */
public class LootChestsTest extends AppTestBase {

    /**
     * Looked up from the current backend state on each call.
     */
    private static ChestApi chests() {
        return ChestApi.of(backend.state());
    }

    /** A user with that many lifetime points, who has claimed the levels they reach when claim is set. */
    private static User user(int points, boolean claim) {
        User u = newUser();
        backend.state().credit(u, points, "Offers");
        // With claim set, claimLevel runs until the backend throws Fail; without it the loop never
        // runs and no level is claimed.
        try {
            while (claim) chests().claimLevel(u);
        } catch (Backend.Fail reachedAll) {
            // no further level reached
        }
        return u;
    }

    /** The signed-in area, on the Chests tab once the hub has loaded. */
    private static Container_after_login_acivity openHub(User u) {
        signIn(u, backend.state().tokenFor(u));
        Container_after_login_acivity c = signedInArea(null).get();
        ((BottomNavigationView) c.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_chests);
        // The wallet view is null until the hub page is in place, hence the null check before
        // reading it.
        waitFor("the hub", () -> c.findViewById(R.id.tv_wallet_value) != null && text(c.findViewById(R.id.tv_wallet_value)).equals(String.valueOf(u.points)));
        return c;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** Runs a view animation to its end, as the frames of a screen would. */
    private static void finish(Animation animation) {
        // Steps the animation's clock by 100 ms up to 20 s, as frames would; an animation longer
        // than that is left unfinished.
        for (long t = 0; t < 20_000 && !animation.hasEnded(); t += 100) animation.getTransformation(t, new Transformation());
    }

    private static Dialog openChest(Container_after_login_acivity c) {
        // Clears earlier dialogs, so the dialog found afterwards is the one shown after this tap.
        ShadowDialog.reset();
        c.findViewById(R.id.tv_opening_chest).performClick();
        // The closed chest's animation is run to its end before the wait for the reward dialog.
        finish(c.findViewById(R.id.lin_closed).getAnimation());
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theDailyChestPaysAndCountsDownToTheNextOne() {
        // 150 points with levels claimed puts the user at Bronze with a daily chest ready.
        User u = user(150, true);
        int before = u.points;
        Container_after_login_acivity c = openHub(u);
        assertEquals("Bronze", text(c.findViewById(R.id.tv_current_level_name)));
        assertEquals(View.VISIBLE, c.findViewById(R.id.tv_opening_chest).getVisibility());

        Dialog reward = openChest(c);
        // The last recorded opening holds the value the dialog shows; a value of 30 reads "30P".
        Map<String, Object> won = chests().openings.get(chests().openings.size() - 1);
        assertEquals(won.get("value") + "P", text(reward.findViewById(R.id.tv_points_top)));
        assertEquals("Daily ", text(reward.findViewById(R.id.tv_chest_type)));
        assertEquals(before + (int) won.get("value"), u.points);
        // After opening, the timer counts down to the next chest: 23 or 24 hours, then minutes and
        // seconds.
        waitFor("the countdown", () -> text(c.findViewById(R.id.tv_timer)).matches("2[34]h \\d+m \\d+s"));
        assertEquals(String.valueOf(u.points), text(c.findViewById(R.id.tv_wallet_value)));
        assertEquals(View.GONE, c.findViewById(R.id.tv_opening_chest).getVisibility());
    }

    @Test
    public void theLevelThumbClaimsTheNextLevelAndShowsTheNewTier() {
        // 120 points with nothing claimed: no level yet, so the name reads Unavailable and the
        // chests are hidden.
        User u = user(120, false);
        Container_after_login_acivity c = openHub(u);
        assertEquals("Unavailable", text(c.findViewById(R.id.tv_current_level_name)));
        assertEquals(View.GONE, c.findViewById(R.id.fr_chests).getVisibility());

        SeekBar bar = c.findViewById(R.id.seekBar_levels);
        Rect thumb = bar.getThumb().getBounds();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the thumb's centre make a tap on the thumb, which claims the next
        // level.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, thumb.centerX(), thumb.centerY(), 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, thumb.centerX(), thumb.centerY(), 0));
        // Waits for a dialog that has the tier name view, so an earlier dialog such as the earn
        // page's popup doesn't match.
        waitFor("the congratulations", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_tier_name) != null);
        Dialog congrats = ShadowDialog.getLatestDialog();
        assertEquals("Bronze Tier", text(congrats.findViewById(R.id.tv_tier_name)));
        // The claim pays 20 points, taking the user from 120 to 140 and to level 1.
        assertEquals("20", text(congrats.findViewById(R.id.tv_points)));
        assertEquals(1, chests().level(u));
        assertEquals(140, u.points);
        assertEquals(View.GONE, c.findViewById(R.id.fr_loading).getVisibility());
        waitFor("the daily chest", () -> c.findViewById(R.id.tv_opening_chest).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anOfferChestOpensOnlyAfterAnEligibleCompletion() {
        User u = user(150, true);
        Container_after_login_acivity c = openHub(u);
        c.findViewById(R.id.tv_offer_chest).performClick();
        // Without an offer chest, the offer tab shows its info and the closed marker.
        waitFor("the offer tab", () -> c.findViewById(R.id.lin_offer_chest_info).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, c.findViewById(R.id.tv_closed).getVisibility());

        // Granted on the backend, then the tab is tapped again so the page reloads and sees the
        // chest.
        chests().grantOfferChest(u);
        c.findViewById(R.id.tv_offer_chest).performClick();
        waitFor("an offer chest", () -> c.findViewById(R.id.tv_opening_chest).getVisibility() == View.VISIBLE);
        Dialog reward = openChest(c);
        assertEquals("Offer ", text(reward.findViewById(R.id.tv_chest_type)));
        waitFor("the chest opened", () -> c.findViewById(R.id.tv_opening_chest).getVisibility() == View.GONE);
        // The recent chests list then holds this one opening.
        assertEquals(1, ((RecyclerView) c.findViewById(R.id.rec_list_last_teen_chests)).getAdapter().getItemCount());
    }

    @Test
    public void allTiersAndExploreShowTheTiersOfEachChest() {
        // 350 points with every reachable level claimed puts the user at Silver, with Gold next.
        User u = user(350, true);
        Container_after_login_acivity c = openHub(u);
        c.findViewById(R.id.btn_view_all_tiers).performClick();
        waitFor("all tiers", () -> c.findViewById(R.id.rec_list_tier) != null && ((RecyclerView) c.findViewById(R.id.rec_list_tier)).getAdapter() != null);
        assertEquals(3, ((RecyclerView) c.findViewById(R.id.rec_list_tier)).getAdapter().getItemCount());
        assertEquals("Silver", text(c.findViewById(R.id.tv_top_level_name)));
        assertEquals("Gold ", text(c.findViewById(R.id.tv_next_level_name)));

        // Back returns to the hub before explore is opened.
        c.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        c.findViewById(R.id.btn_explore_loot_chest).performClick();
        waitFor("explore", () -> c.findViewById(R.id.tv_top_level_name) != null && text(c.findViewById(R.id.tv_top_level_name)).equals("Silver"));
        assertEquals("Reach\nLevel 4", text(c.findViewById(R.id.tv_arrow_next_level)));
        c.findViewById(R.id.img_offer_chest).performClick();
        // The offer chest's animation is run to its end so the page shows that chest's tiers.
        finish(c.findViewById(R.id.img_offer_chest).getAnimation());
        RecyclerView top = c.findViewById(R.id.rec_list_points_top);
        // The list is measured and laid out by hand at 480 px wide and up to 800 px high, so its
        // rows exist as children; getChildAt(1) is the second row.
        top.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, 480, top.getMeasuredHeight());
        assertEquals("Offer ", text(c.findViewById(R.id.tv_chest_type)));
        assertEquals("10% Boost on next completion", text(top.getChildAt(1).findViewById(R.id.tv_item)));
    }
}
