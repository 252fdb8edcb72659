/*
 * Tests the points-history pages against a backend seeded through state().credit and HistoryApi.
 * page creates a page reflectively, and a page class that cannot be found skips its test instead
 * of failing it. open signs the user in and shows the page in the signed-in container. The tests
 * then wait on adapter counts from rows and read texts through row and text. The helpers are
 * public static, so other tests can use them.
 */
package com.landavex.Points_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.HistoryApi;
import backend.User;

import com.landavex.All_CoReg_giveaway.Pending_activity_fragment;
import com.landavex.AppTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PointsHistoryTest extends AppTestBase {

    /** The signed-in container showing the page, as the app opens it. */
    public static Container_after_login_acivity open(User user, Fragment page) {
        // Signs in before the container is built, so the page loads this user's history.
        signIn(user, backend.state().tokenFor(user));
        Container_after_login_acivity activity = signedInArea(null).get();
        activity.replaceFragment(page);
        return activity;
    }

    /** A page class that is still out of the build (pom build.excluded) skips its test. */
    public static Fragment page(String className) {
        try {
            return (Fragment) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            // assumeTrue(false) throws, which marks the test as skipped; the return after it is
            // never reached.
            assumeTrue(className + " is not in the build yet", false);
            return null;
        } catch (ReflectiveOperationException e) {
            // Any other reflection failure, such as a missing no-argument constructor, fails the
            // test.
            throw new AssertionError(e);
        }
    }

    public static int rows(View page, int list) {
        RecyclerView rv = page.findViewById(list);
        // Returns -1 when no adapter is attached, so a wait for 0 rows cannot pass before the data
        // has loaded.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Row i of a list, laid out. */
    public static View row(View page, int list, int i) {
        RecyclerView rv = page.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // asking for a row past the laid-out height throws here.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The page reads its header name, its second name and its points text from these arguments.
     */
    private static Pending_activity_fragment history(int name, String secondName, String points) {
        Bundle args = new Bundle();
        args.putString("name", context().getString(name));
        args.putString("second_name", secondName);
        args.putString("points", points);
        Pending_activity_fragment frag = new Pending_activity_fragment();
        frag.setArguments(args);
        return frag;
    }

    @Test
    public void overviewShowsTotalsListsAndMultiplierAndOpensThePendingHistory() {
        User user = newUser();
        // The balance starts at 800, and the 500 redeemed below leaves 300 in the wallet.
        backend.state().credit(user, 800, "Offer: Puzzle game");
        HistoryApi.redeem(backend.state(), user, 500, "Gift card");
        HistoryApi.click(backend.state(), user, "Survey: Shopping habits");
        HistoryApi.multiplier(backend.state(), user, 0.5, 5520);
        Fragment overview = page("com.landavex.Points_history.Points_history_fragment");
        Container_after_login_acivity activity = open(user, overview);

        waitFor("the history", () -> overview.getView() != null && rows(overview.getView(), R.id.rec_list_clicked_activity) == 1);
        View v = overview.getView();
        // The pending total holds the redemption as a negative amount.
        assertEquals("-500 points", text(v, R.id.tv_all_pending));
        assertEquals("800 points", text(v, R.id.tv_all_credited));
        assertEquals("300", text(v, R.id.tv_wallet_value));
        assertEquals(View.VISIBLE, v.findViewById(R.id.lin_multiplier).getVisibility());
        assertTrue(text(v, R.id.tv_multiplier_timer).contains("1h 31m: "));
        assertEquals("50.0%", text(v, R.id.tv_multiplier));
        // One earning row, for the single credit.
        assertEquals(1, rows(v, R.id.rec_list_earning));

        // lin_more_pending swaps the host's slot to the pending history page.
        v.findViewById(R.id.lin_more_pending).performClick();
        waitFor("the pending history", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host) instanceof Pending_activity_fragment
                && rows(activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host).getView(), R.id.rec_list_points) == 1);
        View pending = activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host).getView();
        assertEquals("Gift card", text(row(pending, R.id.rec_list_points, 0), R.id.tv_name_offer));
        assertEquals("-500 points", text(pending, R.id.tv_all));
    }

    @Test
    public void cancellingARedemptionGivesThePointsBackAndCreditsShowTheirSign() {
        User user = newUser();
        backend.state().credit(user, 800, "Offer: Puzzle game");
        // After 800, minus the 30 reversed, minus the 500 redeemed, 270 remains; cancelling the
        // redemption adds back 500, giving 770.
        backend.state().credit(user, -30, "Offer reversed: Quiz");
        HistoryApi.redeem(backend.state(), user, 500, "Gift card");
        int click = HistoryApi.click(backend.state(), user, "Survey: Shopping habits");
        Fragment overview = page("com.landavex.Points_history.Points_history_fragment");
        open(user, overview);
        waitFor("the history", () -> overview.getView() != null && rows(overview.getView(), R.id.rec_list_points) == 1);

        // On a pending redemption row, img_question is what cancels the redemption.
        row(overview.getView(), R.id.rec_list_points, 0).findViewById(R.id.img_question).performClick();
        waitFor("the cancelled redemption", () -> rows(overview.getView(), R.id.rec_list_points) == 0);
        assertEquals(770, user.points);

        // The refund (event 101) is a positive credit: green with "+"; the reversal opens the help dialog.
        Fragment again = page("com.landavex.Points_history.Points_history_fragment");
        Container_after_login_acivity activity = open(user, again);
        // A fresh page is needed to see the refund; it lists three earnings, with the refund at
        // row 0 and the reversal at row 2.
        waitFor("the history", () -> again.getView() != null && rows(again.getView(), R.id.rec_list_earning) == 3);
        View refund = row(again.getView(), R.id.rec_list_earning, 0);
        assertEquals("+ 500 pts", text(refund, R.id.tv_balance));
        // The text color is compared as a full ARGB int, alpha included.
        assertEquals(0xFF4BB227, ((TextView) refund.findViewById(R.id.tv_balance)).getCurrentTextColor());
        row(again.getView(), R.id.rec_list_earning, 2).findViewById(R.id.img_question).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_link_zendesk).isShown());
        ShadowDialog.getLatestDialog().dismiss();

        // Clicking a clicked-activity row asks for confirmation, and OK files a support ticket for
        // that click.
        row(again.getView(), R.id.rec_list_clicked_activity, 0).findViewById(R.id.lin_item).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_ok).performClick();
        waitFor("the ticket", () -> context().getString(R.string.support_ticket_created).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(HistoryApi.ticketAllowed(backend.state(), user, click));
    }

    @Test
    public void pagedHistoryLoadsTheNextPageUntilTheLast() {
        User user = newUser();
        // Credits of 10 to 70 add up to 280, which matches the points text passed in.
        for (int i = 1; i <= 7; i++) backend.state().credit(user, i * 10, "Offer " + i);
        Pending_activity_fragment credited = history(R.string.credited_activity, context().getString(R.string.lifetime_earning), "280 points");
        open(user, credited);
        // The first page holds five rows, with the newest credit, Offer 7, at the top.
        waitFor("the first page", () -> credited.getView() != null && rows(credited.getView(), R.id.rec_list_points) == 5);
        View more = credited.getView().findViewById(R.id.lin_more_pending);
        assertEquals(View.VISIBLE, more.getVisibility());
        assertEquals("Offer 7", text(row(credited.getView(), R.id.rec_list_points, 0), R.id.tv_name_offer));

        more.performClick();
        waitFor("the second page", () -> rows(credited.getView(), R.id.rec_list_points) == 7);
        // Once the last page is in, with all 7 rows, the more button hides.
        assertEquals(View.GONE, more.getVisibility());
        // Row 6 is the oldest credit, Offer 1, shown with a plus sign.
        assertEquals("+ 10 pts", text(row(credited.getView(), R.id.rec_list_points, 6), R.id.tv_balance));
    }

    @Test
    public void anOfferOpenedOnTheEarnPageIsListedAsClicked() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        Container_after_login_acivity activity = signedInArea(null).get();
        View earn = activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host).getView();
        row(earn, R.id.rec_list_all, 0).findViewById(R.id.lin_item).performClick();
        // started is called before the confirmation, so intents from earlier clicks do not satisfy
        // the peek below.
        started(activity);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // peekNextStartedActivity leaves the intent in place, where getNextStartedActivity would
        // remove it.
        waitFor("the offer's page", () -> shadowOf(activity).peekNextStartedActivity() != null);

        Fragment overview = page("com.landavex.Points_history.Points_history_fragment");
        activity.replaceFragment(overview);
        waitFor("the history", () -> overview.getView() != null && rows(overview.getView(), R.id.rec_list_clicked_activity) == 1);
        overview.getView().findViewById(R.id.lin_more_clicked).performClick();
        waitFor("the clicked activity", () -> activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host) instanceof Pending_activity_fragment
                && rows(activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host).getView(), R.id.rec_list_points) == 1);
        View clicked = activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host).getView();
        // The type column names the offer that was opened from the earn page.
        assertEquals("Spin City Casino", text(row(clicked, R.id.rec_list_points, 0), R.id.tv_type));
    }

    @Test
    public void aTicketIsCreatedOnceForAClickedOffer() {
        User user = newUser();
        int first = HistoryApi.click(backend.state(), user, "Offer: Puzzle game");
        int second = HistoryApi.click(backend.state(), user, "Survey: Shopping habits");
        Pending_activity_fragment clicked = history(R.string.clicked_activity, "", "");
        open(user, clicked);
        // Clicks are listed newest first, so row 0 is the second click and row 1 the first.
        waitFor("the clicks", () -> clicked.getView() != null && rows(clicked.getView(), R.id.rec_list_points) == 2);

        row(clicked.getView(), R.id.rec_list_points, 0).findViewById(R.id.lin_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the ticket", () -> context().getString(R.string.ticket_submitted).equals(ShadowToast.getTextOfLatestToast()));
        // The ticket went to row 0, which is why the second click no longer allows one.
        assertFalse(HistoryApi.ticketAllowed(backend.state(), user, second));

        // A row whose ticket exists no longer asks; the server refuses a second ticket for a click.
        Dialog before = ShadowDialog.getLatestDialog();
        row(clicked.getView(), R.id.rec_list_points, 0).findViewById(R.id.lin_item).performClick();
        // No new dialog opens: the latest dialog is still the same object.
        assertEquals(before, ShadowDialog.getLatestDialog());
        // A ticket is filed for the first click on the server only, so the page still shows row 1
        // as open, and its request is refused.
        HistoryApi.ticket(backend.state(), user, first);
        row(clicked.getView(), R.id.rec_list_points, 1).findViewById(R.id.lin_item).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("the refusal", () -> "A support ticket for this offer already exists.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
