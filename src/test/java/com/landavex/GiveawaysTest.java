/*
 * Drives the giveaway hub and its pages inside the signed-in container, and reads what is on
 * screen by walking the visible text views. Each test starts with openHub, which credits points,
 * stores a session, opens the container and swaps the hub fragment in. Later steps tap list rows
 * or page buttons and drain the main looper, then check both the screen and the entries, points
 * and counts that the backend recorded. expireToken swaps the stored token just before a request,
 * so that request goes out with the replaced token.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.GiveawayApi;
import backend.User;

import com.landavex.All_CoReg_giveaway.All_CoReg_giveaway_fragment;
import com.landavex.All_CoReg_giveaway.Free_entry_giveaway_fragment_new_version;
import com.landavex.All_CoReg_giveaway.Points_entry_giveaway_fragment;
import com.landavex.All_CoReg_giveaway.Prize_breakdown_fragment;
import com.landavex.All_CoReg_giveaway.Winners_list_activity;
import com.landavex.Verify_your_account.Models.DropDownItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Giveaways, hosted by the signed-in container as the app opens them. */
@Config(qualifiers = "w1200dp-h2400dp")
public class GiveawaysTest extends AppTestBase {
    /**
     * The container's controller, kept so tests can pause, resume, stop and save its state.
     */
    private ActivityController<Container_after_login_acivity> controller;
    /**
     * The container activity; set by openHub, and replaced when a test opens a second container.
     */
    private Container_after_login_acivity host;
    /**
     * The signed-in user, whose points and id the assertions compare with the backend's records.
     */
    private User user;

    /** Signs the user in with that many points and opens the giveaway hub in the container. */
    private void openHub(User u, int points) {
        user = u;
        // The credit goes in before the container opens, so the hub's first load already sees the
        // balance.
        backend.state().credit(user, points, "Survey");
        signIn(user, backend.state().tokenFor(user));
        // signedInArea waits for the earn page and dismisses its popup, so the hub replaces a
        // settled page.
        controller = signedInArea(null);
        host = controller.get();
        host.replaceFragment(new All_CoReg_giveaway_fragment());
        // "5000 points pot" is a row of the active list, and its presence shows that the hub's
        // answers have been drawn.
        waitFor("the giveaways", () -> screen().contains("5000 points pot"));
    }

    /**
     * The fragment currently in the container's host frame; tests check its type to see where a
     * tap led.
     */
    private Fragment page() {
        return host.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
    }

    /**
     * Collects texts depth first in child order; tests use contains and containsAll, so the
     * position of a text doesn't matter.
     */
    private List<String> screen() {
        List<String> out = new ArrayList<>();
        collect(host.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that isn't shown ends the walk for it and its children, so texts under hidden
        // parents are never collected.
        if (!v.isShown()) return;
        // Buttons and EditTexts are TextViews as well, so their labels and contents are included.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Taps the button of the row of that list. */
    private void tapRow(int listId, int row) {
        RecyclerView list = host.findViewById(listId);
        // getChildAt counts the laid-out child views, not adapter positions, so row 0 is the first
        // row on screen.
        list.getChildAt(row).findViewById(R.id.btn_free_entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        // The lookup goes through the current page's view, so it follows whichever fragment holds
        // the frame at that moment.
        page().requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T extends View> T view(int id) {
        return page().requireView().findViewById(id);
    }

    private void select(int spinnerId, String text) {
        Spinner spinner = view(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Matches the shown text; there is no break, so the last match wins, and an absent
            // text leaves the selection unchanged.
            if (text.equals(((DropDownItem) spinner.getItemAtPosition(i)).getText())) spinner.setSelection(i);
        }
        // Drains the looper so the spinner's selection is reported before the form is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void expireToken() {
        // Stores a token built with a time one minute in the past; tests call this right before a
        // request, so that request goes out with this token.
        context().getSharedPreferences("loot_up", 0).edit()
                .putString("token", backend.state().tokenFor(user, System.currentTimeMillis() - 60_000)).apply();
    }

    private int registered() {
        // Parses the participants counter on the page; a text that isn't a plain integer throws
        // NumberFormatException.
        return Integer.parseInt(((TextView) view(R.id.tv_participantsRegistered)).getText().toString());
    }

    // ---- 1. hub: active and ended lists ----

    @Test
    public void hubShowsActiveAndEndedGiveawaysAndTheWallet() {
        openHub(newUser(), 320);
        List<String> s = screen();
        // The wallet shows the 320 points credited by openHub, and the ended giveaway isn't in the
        // active view.
        assertTrue(s.containsAll(List.of("320", "$50 Amazon gift card", "Wireless headphones", "5000 points pot",
                "Entry fee: 100 points", "3 winners")));
        assertFalse(s.contains("$100 PayPal cash"));

        // The ended tab reloads the lists, and waitFor drains the looper until an ended title is
        // shown.
        host.findViewById(R.id.tv_ended).performClick();
        waitFor("the ended giveaways", () -> screen().contains("$100 PayPal cash"));
        s = screen();
        assertTrue(s.containsAll(List.of("You didn't win this time", "Show result")));
        // collect skips hidden views, so this checks that the active rows are no longer on screen.
        assertFalse(s.contains("$50 Amazon gift card") || s.contains("1000 points pot"));
        assertTrue(host.findViewById(R.id.lin_participate).isShown());
        // Once the answers are in, the loading frame is gone and the participate bar is visible.
        assertEquals(View.GONE, host.findViewById(R.id.fr_loading).getVisibility());

        // The participate image leads back to the active lists, which hide that bar again.
        host.findViewById(R.id.img_participate).performClick();
        waitFor("the active giveaways again", () -> screen().contains("5000 points pot"));
        assertFalse(host.findViewById(R.id.lin_participate).isShown());
    }

    @Test
    public void theGiveawaysTabAndTheGiveawayTaskOpenTheHub() {
        user = newUser();
        signIn(user, backend.state().tokenFor(user));
        // First path: the container opened with the page extra set to Giveaway goes straight to
        // the hub.
        host = Robolectric.buildActivity(Container_after_login_acivity.class,
                new Intent(context(), Container_after_login_acivity.class).putExtra("page", "Giveaway")).setup().get();
        waitFor("the giveaways", () -> screen().contains("5000 points pot"));

        // Second path: a new container on the earn page, then the bottom navigation's giveaways
        // item.
        host = signedInArea(null).get();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) host.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.nav_giveaways);
        // The type check makes sure the hub fragment itself is in the frame, not only that the
        // text shows somewhere.
        waitFor("the giveaways", () -> page() instanceof All_CoReg_giveaway_fragment && screen().contains("5000 points pot"));
    }

    @Test
    public void hubLoadsAfterARefreshEvenWhenTheMenuWasUsedBefore() {
        openHub(newUser(), 0);
        // The menu is opened and the token replaced before the hub is swapped in again, so the
        // reload runs after both.
        host.findViewById(R.id.img_menu).performClick();
        expireToken();
        host.replaceFragment(new All_CoReg_giveaway_fragment());
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one points-entry row plus the pot text shows that the lists were filled again
        // with the replaced token stored.
        waitFor("the lists after the refresh", () -> ((RecyclerView) view(R.id.rec_list_points_entry)).getChildCount() == 1
                && screen().contains("5000 points pot"));
    }

    // ---- 2. free entry: list row -> form -> register -> partner link -> done ----

    @Test
    public void freeEntryFormRegistersAndOpensThePartnerLink() {
        openHub(newUser(), 0);
        // Row 0 of the free-entry list swaps the free entry page into the same host frame.
        tapRow(R.id.rec_list_free_entry, 0);
        assertTrue(page() instanceof Free_entry_giveaway_fragment_new_version);
        waitFor("the giveaway", () -> screen().contains("$50 Amazon gift card"));
        waitForAnswers(); // the page loads again on resume; that answer refills the form
        List<String> s = screen();
        // The prize amounts and the tier label come from the backend's giveaway; the description
        // keeps its two trailing line breaks.
        assertTrue(s.containsAll(List.of("$50", "$20", "2nd - 3rd place")));
        assertTrue(s.contains("Enter for free and win a gift card.\n\n"));
        assertTrue(s.stream().anyMatch(t -> t.startsWith("Ends in")));
        // The e-mail field is filled in from the signed-in user's account.
        assertEquals(user.email, ((EditText) view(R.id.edt_mail)).getText().toString());

        // Each tap of enter checks the form in turn and stops at the first gap with its own toast:
        // the name, then the country, then the terms checkbox.
        click(R.id.btn_enter);
        assertEquals(context().getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.edt_first_name)).setText("Ann");
        ((EditText) view(R.id.edt_last_name)).setText("Lee");
        select(R.id.drop_down_male, "female");
        ((EditText) view(R.id.edt_date_of_birth)).setText("03/05/1990");
        click(R.id.btn_enter);
        assertEquals("Select your country", ShadowToast.getTextOfLatestToast());
        select(R.id.drop_down, "Germany");
        click(R.id.btn_enter);
        assertEquals("It's required to agree to Terms of Service and Privacy Policy", ShadowToast.getTextOfLatestToast());
        click(R.id.checkBox);
        // The token is replaced just before the valid submit, so the register request itself goes
        // out with it.
        expireToken();
        click(R.id.btn_enter);

        // A successful entry starts a VIEW intent to the partner link, which carries the user's
        // id.
        waitFor("the partner link", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://partner.example/coreg/11?entry=" + user.id, browser.getDataString());
        // The backend keys entries by giveaway 11, then user id; the country was chosen by the
        // shown name Germany, yet "3" is what was sent.
        Map<String, String> entry = GiveawayApi.of(backend).freeEntries.get(11).get(user.id);
        assertEquals("register", entry.get("via"));
        assertEquals("Ann", entry.get("firstName"));
        assertEquals("female", entry.get("gender"));
        assertEquals("03/05/1990", entry.get("birthDate"));
        assertEquals("3", entry.get("country"));

        // Pausing and resuming, as on return from the browser, makes the page swap the form for
        // the done panel.
        controller.pause().resume();
        waitFor("the done panel", () -> view(R.id.lin_giveaway_done).isShown());
        assertFalse(view(R.id.lin_enter_giveaway).isShown());
    }

    @Test
    public void unknownFreeGiveawayShowsTheErrorAndGoesBack() {
        openHub(newUser(), 0);
        Bundle args = new Bundle();
        // Key 999 is handed to the page directly, so no hub row is involved.
        args.putString("key", "999");
        Fragment page = new Free_entry_giveaway_fragment_new_version();
        page.setArguments(args);
        host.replaceFragment(page);
        waitFor("the error", () -> "This giveaway does not exist.".equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast the page leaves the host frame, so the frame ends up holding
        // another fragment.
        waitFor("the page to close", () -> !(page() instanceof Free_entry_giveaway_fragment_new_version));
    }

    // ---- 3. points entry ----

    @Test
    public void pointsEntrySpendsThePriceAndCountsTheEntry() {
        // 250 points against a fee of 100 leaves 150 after the first entry and 50 after the
        // second.
        openHub(newUser(), 250);
        tapRow(R.id.rec_list_points_entry, 0);
        assertTrue(page() instanceof Points_entry_giveaway_fragment);
        waitFor("the giveaway", () -> screen().contains("Points jackpot"));
        // The counter is read before entering, so the wait below can expect exactly one more.
        int before = registered();
        assertTrue(screen().containsAll(List.of("5000 points pot", "Enter now 100 points")));

        // The token is replaced before the first entry, so the entry request goes out with it.
        expireToken();
        click(R.id.btn_price_to_enter);
        // Only the toast's prefix is checked, since its text goes on after "You're in! 100
        // points".
        waitFor("the entry", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("You're in! 100 points"));
        waitFor("the new count", () -> registered() == before + 1);
        assertEquals(150, user.points);
        assertEquals(1, (int) GiveawayApi.of(backend).pointsEntries.get(21).get(user.id));

        // The second entry is charged as well (150 to 50); the page then reports the limit and
        // disables the button.
        click(R.id.btn_price_to_enter);
        waitFor("the limit", () -> screen().contains("You reached the entry limit"));
        assertFalse(view(R.id.btn_price_to_enter).isEnabled());
        assertEquals(50, user.points);
    }

    @Test
    public void pointsEntryWithTooFewPointsIsRefused() {
        // 60 points is under the 100 fee, so the page loads with the button disabled and says so.
        openHub(newUser(), 60);
        tapRow(R.id.rec_list_points_entry, 0);
        waitFor("the giveaway", () -> screen().contains("Not enough points"));
        assertFalse(view(R.id.btn_price_to_enter).isEnabled());

        User rich = newUser();
        openHub(rich, 150);
        tapRow(R.id.rec_list_points_entry, 0);
        waitFor("the giveaway", () -> screen().contains("Enter now 100 points"));
        // The 100 points are taken on the backend after the page has loaded, so the page still
        // offers entry and only the server can refuse it.
        backend.state().credit(rich, -100, "Spent elsewhere");
        click(R.id.btn_price_to_enter);
        waitFor("the refusal", () -> "You don't have enough points to enter this giveaway.".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal costs nothing, and no entry is stored for that user.
        assertEquals(50, rich.points);
        assertEquals(null, GiveawayApi.of(backend).pointsEntries.get(21).get(rich.id));
    }

    // ---- 4. prize breakdown ----

    @Test
    public void prizeBreakdownListsTheTiersAndSurvivesAStateSave() {
        openHub(newUser(), 0);
        tapRow(R.id.rec_list_points_entry, 0);
        waitFor("the giveaway", () -> screen().contains("Points jackpot"));
        // The breakdown button swaps in the breakdown page, which lists each tier with its prize.
        click(R.id.btn_prize_breakdown);
        assertTrue(page() instanceof Prize_breakdown_fragment);
        assertTrue(screen().containsAll(List.of("1st place", "3000 Points", "2nd - 5th place", "500 Points")));

        Bundle state = new Bundle();
        // The saved state is written into a Parcel, which throws if any value in the Bundle can't
        // be parcelled; the activity is then started and resumed again.
        controller.pause().stop().saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.recycle();
        controller.start().resume();

        // Back from the breakdown returns to the points entry page it came from.
        click(R.id.img_back);
        assertTrue(page() instanceof Points_entry_giveaway_fragment);
    }

    // ---- 5. winners of ended giveaways ----

    @Test
    public void winnersOfEndedGiveawaysAndTheUsersOwnWin() {
        // The fixed name matches the stored userName below, so the ended list can mark the user's
        // own win.
        openHub(backend.state().createUser("anna@mail.example", "secret12", "lucky_anna"), 10);
        context().getSharedPreferences("loot_up", 0).edit().putString("userName", "lucky_anna").apply();
        host.findViewById(R.id.tv_ended).performClick();
        // The user's win is shown as "You won!", and the participate bar stays hidden for a
        // winner.
        waitFor("the ended giveaways", () -> screen().contains("You won!"));
        assertTrue(screen().containsAll(List.of("1000 points pot", "500", "500 Points")));
        assertFalse(host.findViewById(R.id.lin_participate).isShown());

        // Rows of ended giveaways start the winners activity instead of swapping the page; it is
        // then built with that intent.
        tapRow(R.id.rec_list_points_entry, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Winners_list_activity.class.getName(), intent.getComponent().getClassName());
        Winners_list_activity winners = Robolectric.buildActivity(Winners_list_activity.class, intent).setup().get();
        RecyclerView rows = winners.findViewById(R.id.rec_winners);
        // Two winner rows, the first being the signed-in user.
        waitFor("the winners", () -> rows.getChildCount() == 2);
        assertEquals("Points Giveaway", text(winners, R.id.tv_head_name));
        assertEquals("1000 points pot", text(winners, R.id.tv_giving));
        assertEquals("1000 points pot", text(winners, R.id.tv_points));
        // Runs of whitespace collapse to one space, so line breaks in the label don't matter.
        assertEquals("2 winners", text(winners, R.id.tv_count_winners_users).replaceAll("\\s+", " "));
        assertEquals("Ended on Nov 15, 2026", text(winners, R.id.tv_end_time));
        // The wallet shows the 10 points credited by openHub.
        assertEquals("10", text(winners, R.id.tv_wallet_value));
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_number)).getText().toString());
        assertEquals("lucky_anna", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("sam_b", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // The first row's background must be a plain ColorDrawable of exactly this value.
        assertEquals(0xFFECF3EA, ((android.graphics.drawable.ColorDrawable) rows.getChildAt(0).getBackground()).getColor());

        tapRow(R.id.rec_list_free_entry, 0);
        intent = shadowOf(host).getNextStartedActivity();
        // The free row's intent carries method set to "free".
        assertEquals("free", intent.getStringExtra("method"));
        winners = Robolectric.buildActivity(Winners_list_activity.class, intent).setup().get();
        // The lambda needs an effectively final variable, and winners has been reassigned.
        Winners_list_activity free = winners;
        waitFor("the free winners", () -> ((RecyclerView) free.findViewById(R.id.rec_winners)).getChildCount() == 2);
        assertEquals("Free Entry Giveaway", text(free, R.id.tv_head_name));
        assertEquals("$100 PayPal cash", text(free, R.id.tv_giving));
        assertEquals("Ended on Nov 30, 2026", text(free, R.id.tv_end_time));
    }

    /**
     * Text of the TextView with that id in the given activity.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
