/*
 * Checks three referral screens against the fake backend. The first is the referral page with its
 * count, invite link, and copy, share, terms and invite-by-mail actions. The second is the stats
 * page with its paged friend list and a one-time transfer of referral earnings. The third is the
 * plain referral list with its paging. Page lookup and the row and text readers come from
 * PointsHistoryTest, and every check that depends on a server answer waits on a condition.
 */
package com.landavex.Referals;

import static com.landavex.Points_history.PointsHistoryTest.open;
import static com.landavex.Points_history.PointsHistoryTest.page;
import static com.landavex.Points_history.PointsHistoryTest.row;
import static com.landavex.Points_history.PointsHistoryTest.rows;
import static com.landavex.Points_history.PointsHistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import backend.HistoryApi;
import backend.User;

import com.landavex.AppTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ReferralsTest extends AppTestBase {

    /** A user who referred friends that earned 100, 200, … points. */
    private static User referrer(int friends) {
        User user = newUser();
        // Friend i is credited i*100 before being linked, so six friends earn 100 to 600, 2100 in
        // total; the figures below follow from this, e.g. the newest friend's row showing 60 and
        // the oldest's showing 10.
        for (int i = 1; i <= friends; i++) {
            User friend = newUser();
            backend.state().credit(friend, i * 100, "Offer");
            HistoryApi.refer(backend.state(), user, friend);
        }
        return user;
    }

    private static Fragment current(Container_after_login_acivity activity) {
        // The fragment currently in the container's host, used to see which page a click led to.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
    }

    @Test
    public void referralPageShowsCountAndLinkAndCopiesSharesAndInvites() {
        User user = referrer(2);
        Fragment referrals = page("com.landavex.Referals.Referrals_fragment");
        Container_after_login_acivity activity = open(user, referrals);
        // Waits for both the view and a count of 2, the number of friends referrer(2) linked.
        waitFor("the referrals", () -> referrals.getView() != null && text(referrals.getView(), R.id.tv_count_referrals).equals("2"));
        View v = referrals.getView();
        String link = text(v, R.id.edt_ref_link);
        // The link is the invite base followed by the referrer's id; the copy and share checks
        // below compare against this exact text.
        assertEquals("https://landavex.example/invite/" + user.id, link);

        v.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        v.findViewById(R.id.btn_share).performClick();
        // The started Intent wraps the share Intent under EXTRA_INTENT, so the link is read from
        // the inner Intent.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        v.findViewById(R.id.tv_terms).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());

        v.findViewById(R.id.btn_invite_by_mail).performClick();
        waitFor("the invite page", () -> current(activity) instanceof Referrals_invait_by_mail_fragment);
    }

    @Test
    public void yourStatsListsFriendsAndAddsEarningsToTheBalanceOnce() {
        User user = referrer(6);
        Bundle args = new Bundle();
        // The earnings arrive as strings, one with a decimal part; both equal 210, a tenth of the
        // friends' 2100.
        args.putString("lifetimeEarnings", "210.0");
        args.putString("pendingReferralEarnings", "210");
        Referrals_your_stats_fragment stats = new Referrals_your_stats_fragment();
        stats.setArguments(args);
        open(user, stats);
        // The first page holds 5 of the 6 friends, and its top row's 60 points matches the newest
        // friend's 600.
        waitFor("the friends", () -> stats.getView() != null && rows(stats.getView(), R.id.rec_list_your_stats) == 5);
        assertEquals("60 points", text(row(stats.getView(), R.id.rec_list_your_stats, 0), R.id.tv_points));
        stats.getView().findViewById(R.id.lin_more_pending).performClick();
        // The more control loads the remaining friend, giving 6 rows.
        waitFor("the next page", () -> rows(stats.getView(), R.id.rec_list_your_stats) == 6);

        // Adding moves the pending 210 into the user's balance and shows 0 pending, while lifetime
        // stays at 210.
        stats.getView().findViewById(R.id.btn_add_to_balance).performClick();
        waitFor("the balance", () -> text(stats.getView(), R.id.ref_points).equals("0 points"));
        assertEquals("210 points", text(stats.getView(), R.id.life_points));
        assertEquals(210, user.points);

        // A second tap must be refused with a toast and leave the balance at 210, so earnings are
        // added only once.
        stats.getView().findViewById(R.id.btn_add_to_balance).performClick();
        waitFor("the refusal", () -> "You have no referral earnings to add.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(210, user.points);
    }

    @Test
    public void referralListShowsNewestFriendsPageByPage() {
        User user = referrer(7);
        Referral_list_fragment list = new Referral_list_fragment();
        open(user, list);
        // With 7 friends the first page shows 5 and the second brings the total to 7.
        waitFor("the list", () -> list.getView() != null && rows(list.getView(), R.id.rec_list_your_stats) == 5);
        View more = list.getView().findViewById(R.id.lin_more_pending);
        assertTrue(more.isShown());
        more.performClick();
        // After the last page the last row is the oldest friend (100 earned, shown as 10 points),
        // and the more control is gone.
        waitFor("the next page", () -> rows(list.getView(), R.id.rec_list_your_stats) == 7);
        assertEquals("10 points", text(row(list.getView(), R.id.rec_list_your_stats, 6), R.id.tv_points));
        assertEquals(View.GONE, more.getVisibility());
    }
}
