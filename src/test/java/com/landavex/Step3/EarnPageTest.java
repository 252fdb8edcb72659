/*
 * Robolectric tests of the earn page inside the signed-in container, run against the backend's
 * fixed offer data. open and start put a user's page into the host container. The tests then tap
 * chips, the filter and sort dialog, offer cards and show all, and wait for each asynchronous
 * answer by polling view counts and texts. The expected counts and titles, such as 15 cards per
 * page, follow from that offer data. Tests that switch a backend setting to force verification or
 * an update put it back in a finally block, so later tests see the default.
 */
package com.landavex.Step3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import backend.User;

import com.landavex.Container_after_login_acivity;
import com.landavex.Marketing_reserch.Marketing_reserch_fragment;
import com.landavex.R;
import com.landavex.Verify_your_account.Verify_your_account_fragment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The earn page: offers, categories, filter, offer details, show all. */
public class EarnPageTest extends EarnPageTestBase {

    @Test
    public void theEarnPageShowsWalletLevelOffersAndTicker() {
        User user = newUser();
        // 120 credited points must appear unchanged as the wallet text.
        backend.state().credit(user, 120, "test");
        View v = open(user).getView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the ticker asks for its first page 1 s after the offers
        waitFor("wallet and ticker", () -> text(v, R.id.tv_wallet_value).equals("120") && count(v, R.id.rec_completion) > 0);
        // The first page of offers holds 15 cards; the first card shows its title and keeps its
        // show-all link hidden.
        assertEquals(15, count(v, R.id.rec_list_all));
        assertTrue(items(v, R.id.rec_list_all).get(0).findViewById(R.id.tv_title).isShown());
        assertFalse(items(v, R.id.rec_list_all).get(0).findViewById(R.id.lin_show_all).isShown());
        assertEquals("20 POINTS", text(v, R.id.tv_reward_level));
    }

    @Test
    public void chipsLoadMoreAndTheFilterReloadTheGrid() {
        View v = open(newUser()).getView();
        // Chip index 1 is the Surveys category, so the grid drops below 15 and every card's type
        // reads Surveys.
        items(v, R.id.rec_list_flexbox_categories).get(1).performClick();
        waitFor("the surveys category", () -> text(v, R.id.tv_category_name).equals("Surveys") && count(v, R.id.rec_list_all) < 15);
        for (View card : items(v, R.id.rec_list_all)) assertEquals("Surveys", text(card, R.id.tv_type));

        items(v, R.id.rec_list_flexbox_categories).get(0).performClick();
        // Chip 0 brings back 15 featured offers, and load more appends the second page to reach
        // 20, so that page adds 5.
        waitFor("featured offers", () -> count(v, R.id.rec_list_all) == 15);
        v.findViewById(R.id.lin_load_more).performClick();
        waitFor("the second page", () -> count(v, R.id.rec_list_all) == 20);

        v.findViewById(R.id.lin_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.edt_search)).setText("abc");
        filter.findViewById(R.id.btn_apply).performClick();
        // "abc" is refused with the more_than_four_char toast and the grid is left alone; the
        // six-letter "puzzle" then narrows the grid to one match.
        assertEquals(context().getString(R.string.more_than_four_char), ShadowToast.getTextOfLatestToast());
        ((EditText) filter.findViewById(R.id.edt_search)).setText("puzzle");
        filter.findViewById(R.id.btn_apply).performClick();
        waitFor("the search result", () -> count(v, R.id.rec_list_all) == 1);
        assertEquals("Word Puzzle Quest", text(items(v, R.id.rec_list_all).get(0), R.id.tv_title));

        v.findViewById(R.id.lin_filter).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((EditText) sort.findViewById(R.id.edt_search)).setText("");
        sort.findViewById(R.id.img_tv).performClick();
        sort.findViewById(R.id.tv_sort_by_dialog_open).performClick();
        items(sort.getWindow().getDecorView(), R.id.rec_list_sorting).get(3).performClick();
        sort.findViewById(R.id.btn_apply).performClick();
        waitFor("all platforms, by payout", () -> count(v, R.id.rec_list_all) == 15 && points(v, R.id.rec_list_all).get(0) == 1221);
        List<Integer> pts = points(v, R.id.rec_list_all);
        for (int i = 1; i < pts.size(); i++) assertTrue(pts.get(i - 1) >= pts.get(i));
    }

    @Test
    public void clearAllResetsThePlatformsAndTheSortThatApplySends() {
        View v = open(newUser()).getView();
        v.findViewById(R.id.lin_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // The sort list starts hidden and only appears after tv_sort_by_dialog_open is tapped.
        assertFalse(filter.findViewById(R.id.fr_sorting).isShown());
        filter.findViewById(R.id.img_tv).performClick();
        filter.findViewById(R.id.img_android).performClick();
        filter.findViewById(R.id.tv_sort_by_dialog_open).performClick();
        items(filter.getWindow().getDecorView(), R.id.rec_list_sorting).get(4).performClick();
        // Clear all must undo both the platform choices and sort option 4, so apply returns the
        // default order with its known first and third titles.
        filter.findViewById(R.id.lin_clear_all).performClick();
        filter.findViewById(R.id.btn_apply).performClick();
        waitFor("all platforms, unsorted", () -> count(v, R.id.rec_list_all) == 15 && text(items(v, R.id.rec_list_all).get(2), R.id.tv_title).equals("Streamly Free Trial"));
        assertEquals("Spin City Casino", text(items(v, R.id.rec_list_all).get(0), R.id.tv_title));
    }

    @Test
    public void anOfferOpensItsTrackedLinkAndShowsItWasClicked() {
        User user = newUser();
        View v = open(user).getView();
        items(v, R.id.rec_list_all).get(0).findViewById(R.id.lin_item).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Spin City Casino", text(details.getWindow().getDecorView(), R.id.tv_title));
        // started is read before the tap so that any activity started afterwards comes from the
        // offer.
        started(host);
        details.findViewById(R.id.btn_ok).performClick();
        Intent[] browser = new Intent[1];
        // The tracked link arrives asynchronously; the one-element array lets the lambda keep the
        // intent it polled for.
        waitFor("the browser", () -> (browser[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertTrue(browser[0].getDataString().startsWith("https://partner.example/o/1001?click_id="));
        // The last recorded click is compared with the user's id and offer 1001 as one list
        // equality.
        Map<String, Object> click = backend.state().clicks.get(backend.state().clicks.size() - 1);
        assertEquals(List.of(user.id, 1001), List.of(click.get("userId"), click.get("offerId")));
        // After the click, the first card shows its tick.
        assertEquals(View.VISIBLE, items(v, R.id.rec_list_all).get(0).findViewById(R.id.img_tick).getVisibility());
    }

    @Test
    public void anOfferAnsweredAfterThePageIsGoneOpensNothing() {
        View v = open(newUser()).getView();
        items(v, R.id.rec_list_all).get(0).findViewById(R.id.lin_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        started(host);
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow(); // left before the tracked link came
        // After the answers arrive, the removed page must start nothing, so the started list stays
        // empty.
        waitForAnswers();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), started(host));
    }

    @Test
    public void theCategoriesAreTheSameWhenThePageComesBack() {
        View v = open(newUser()).getView();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the chips fold to half their height after 1 s
        int folded = v.findViewById(R.id.rec_list_flexbox_categories).getHeight();
        assertTrue(folded > 0);
        // Opening another page and coming back with back must leave eight chips, folded to the
        // same height as before.
        host.replaceFragment(new Verify_your_account_fragment());
        host.getSupportFragmentManager().executePendingTransactions();
        host.onBackPressed();
        host.getSupportFragmentManager().executePendingTransactions();
        waitForAnswers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(8, count(v, R.id.rec_list_flexbox_categories));
        assertEquals(folded, v.findViewById(R.id.rec_list_flexbox_categories).getHeight());
    }

    @Test
    public void anOfferForProfiledUsersLeadsToTheMarketingProfile() {
        User user = newUser();
        View v = open(user).getView();
        View card = null;
        // The Farm Story card is found by its title rather than its position in the grid.
        for (View c : items(v, R.id.rec_list_all)) if (text(c, R.id.tv_title).equals("Farm Story")) card = c;
        card.findViewById(R.id.lin_item).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        // For offers that need a profile, the OK button reads the create-marketing-profile text,
        // and pressing it opens the marketing fragment with the user id in its market_url
        // argument.
        assertEquals(context().getString(R.string.create_marketing_profile_first), text(details.getWindow().getDecorView(), R.id.btn_ok));
        details.findViewById(R.id.btn_ok).performClick();
        waitFor("the marketing profile", () -> shown() instanceof Marketing_reserch_fragment);
        assertEquals("https://profile.example/mr?uid=" + user.id, shown().getArguments().getString("market_url"));
    }

    @Test
    public void showAllListsTheCategoryAndItsSortReachesTheServer() {
        View v = open(newUser()).getView();
        // Chip index 2 is Complete Offers.
        items(v, R.id.rec_list_flexbox_categories).get(2).performClick();
        waitFor("complete offers", () -> text(v, R.id.tv_category_name).equals("Complete Offers") && count(v, R.id.rec_list_all) < 15);
        v.findViewById(R.id.tv_show_all_featured).performClick();
        // Show all is looked up by its tag, and each step is null-checked because the fragment and
        // its view appear only after the transaction runs; five cards are expected.
        waitFor("show all", () -> host.getSupportFragmentManager().findFragmentByTag("Show_all_fragment") != null
                && host.getSupportFragmentManager().findFragmentByTag("Show_all_fragment").getView() != null
                && count(host.getSupportFragmentManager().findFragmentByTag("Show_all_fragment").getView(), R.id.rec_list_all_category) == 5);
        View all = host.getSupportFragmentManager().findFragmentByTag("Show_all_fragment").getView();
        all.findViewById(R.id.lin_filter).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_sort_by_dialog_open).performClick();
        items(filter.getWindow().getDecorView(), R.id.rec_list_sorting).get(4).performClick();
        filter.findViewById(R.id.btn_apply).performClick();
        // After sorting option 4 the list holds four cards ascending by payout, so the first is
        // below the fourth.
        waitFor("sorted by payout", () -> {
            List<Integer> p = points(all, R.id.rec_list_all_category);
            return p.size() == 4 && p.get(0) < p.get(3);
        });
        all.findViewById(R.id.img_back).performClick();
        // Back from show all must show an earn page, but an instance other than the original page.
        waitFor("the earn page", () -> shown() instanceof Step3_start_activity && shown() != page);
    }

    @Test
    public void code424LeadsToPhoneConfirmation() {
        // forceVerification makes the backend answer with code 424, which must lead to the phone
        // confirmation page.
        backend.state().setSetting("forceVerification", true);
        try {
            User user = newUser();
            start(user, backend.state().tokenFor(user));
            waitFor("phone confirmation", () -> shown() instanceof com.landavex.Verify_your_account.Confirm_your_phone_fragment);
        } finally {
            backend.state().setSetting("forceVerification", false);
        }
    }

    @Test
    public void theForcedUpdateMessageOpensTheStorePage() {
        // With a minimum version of 12.0 the page must open the Play Store listing; 11.1 is put
        // back afterwards.
        backend.state().setSetting("minAppVersion", "12.0");
        try {
            User user = newUser();
            start(user, backend.state().tokenFor(user));
            Intent[] store = new Intent[1];
            waitFor("the store page", () -> (store[0] = shadowOf(host).getNextStartedActivity()) != null);
            assertEquals("https://play.google.com/store/apps/details?id=com.landavex", store[0].getDataString());
        } finally {
            backend.state().setSetting("minAppVersion", "11.1");
        }
    }

    @Test
    public void anExpiredSessionIsRefreshedBeforeTheOffersLoad() {
        User user = newUser();
        // A token that expired a minute ago must be refreshed before the offers load, which the
        // full grid of 15 cards and a new stored token both show.
        String expired = backend.state().tokenFor(user, System.currentTimeMillis() - 60_000);
        start(user, expired);
        waitFor("the offer grid", () -> page.getView() != null && count(page.getView(), R.id.rec_list_all) == 15);
        String token = context().getSharedPreferences("loot_up", 0).getString("token", "");
        assertTrue(!token.equals(expired) && !token.isEmpty());
    }
}
