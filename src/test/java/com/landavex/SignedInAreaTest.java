/*
 * Robolectric tests of the signed-in container activity. Each test reaches the container the way
 * the app does: openSignedInArea stores a session and an email, lets the launcher's splash run,
 * checks that the launcher asked for the container, and builds the container from that intent. The
 * tests then drive the container's views and public methods. They cover the default Earn tab and
 * drawer header, pages swapped into fr_fragment_host, the privacy toggles, logout from the drawer
 * and from the profile menu, the ad gate, the game offer wall walkthrough, the back stack and the
 * drawer's close callback. Backend state and the loot_up preferences are set up before the
 * container is built, because the launcher and container read them when they start.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import backend.User;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments.Page_one;
import com.landavex.Step3.ViewPager_Adjoe_how_works.ViewPager_fragments.Page_three;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.landavex.Account_info.Account_info_fragment;
import com.landavex.Account_info.Promo_codes_fragment;
import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.Privacy.Terms;
import com.landavex.Referals.Referrals_fragment;
import com.landavex.Shop_and_earn_cash_back.Fragments.Shop_and_earn_cashback_fragment;
import com.landavex.Step3.Step3_start_activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignedInAreaTest extends AppTestBase {

    /** Signs in, opens the launcher and follows it into the signed-in area. */
    private Container_after_login_acivity openSignedInArea(User user) {
        // The session is stored before the launcher is built, because the launcher decides at
        // start-up where to go; without a session it shows the welcome screen instead, as
        // StartPageActivityTest checks.
        signIn(user, backend.state().tokenFor(user));
        // apply() updates the in-memory preferences at once and writes to disk later, so the
        // launcher built on the next line already sees the address.
        context().getSharedPreferences("loot_up", 0).edit().putString("email", user.email).apply();
        Start_page_activity start = Robolectric.buildActivity(Start_page_activity.class).setup().get();
        // Three seconds of main-looper time lets the launcher's delayed splash step run, the same
        // span StartPageActivityTest waits before checking what was started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Container_after_login_acivity.class.getName(), next.getComponent().getClassName());
        // The container is built from the exact intent the launcher sent, so whatever extras the
        // launcher put on it reach the activity.
        return signedInArea(next).get();
    }

    @Test
    public void opensOnTheEarnTabWithTheAccountInTheDrawer() {
        User user = newUser();
        Container_after_login_acivity container = openSignedInArea(user);

        BottomNavigationView nav = container.findViewById(R.id.bottom_navigation);
        // A new user lands on nav_earn with an unverified email, and a hidden fr_loading shows the
        // first load has finished.
        assertEquals(R.id.nav_earn, nav.getSelectedItemId());
        assertEquals(user.email, ((TextView) container.findViewById(R.id.tv_mail_drawer)).getText().toString());
        assertEquals(context().getString(R.string.email_not_verified),
                ((TextView) container.findViewById(R.id.tv_status_drawer)).getText().toString());
        assertEquals(View.GONE, container.findViewById(R.id.fr_loading).getVisibility());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndLogoutEndsTheSession() throws Exception {
        Container_after_login_acivity container = openSignedInArea(newUser());
        // The drawer's pages, then the shop and profile tabs of the bottom navigation.
        Map<Integer, Class<?>> pages = new LinkedHashMap<>();
        pages.put(R.id.lin_account_info, Account_info_fragment.class);
        pages.put(R.id.lin_points_history, Points_history_fragment.class);
        pages.put(R.id.lin_refer_friend, Referrals_fragment.class);
        pages.put(R.id.lin_promo_codes, Promo_codes_fragment.class);
        pages.put(R.id.nav_shop, Shop_and_earn_cashback_fragment.class);
        pages.put(R.id.nav_profile, Menu_profile_fragment.class);
        // LinkedHashMap keeps insertion order, so the pages open one after another in the listed
        // order, each click starting from the page the previous one left.
        for (Map.Entry<Integer, Class<?>> page : pages.entrySet()) {
            container.findViewById(page.getKey()).performClick();
            // Idling commits the fragment transaction the click queued; without it
            // findFragmentById would still return the previous page.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page.getValue(), container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host).getClass());
        }

        container.findViewById(R.id.lin_support_center).performClick();
        // Support and GDPR do not swap a page: support starts a view intent for the help-centre
        // address, and GDPR starts the prompt activity.
        assertEquals("https://helpcenter.example/hc/en-us", shadowOf(container).getNextStartedActivity().getDataString());
        container.findViewById(R.id.lin_gdpr).performClick();
        assertEquals(HTVPrompyFragment.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());

        // The CCPA entry flips the container's flag from true to false, while AppLovin's
        // do-not-sell flag stays true until privacyButtonClicked runs and clears it.
        assertTrue(container.isCCPA());
        container.findViewById(R.id.lin_ccpa).performClick();
        assertFalse(container.isCCPA());
        assertTrue(AppLovinPrivacySettings.isDoNotSell(container));
        container.privacyButtonClicked();
        assertFalse(AppLovinPrivacySettings.isDoNotSell(container));

        container.findViewById(R.id.lin_logout).performClick();
        // Logout stores an empty string rather than removing the key, so getString returns "" and
        // not the null default.
        assertEquals("", context().getSharedPreferences("loot_up", 0).getString("token", null));
        // The launcher must be the first activity started after logout, and the container finishes
        // so back cannot return to it.
        assertEquals(Start_page_activity.class.getName(), started(container).get(0));
        assertTrue(container.isFinishing());
    }

    @Test
    public void profileMenuShowsTheWalletOpensItsLinksAndLogsOut() {
        User user = newUser();
        // Crediting 40 points before the container opens makes the wallet text on the profile page
        // a known value.
        backend.state().credit(user, 40, "test");
        Container_after_login_acivity container = openSignedInArea(user);
        container.findViewById(R.id.nav_profile).performClick();
        // The wallet is filled by an asynchronous request, so the poll waits until the text view
        // exists inside fr_fragment_host and reads exactly "40".
        waitFor("the wallet", () -> container.findViewById(R.id.fr_fragment_host).findViewById(R.id.tv_wallet_value) != null
                && "40".contentEquals(((TextView) container.findViewById(R.id.fr_fragment_host).findViewById(R.id.tv_wallet_value)).getText()));

        container.findViewById(R.id.card_terms).performClick();
        assertEquals(Terms.class.getName(), started(container).get(0));
        container.findViewById(R.id.card_log_out).performClick();
        // Profile logout empties both the token and the email, each set to "" rather than removed.
        assertEquals("", context().getSharedPreferences("loot_up", 0).getString("token", null));
        assertEquals("", context().getSharedPreferences("loot_up", 0).getString("email", null));
        assertEquals(Start_page_activity.class.getName(), started(container).get(0));
        assertTrue(container.isFinishing());
    }

    @Test
    public void adsAreSetUpWhenTheAppStartsAndShowOnlyOnceOneIsLoaded() {
        Container_after_login_acivity container = openSignedInArea(newUser());
        // The launcher ran inside openSignedInArea, so its static app-open manager is expected to
        // exist by now.
        assertNotNull(Start_page_activity.appOpenManager);
        // No ad network is reachable here, so no ad is ever loaded.
        assertFalse(container.IsAdsCanShow());
        // The callback throws, so the test fails if ShowApplovinAd runs it; a false return means
        // no ad was shown.
        assertFalse(container.ShowApplovinAd(() -> { throw new AssertionError("no ad was shown"); }));
    }

    @Test
    public void theGameOfferWallsHowItWorksPages() {
        Container_after_login_acivity container = openSignedInArea(newUser());
        View button = container.findViewById(R.id.btn_adjoe);
        // Passing 1 must leave the button GONE; 0 is passed before the click below.
        container.HideAdjoeButton(1);
        assertEquals(View.GONE, button.getVisibility());
        container.HideAdjoeButton(0);
        button.performClick();
        View pages = container.findViewById(R.id.viewpager_how_work_adjoe_layout);
        assertEquals(View.VISIBLE, pages.getVisibility());
        // Three presses of btn_next go past the last walkthrough page, which hides the pager
        // layout again.
        for (int i = 0; i < 3; i++) container.findViewById(R.id.btn_next).performClick();
        assertEquals(View.GONE, pages.getVisibility());
    }

    @Test
    public void aReplacedPageComesBackWithBackAndBackOnTheFirstPageLeaves() {
        Container_after_login_acivity container = openSignedInArea(newUser());
        // The first page is kept in a variable so assertSame can prove back restores that very
        // instance, not a fresh one.
        Page_one first = new Page_one();
        container.replaceFragment(first);
        // Each replace is committed before the next, giving the back stack the earn page, then
        // Page_one, then Page_three.
        shadowOf(Looper.getMainLooper()).idle();
        container.replaceFragment(new Page_three());
        shadowOf(Looper.getMainLooper()).idle();

        container.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host));
        // The second back leaves Page_one and shows the earn page.
        container.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host) instanceof Step3_start_activity);
        // With no entry left on the back stack, back finishes the container instead of popping a
        // page.
        container.onBackPressed();
        assertTrue(container.isFinishing());
    }

    /** Draws frames for a second, as the screen would, so the drawer's slide runs to its end. */
    private static void settle(Container_after_login_acivity container) {
        View root = container.getWindow().getDecorView();
        // Math.max keeps the bitmap at least 1x1, because createBitmap rejects a zero width or
        // height before the decor view is laid out.
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        // Sixty frames of 16 ms add up to 960 ms, and drawing each frame lets the drawer's slide
        // animation advance between idles.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    @Test
    public void thePagesMenuButtonOpensTheDrawerAndIsToldWhenItCloses() {
        Container_after_login_acivity container = openSignedInArea(newUser());
        androidx.drawerlayout.widget.DrawerLayout drawer = container.findViewById(R.id.drawer_layout);
        AtomicBoolean closed = new AtomicBoolean();

        // With the drawer shut, closeDrawer opens it and holds the callback; the flag stays false
        // while the drawer is open.
        container.closeDrawer(() -> closed.set(true));
        settle(container);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(closed.get());

        // Back while the drawer is open closes the drawer rather than leaving the page, and the
        // held callback then runs.
        container.onBackPressed();
        settle(container);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(closed.get());
    }
}
