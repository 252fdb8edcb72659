/*
 * Exercises the shop-and-earn cash-back pages inside the signed-in container against the fake
 * backend. It covers the home with featured shops, offer groups, wallet and links; the featured
 * and per-group Show All pages; one shop and its deals; an offer's tracking click; sorting,
 * filtering and categories; and server errors. openShop fills the host and user fields that page,
 * tap, select and back rely on, so every test but the error test calls it first; that test builds
 * its own host. Assertions read the screen as a list of shown texts gathered depth-first, so both
 * presence and relative order can be checked, and views are found and tapped by their text.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.User;

import com.landavex.Menu_profile.Menu_profile_fragment;
import com.landavex.Points_history.Points_history_fragment;
import com.landavex.Shop_and_earn_cash_back.Fragments.All_deals_one_shop_fragment;
import com.landavex.Shop_and_earn_cash_back.Fragments.One_offer_shop_fragment;
import com.landavex.Shop_and_earn_cash_back.Fragments.One_shop_info_fragment;
import com.landavex.Shop_and_earn_cash_back.Fragments.Shop_and_earn_cashback_fragment;
import com.landavex.Shop_and_earn_cash_back.Fragments.Show_all_one_shop_fragment;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Shop & earn cash back, hosted by the signed-in container as the app opens it. */
@Config(qualifiers = "w1200dp-h2400dp")
public class ShopAndEarnCashBackTest extends AppTestBase {
    /**
     * Set by openShop or serverErrorsAreShown and read by every helper; null before either runs.
     */
    private Container_after_login_acivity host;
    /**
     * The signed-in user, needed to pick out the recorded click and to check the tracking URL.
     */
    private User user;

    /** Signs a user with 1250 points in, opens the container and puts the shop home in it. */
    private void openShop() {
        user = newUser();
        // These 1250 points are what the wallet is expected to show on the home and Show All
        // pages.
        backend.state().credit(user, 1250, "Survey");
        signIn(user, backend.state().tokenFor(user));
        host = signedInArea(null).get();
        host.replaceFragment(new Shop_and_earn_cashback_fragment());
        // The home counts as loaded only once both a group header and a featured shop's name are
        // shown.
        waitFor("the shop home", () -> screen().contains("Points per purchase") && screen().contains("Skyward Trips"));
    }

    private Fragment page() {
        return host.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
    }

    /** The texts the user sees, in screen order. */
    private List<String> screen() {
        List<String> out = new ArrayList<>();
        collect(host.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown also checks ancestors, and returning here prunes the whole subtree, so texts of
        // hidden pages, dialogs or groups are never collected.
        if (!v.isShown()) return;
        // Buttons and edit fields are TextViews too, so their labels and contents are collected; a
        // ViewGroup's children are visited in child order.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the shown view with that text (a card is tapped through its text's parent). */
    private void tap(String text) {
        // find returns the first shown TextView whose whole text equals the argument, in the same
        // depth-first order that screen() uses.
        View v = find(host.getWindow().getDecorView(), text);
        // performClick returns false when the view has no click listener, as with a card's inner
        // label, so the click goes to the parent; idling afterwards lets the resulting page change
        // run.
        if (!v.performClick()) ((View) v.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        // Hidden branches are skipped, so a text that exists only on a page underneath is not
        // matched; null means no shown match.
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private void select(int spinnerId, String text) {
        // The spinner must be on the current page and its items must be DropDownItems; every
        // matching item is selected in turn, so with duplicate texts the last one wins.
        Spinner spinner = page().requireView().findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (text.equals(((DropDownItem) spinner.getItemAtPosition(i)).getText())) spinner.setSelection(i);
        }
    }

    private void back() {
        // Pops synchronously, then idles so the previous page's posted work has run before the
        // next check.
        host.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsFeaturedShopsOfferGroupsWalletAndLinks() {
        openShop();
        List<String> s = screen();
        assertTrue(s.contains("1250"));
        // Three featured shops give the Show All (3) label; the furniture shop has offers but is
        // not among them.
        assertTrue(s.contains("Featured Shops") && s.contains("Show All (3)"));
        assertTrue(s.containsAll(List.of("Northwind Outfitters", "Voltline", "Skyward Trips")));
        assertFalse(s.contains("Casa Bella"));
        // Group order matters: the percentage group is laid out above the points group.
        assertTrue(s.indexOf("Percentage cash back") < s.indexOf("Points per purchase"));
        // Each offer shows its title and its reward label.
        assertTrue(s.containsAll(List.of("Voltline: 3% back on electronics", "3% cash back", "Casa Bella: 700 points on furniture", "700 pts")));
        assertEquals(View.GONE, host.findViewById(R.id.fr_loading).getVisibility());

        host.findViewById(R.id.btn_how_it_work).performClick();
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // How it works opens a browser link, checked only by a part of its path.
        assertTrue(browser.getDataString().contains("shop-cash-back-how-it-works"));

        host.findViewById(R.id.lin_wallet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The wallet leads to points history; back returns to the shop home so the account icon
        // can be tapped next.
        assertTrue(page() instanceof Points_history_fragment);
        back();
        host.findViewById(R.id.img_my_account).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page() instanceof Menu_profile_fragment);
    }

    @Test
    public void showAllOpensTheFeaturedGridOrOneOfferGroupWithItsFilters() {
        openShop();
        tap("Show All (3)");
        assertTrue(page() instanceof Show_all_one_shop_fragment);
        // The grid fills after a server answer, and this page repeats the header and the wallet
        // balance.
        waitFor("the featured grid", () -> screen().contains("Skyward Trips"));
        assertTrue(screen().containsAll(List.of("Featured Shops", "1250", "Northwind Outfitters", "Voltline")));
        back();

        // The header's parent is the points group's container; calling findViewById on it picks
        // that group's Show All button rather than the first view with that id in the window.
        View pointsGroup = (View) find(host.getWindow().getDecorView(), "Points per purchase").getParent();
        pointsGroup.findViewById(R.id.tv_show_all_survey).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor("the offer group", () -> screen().contains("Voltline: 1500 points for a new phone"));
        List<String> s = screen();
        assertTrue(s.containsAll(List.of("Points per purchase", "Northwind: 300 points per order", "Casa Bella: 700 points on furniture")));
        // The points group page lists only points offers, so the percentage offer is absent.
        assertFalse(s.contains("Voltline: 3% back on electronics"));

        // Choosing the Home category must reload the list without the phone offer while keeping
        // the furniture one.
        select(R.id.drop_down_more_categories, "Home");
        waitFor("the Home offers", () -> !screen().contains("Voltline: 1500 points for a new phone"));
        assertTrue(screen().contains("Casa Bella: 700 points on furniture"));
    }

    @Test
    public void aShowAllThatCannotReachTheServerHidesTheLoader() {
        openShop();
        // With captivePortal on, the Show All request is expected to fail; the finally block
        // clears the flag even if a wait or assertion fails.
        backend.captivePortal = true;
        try {
            tap("Show All (3)");
            waitFor("the error", () -> ShadowToast.showedToast("Something went wrong..."));
            // After the failure the loader must be hidden rather than left showing.
            assertEquals(View.GONE, host.findViewById(R.id.fr_loading).getVisibility());
        } finally {
            backend.captivePortal = false;
        }
    }

    @Test
    public void oneShopShowsItsDealsAndAllDeals() {
        openShop();
        // Tapping a featured shop's name opens its info page.
        tap("Voltline");
        assertTrue(page() instanceof One_shop_info_fragment);
        waitFor("the shop", () -> screen().contains("Shop Voltline"));
        List<String> s = screen();
        // The shop page shows its description, its two deals and a Show All (2) for them.
        assertTrue(s.containsAll(List.of("Phones, laptops and accessories.", "All Voltline Deals", "Show All (2)",
                "Voltline: 3% back on electronics", "Voltline: 1500 points for a new phone")));

        tap("Show All (2)");
        assertTrue(page() instanceof All_deals_one_shop_fragment);
        waitFor("all deals", () -> screen().contains("Voltline: 1500 points for a new phone"));
        assertTrue(screen().containsAll(List.of("All Voltline Deals", "1250", "Voltline: 3% back on electronics")));
        // The all-deals page also shows the balance, and it ends with the loader hidden.
        assertEquals(View.GONE, host.findViewById(R.id.fr_loading).getVisibility());
    }

    @Test
    public void offerPointsButtonRecordsTheClickAndOpensTheTrackingUrl() {
        openShop();
        // Tapping an offer title opens the offer page with its description, the count 2, the
        // crediting note and the reward button.
        tap("Skyward: 8% back on hotels");
        assertTrue(page() instanceof One_offer_shop_fragment);
        assertTrue(screen().containsAll(List.of("Skyward: 8% back on hotels", "Get 8% of your booking back as points, for up to two bookings.",
                "2", "Credited after your trip", "8% cash back")));

        tap("8% cash back");
        // The browser start is waited for rather than expected right after the tap's idle.
        waitFor("the browser", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent browser = shadowOf(host).getNextStartedActivity();
        List<Map<String, Object>> clicks = backend.state().clicks;
        // The click log can hold other users' clicks, so this user's click is picked by userId.
        Map<String, Object> click = clicks.stream().filter(c -> c.get("userId").equals(user.id)).findFirst().orElseThrow();
        assertEquals(301, click.get("offerId"));
        assertEquals("9301", click.get("eventId"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The tracking URL carries the click id the backend assigned and the user id as sub_id,
        // tying the browser visit to the recorded click.
        assertEquals("https://shop.example/skyward?click_id=" + click.get("id") + "&sub_id=" + user.id, browser.getDataString());
    }

    @Test
    public void categorySortFilterAndTopCategoryReachTheRequest() {
        openShop();
        waitFor("the first offers", () -> screen().contains("Voltline: 1500 points for a new phone")); // their late answer would undo a choice
        select(R.id.drop_down_sort, "Lowest reward");
        // Lowest reward must order the points offers 300, 700, 1500.
        waitFor("sorted offers", () -> screen().indexOf("Casa Bella: 700 points on furniture") < screen().indexOf("Voltline: 1500 points for a new phone")
                && screen().indexOf("Northwind: 300 points per order") < screen().indexOf("Casa Bella: 700 points on furniture"));

        // The checkbox is reached through the parent of its label, then btn_filtering applies the
        // filter; the phone offer must drop out, leaving offers that pay for every purchase.
        tap("Filter");
        ((View) find(host.getWindow().getDecorView(), "Pays for every purchase").getParent()).findViewById(R.id.checkBox2).performClick();
        host.findViewById(R.id.btn_filtering).performClick();
        waitFor("offers paying for every purchase", () -> !screen().contains("Voltline: 1500 points for a new phone"));
        // containsAll compares whole strings, so the shown text must include the leading space.
        assertTrue(screen().containsAll(List.of(" Pays for every purchase", "Northwind: 300 points per order", "Skyward: 8% back on hotels")));
        assertFalse(screen().contains("Northwind: 5% back on clothing"));

        // The category narrows the filtered list further, and Travel keeps only the hotel offer.
        select(R.id.drop_down_more_categories, "Travel");
        waitFor("Travel offers", () -> !screen().contains("Northwind: 300 points per order"));
        assertTrue(screen().contains("Skyward: 8% back on hotels"));

        tap("Fashion"); // sends the request twice (the chip's and the category spinner's), so it comes last
        waitFor("Fashion offers", () -> !screen().contains("Skyward: 8% back on hotels"));
        assertTrue(screen().contains("Northwind: 300 points per order"));
        // With Fashion only the points-per-order offer remains, and the percentage group is no
        // longer shown.
        assertFalse(screen().contains("Percentage cash back"));
    }

    @Test
    public void serverErrorsAreShown() {
        User banned = newUser();
        // A banned user must get the server's error as a toast on the home, with the loader still
        // hidden afterwards.
        banned.banned = true;
        signIn(banned, backend.state().tokenFor(banned));
        // The container is built directly, without the intent signedInArea would pass.
        host = Robolectric.buildActivity(Container_after_login_acivity.class).setup().get();
        host.replaceFragment(new Shop_and_earn_cashback_fragment());
        waitFor("the error", () -> ShadowToast.showedToast("This account is banned"));
        waitFor("the loader to go", () -> host.findViewById(R.id.fr_loading).getVisibility() == View.GONE);

        // Unbanned so the next request gets as far as the shop lookup, where shop 99 must be
        // answered with the unavailable message.
        banned.banned = false;
        Bundle args = new Bundle();
        args.putString("isFeatured", "1");
        args.putString("shop_id", "99");
        Fragment shop = new One_shop_info_fragment();
        shop.setArguments(args);
        host.replaceFragment(shop);
        waitFor("the shop error", () -> ShadowToast.showedToast("This shop is not available."));
    }
}
