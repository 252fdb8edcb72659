/*
 * Robolectric tests of the earn page, each opening it for a fresh user through open and then
 * driving it with clicks, touches and animation steps. Effects are checked on three sides: the
 * views (list cells, labels, visibilities), the fake backend's state (points, clicks, chest
 * openings, completed events), and what the container started or showed (browser intents,
 * fragments, dialogs, toasts). The private helpers capture the next started intent, run a view
 * animation to its end, tap the level bar's thumb and find a quick-task row by its title. Several
 * tests reopen the page with open to check that a claim or a choice holds on a fresh activity.
 */
package com.landavex.Step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.SeekBar;
import android.widget.TextView;

import backend.ChestApi;
import backend.User;

import com.landavex.Marketing_reserch.Marketing_reserch_fragment;
import com.landavex.R;
import com.landavex.Verify_your_account.Verify_your_account_fragment;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The earn page: surveys grid, daily chest, level reward, quick tasks, offer walls, promo. */
public class EarnRewardsTest extends EarnPageTestBase {

    /**
     * Polls until the container has started an activity and returns that intent; the one-element
     * array lets the lambda pass the value out, since a lambda cannot assign a local variable.
     */
    private Intent browser() {
        Intent[] out = new Intent[1];
        waitFor("the browser", () -> (out[0] = shadowOf(host).getNextStartedActivity()) != null);
        return out[0];
    }

    /** Runs a view animation to its end, as the frames of a screen would. */
    private static void finish(Animation animation) {
        // Advances the animation clock in 100 ms frames for at most 20 seconds and stops as soon
        // as hasEnded is true, so the animation's end listener runs inside the test; a longer
        // animation is left unfinished.
        for (long t = 0; t < 20_000 && !animation.hasEnded(); t += 100) animation.getTransformation(t, new Transformation());
    }

    private static void tapThumb(View page) {
        SeekBar bar = page.findViewById(R.id.seekBar_levels);
        Rect thumb = bar.getThumb().getBounds();
        long now = SystemClock.uptimeMillis();
        // Touches at the thumb's horizontal center, one pixel below its bounds; the down and up
        // events 50 ms apart form a single tap at that point.
        float x = thumb.centerX(), y = thumb.bottom + 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private View task(View v, String title) {
        // Returns the clickable lin_item of the first dashboard row whose tv_head equals the title
        // exactly; with no match the test fails naming the title.
        for (View t : items(v, R.id.rec_list_dashboard)) if (text(t, R.id.tv_head).equals(title)) return t.findViewById(R.id.lin_item);
        throw new AssertionError("no task " + title);
    }

    @Test
    public void theSurveyGridMergesTheGroupsAndOpensASurvey() {
        User user = newUser();
        // Sets mrProfileCompleted before the page opens, so the page loads with the flag already
        // set.
        user.mrProfileCompleted = true;
        View v = open(user).getView();
        // Seven acceptable titles; Survey 6 is not among them, so a grid that shows it never
        // satisfies the wait.
        Set<String> expected = Set.of("Survey 1", "Survey 2", "Survey 3", "Survey 4", "Survey 5", "Survey 7", "Survey 8");
        Set<String> shown = new HashSet<>();
        // Recomputed on every poll: the first five cells must show five distinct titles from the
        // expected set, and the sixth cell must hold the visible show-all control.
        waitFor("five surveys", () -> {
            shown.clear();
            List<View> cells = items(v, R.id.rec_list_all_high_pay_survey);
            for (View c : cells.subList(0, 5)) shown.add(text(c, R.id.tv_title));
            return shown.size() == 5 && expected.containsAll(shown) && cells.get(5).findViewById(R.id.lin_show_all).getVisibility() == View.VISIBLE;
        });
        started(host);
        View cell = items(v, R.id.rec_list_all_high_pay_survey).get(0);
        // Takes the number after "Survey ", e.g. "Survey 3" gives "3", which is used for both the
        // expected link and the expected eventId.
        String n = text(cell, R.id.tv_title).substring("Survey ".length());
        cell.findViewById(R.id.lin_item).performClick();
        assertTrue(browser().getDataString().startsWith("https://surveys.example/s/" + n + "?click_id="));
        Map<String, Object> click = backend.state().clicks.get(backend.state().clicks.size() - 1);
        // The last recorded click must carry eventId 7000 plus the survey number as a string, e.g.
        // "7003" for Survey 3.
        assertEquals(String.valueOf(7000 + Integer.parseInt(n)), click.get("eventId"));

        // The sixth cell is the show-all tile; clicking it must add the fragment tagged
        // Show_all_fragment with category_id set to the grid's heading.
        items(v, R.id.rec_list_all_high_pay_survey).get(5).findViewById(R.id.lin_item).performClick();
        waitFor("all surveys", () -> host.getSupportFragmentManager().findFragmentByTag("Show_all_fragment") != null);
        assertEquals("Surveys Just For You", host.getSupportFragmentManager().findFragmentByTag("Show_all_fragment").getArguments().getString("category_id"));
    }

    @Test
    public void theDailyChestPaysAndStartsItsCountdown() {
        User user = newUser();
        // A new user starts at 0, so the balance is 100 before the level claim below.
        backend.state().credit(user, 100, "Offers");
        ChestApi.of(backend.state()).claimLevel(user); // chests open from the first tier on
        View v = open(user).getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_open_daily_chest).getVisibility());
        v.findViewById(R.id.tv_open_daily_chest).performClick();
        // The chest opens through a view animation; finishing it by hand lets the code that waits
        // for its end run.
        finish(v.findViewById(R.id.fr_chest_container).getAnimation());
        // Waiting for a dialog whose layout holds tv_landavex_points sets the reward dialog apart
        // from any dialog shown earlier.
        waitFor("the reward", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_landavex_points) != null);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("Landavex Points", text(reward.getWindow().getDecorView(), R.id.tv_landavex_points));
        List<Map<String, Object>> openings = ChestApi.of(backend.state()).openings;
        // Expected balance is 100 credited, plus 20 from claimLevel, plus the value of the last
        // chest opening, e.g. 150 for an opening worth 30.
        assertEquals(120 + (int) openings.get(openings.size() - 1).get("value"), user.points);
        assertEquals(View.VISIBLE, v.findViewById(R.id.img_opened_daily_chest).getVisibility());
    }

    @Test
    public void theLevelThumbClaimsTheReward() {
        User user = newUser();
        backend.state().credit(user, 100, "Offers");
        View v = open(user).getView();
        // With 100 points credited, tapping the thumb is what claims the level reward; no drag is
        // needed.
        tapThumb(v);
        waitFor("the congratulations", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_level) != null);
        Dialog congrats = ShadowDialog.getLatestDialog();
        assertEquals("Level 1", text(congrats.getWindow().getDecorView(), R.id.tv_level));
        assertEquals("20", text(congrats.getWindow().getDecorView(), R.id.tv_points));
        assertEquals(120, user.points);
    }

    @Test
    public void aLevelRewardIsClaimedOnlyOnce() {
        User user = newUser();
        backend.state().credit(user, 100, "Offers");
        View v = open(user).getView();
        tapThumb(v);
        // Waits for the first claim to land before tapping again, so the later taps test a repeat
        // claim rather than a race with the first.
        waitFor("the reward", () -> user.points == 120);
        tapThumb(v);
        // The third tap comes on a freshly opened page, so the check also covers state reloaded
        // from the backend, not only the page's own memory.
        tapThumb(open(user).getView());
        // The reward label moves on to "40 POINTS" while the balance stays at the 120 from the
        // single claim.
        waitFor("the page again", () -> text(page.getView(), R.id.tv_reward_level).equals("40 POINTS"));
        assertEquals(120, user.points);
    }

    @Test
    public void quickTasksLeadWhereTheirTitlesSay() {
        User user = newUser();
        View v = open(user).getView();
        task(v, "Subscribe to push notifications").performClick();
        // Completion is reported by a toast with the task_completed string; polling its text
        // avoids depending on when the answer arrives.
        waitFor("the task done", () -> context().getString(R.string.task_completed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0xFF9B51E0, ((TextView) task(v, "Subscribe to push notifications").findViewById(R.id.tv_head)).getCurrentTextColor()); // shown done at once
        // A new user starts at 0, so after this one task the wallet label reads 10.
        assertEquals("10", text(v, R.id.tv_wallet_value));
        // Event 4 is the id the backend records for this task.
        assertTrue(user.completedEvents.contains(4));

        View again = open(user).getView();
        started(host);
        task(again, "Follow us on Facebook").performClick();
        assertEquals("https://www.facebook.com/", browser().getDataString());
        // Event 5 is already recorded by the time the browser intent is seen.
        assertTrue(user.completedEvents.contains(5));

        task(open(user).getView(), "Verify your email").performClick();
        // This task navigates inside the container instead of opening a browser.
        waitFor("account verification", () -> shown() instanceof Verify_your_account_fragment);
    }

    @Test
    public void offerWallsOpenWithTheUserId() {
        User user = newUser();
        View v = open(user).getView();
        List<View> walls = items(v, R.id.rec_list_offerwals);
        // Seven tiles: five launch SDK intents, while index 4 and index 6 open web walls inside
        // the container.
        assertEquals(7, walls.size());
        started(host);
        // Tile indexes pair by position with sdks, e.g. tile 1 with "com.fyber" and tile 5 with
        // "com.offertoro.sdk"; tiles 4 and 6 are tested separately below.
        int[] tiles = {0, 1, 2, 3, 5};
        String[] sdks = {"com.adgem.android", "com.fyber", "com.ayetstudios.publishersdk", "com.adgatemedia.sdk", "com.offertoro.sdk"};
        for (int i = 0; i < tiles.length; i++) {
            walls.get(tiles[i]).performClick();
            Intent wall = browser();
            // Each wall intent must have the action <package>.OFFER_WALL and carry the user id as
            // the string extra userId, e.g. "com.fyber.OFFER_WALL" for tile 1.
            assertEquals(List.of(sdks[i] + ".OFFER_WALL", String.valueOf(user.id)), List.of(wall.getAction(), wall.getStringExtra("userId")));
        }
        // No loading overlay may be left visible after the SDK walls have launched.
        assertEquals(View.GONE, host.findViewById(R.id.fr_loading).getVisibility());
        walls.get(4).performClick();
        waitFor("the Revu wall", () -> shown() instanceof Marketing_reserch_fragment);
        // The web wall receives its URL through the market_url argument, which must end with the
        // user's id as uid.
        assertTrue(shown().getArguments().getString("market_url").endsWith("?uid=" + user.id));
        // Tested on a freshly opened page, because the previous click replaced the earn fragment
        // in the host.
        items(open(user).getView(), R.id.rec_list_offerwals).get(6).performClick();
        waitFor("the Mychips wall", () -> shown() instanceof Marketing_reserch_fragment);
        // Here the user id sits inside the query as user_id, with another parameter after it.
        assertTrue(shown().getArguments().getString("market_url").contains("&user_id=" + user.id + "&"));
    }

    @Test
    public void theBannerTheCcpaRowAndTheReviewPromptLeadWhereTheServerSays() {
        User user = newUser();
        backend.state().credit(user, 100, "Offers");
        // After this level claim, the next open of the page is expected to launch the app's store
        // listing before anything is clicked.
        tapThumb(open(user).getView());
        waitFor("the level reward", () -> user.points == 120);
        started(host);
        // Storing ccpa_agreed as false makes the page show the row for reopening the consent.
        context().getSharedPreferences("Consent_status", 0).edit().putBoolean("ccpa_agreed", false).apply();
        View v = open(user).getView();
        assertEquals("https://play.google.com/store/apps/details?id=com.landavex", browser().getDataString());
        waitFor("the banner", () -> v.findViewById(R.id.img_banner).getVisibility() == View.VISIBLE);
        v.findViewById(R.id.img_banner).performClick();
        assertEquals("https://rewards.example/double-points", browser().getDataString());

        assertEquals(View.VISIBLE, v.findViewById(R.id.lin_off_ccpa).getVisibility());
        v.findViewById(R.id.btn_reopen_ccpa).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.lin_off_ccpa).getVisibility());
        assertTrue(context().getSharedPreferences("Consent_status", 0).getBoolean("ccpa_agreed", false));

        open(user);
        // A further open must start no activity, so the store listing is launched only once.
        assertEquals(List.of(), started(host));
    }

    @Test
    public void thePromoPopupCreditsOnlyWhenAccepted() {
        User yes = newUser();
        // A new user gets the promo dialog on the first open, and it is the latest dialog when
        // open returns.
        open(yes);
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.btn_ok).performClick();
        // Accepting credits 100 points; the wait covers the time until the wallet label is
        // refreshed.
        waitFor("the promo points", () -> text(page.getView(), R.id.tv_wallet_value).equals("100"));
        assertEquals(100, yes.points);

        User no = newUser();
        open(no);
        // Declining closes the popup without any credit.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        waitForAnswers();
        // Clears the dialog record, so the null check below sees only dialogs from the second
        // open.
        ShadowDialog.reset();
        open(no);
        // Once declined, the popup does not return on a later open and no points are given.
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, no.points);
    }
}
