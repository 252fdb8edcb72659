/*
 * Exercises the contest screens in the signed-in container. Each test seeds members whose single
 * history entry sets their amount, reason and time. It then signs in a new user, opens the
 * contests fragment with a "month" or "referral" key and waits until a board has rows. Most checks
 * read texts from the host's views, or from list rows that rows measures and lays out by hand and
 * flattens into one string per row. openContests sets the shared host field that shown and text
 * read, so every test must call it first. The static level counter raises each test's amounts
 * above the amounts already seeded.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend.J;
import backend.User;

import com.landavex.Offers_contest.Offers_contest_fragment;
import com.landavex.Offers_contest.Previous_winners;
import com.landavex.Offers_contest.Where_you_rank_fragment;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OffersContestTest extends AppTestBase {
    /** Each test's members earn more than every earlier test's, so they lead the boards. */
    private static int level = 0;

    /**
     * Null until openContests runs; the lookup helpers throw if they are used before that.
     */
    private Container_after_login_acivity host;

    /** Opens the contests in the signed-in host the way the quick tasks do, with the given key. */
    private void openContests(User me, String token, String key) {
        signIn(me, token);
        host = signedInArea(null).get();
        Offers_contest_fragment fragment = new Offers_contest_fragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        // The host swaps its fragment slot, so the test reaches the page the same way the app
        // does.
        host.replaceFragment(fragment);
        // Waits until the slot really holds the contests page, so no view lookup runs against the
        // previous page.
        waitFor("the contests screen", () -> shown() instanceof Offers_contest_fragment);
    }

    private Fragment shown() {
        return host.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** A member who earned the given points at that time. */
    private static User earner(int points, String reason, long at) {
        User u = newUser();
        // amount, reason and epoch-millisecond time decide which boards and periods the entry
        // counts toward; these tests use "Offer" for the offer boards and "Referral earnings" for
        // the referral board.
        u.history.add(J.obj("amount", points, "reason", reason, "at", at));
        return u;
    }

    /** The texts of every row the list shows, one string per row. */
    private static List<String> rows(RecyclerView list) {
        // Exact width with unbounded height lets the list lay out every row as a child; without
        // this pass getChildCount would report no rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        // Only laid-out children are read, in on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) out.add(texts(list.getChildAt(i)));
        return out;
    }

    private static String texts(View v) {
        // Texts are joined depth-first, each followed by one space, so a row showing "11", a name
        // and a score reads "11 name score ".
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static int count(RecyclerView list) {
        // Returns 0 before an adapter is attached, so waits can poll before the data arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void monthlyContestShowsPodiumPrizesCountdownAndMorePages() {
        // The first test to run gets level 1 and base 10,000,000; each later test gets 10,000,000
        // more.
        int base = ++level * 10_000_000;
        List<User> members = new ArrayList<>();
        // Amounts fall by 1000 per member, so member i holds rank i + 1; ranks 1 to 10 fill the
        // first page and member 10 holds rank 11 on the next one.
        for (int i = 0; i < 11; i++) members.add(earner(base - i * 1000, "Offer", System.currentTimeMillis()));
        User me = newUser();
        openContests(me, backend.state().tokenFor(me), "month");

        waitFor("the monthly podium", () -> text(R.id.tv_one_place_name).equals(members.get(0).userName));
        // %,d groups digits using the default locale, so 10000000 becomes "10,000,000".
        assertEquals(String.format("%,d", base), text(R.id.tv_first));
        assertEquals(members.get(2).userName, text(R.id.tv_three_place_name));
        assertEquals("The top 100 members of this contest win a prize", text(R.id.tv_head_text));
        assertEquals("137,000", text(R.id.tv_total_prize_pool));
        // The countdown shows days, hours, minutes and seconds, each followed by two spaces.
        assertTrue(text(R.id.tv_time_left).matches("\\d+d  \\d+h  \\d+m  \\d+s  "));
        RecyclerView prizes = host.findViewById(R.id.rec_list_prize_list);
        List<String> shown = rows(prizes);
        assertEquals(10, shown.size());
        // The first prize row starts with the leader's name and score, followed by that rank's
        // prize.
        assertTrue(shown.get(0).contains(members.get(0).userName + " " + String.format("%,d", base) + "  points 25000"));

        host.findViewById(R.id.lin_more).performClick();
        // lin_more appends the next page to the same adapter, so index 10 then holds rank 11.
        waitFor("the second page", () -> count(prizes) > 10);
        assertTrue(rows(prizes).get(10).startsWith("11 " + members.get(10).userName + " "));
    }

    @Test
    public void referralContestCopiesTheLinkAndExplainsTheRules() {
        User friendMaker = earner(++level * 10_000_000, "Referral earnings", System.currentTimeMillis());
        User me = newUser();
        openContests(me, backend.state().tokenFor(me), "referral");

        waitFor("the referral board", () -> count(host.findViewById(R.id.rec_list_prize_list)) > 0);
        assertTrue(rows(host.findViewById(R.id.rec_list_prize_list)).get(0).contains(friendMaker.userName + " "));
        assertEquals("https://landavex.example/r/" + me.id, text(R.id.tv_ref_link));
        // Copying goes through Robolectric's clipboard service, which is read back below.
        host.findViewById(R.id.fr_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://landavex.example/r/" + me.id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link copied", ShadowToast.getTextOfLatestToast());

        host.findViewById(R.id.img_info_dialog).performClick();
        assertEquals(View.VISIBLE, host.findViewById(R.id.fr_dialog_contest_info).getVisibility());
    }

    @Test
    public void previousWinnersShowLastWeeksWinnersNotThisWeeks() {
        // One week before now at UTC-5, so the entry belongs to the previous week in that offset.
        long lastWeek = ZonedDateTime.now(ZoneOffset.ofHours(-5)).minusWeeks(1).toInstant().toEpochMilli();
        User winner = earner(++level * 10_000_000, "Offer", lastWeek);
        User me = newUser();
        openContests(me, backend.state().tokenFor(me), "month");
        waitFor("the monthly board", () -> count(host.findViewById(R.id.rec_list_prize_list)) > 0);
        host.findViewById(R.id.tv_weekly).performClick();
        // The weekly board is recognised by " 50 " in its header.
        waitFor("the weekly board", () -> text(R.id.tv_head_text).contains(" 50 "));
        // Last week's earner must not appear on this week's board.
        assertFalse(String.join("|", rows(host.findViewById(R.id.rec_list_prize_list))).contains(winner.userName));

        // In these tests this button leads to Previous_winners.
        host.findViewById(R.id.btn_where_you_rank).performClick();
        waitFor("the previous winners", () -> shown() instanceof Previous_winners && count(host.findViewById(R.id.rec_list_leader_board)) > 0);
        assertEquals("Previous week winners", text(R.id.tv_head_name));
        // The row reads rank, prize, name, score and a completion count of 1, since the winner has
        // one history entry.
        assertTrue(rows(host.findViewById(R.id.rec_list_leader_board)).get(0)
                .startsWith("1 10,000 " + winner.userName + " " + String.format("%,d", level * 10_000_000) + " points earned 1 completions"));
    }

    @Test
    public void whereYouRankShowsThePageThatHoldsTheUser() {
        int base = ++level * 10_000_000;
        for (int i = 0; i < 12; i++) earner(base - i, "Offer", System.currentTimeMillis());
        User me = earner(base - 100, "Offer", System.currentTimeMillis());
        openContests(me, backend.state().tokenFor(me), "month");
        waitFor("the monthly board", () -> count(host.findViewById(R.id.rec_list_prize_list)) > 0);

        host.findViewById(R.id.btn_leader_board).performClick();
        waitFor("where you rank", () -> shown() instanceof Where_you_rank_fragment && count(host.findViewById(R.id.rec_list_where_you_rank)) > 0);
        // This is an exact match on my whole flattened row, not a prefix.
        assertTrue(rows(host.findViewById(R.id.rec_list_where_you_rank)).contains("13 " + me.userName + " 1 "));
    }

    @Test
    public void afterATokenRefreshTheMonthTabAndReferralWinnersLoadTheirOwnData() {
        // One month before now at UTC-5, so the referral falls in the previous month.
        long lastMonth = ZonedDateTime.now(ZoneOffset.ofHours(-5)).minusMonths(1).toInstant().toEpochMilli();
        User referrer = earner(++level * 10_000_000, "Referral earnings", lastMonth);
        // This current earner makes sure the monthly board has at least one row to wait for.
        earner(level * 10_000_000, "Offer", System.currentTimeMillis());
        User me = newUser();
        // The token is stamped one second in the past, so per this test's name the board loads
        // only after the app refreshes it.
        openContests(me, backend.state().tokenFor(me, System.currentTimeMillis() - 1000), "month");
        waitFor("the board after the refresh", () -> count(host.findViewById(R.id.rec_list_prize_list)) > 0);
        assertEquals("The top 100 members of this contest win a prize", text(R.id.tv_head_text));
        assertEquals("137,000", text(R.id.tv_total_prize_pool));

        // Stores another past-stamped token in the app's preferences, so Previous_winners must
        // also refresh before it loads.
        context().getSharedPreferences("loot_up", 0).edit().putString("token", backend.state().tokenFor(me, System.currentTimeMillis() - 1000)).apply();
        Previous_winners winners = new Previous_winners();
        Bundle bundle = new Bundle();
        bundle.putString("key", "referral");
        winners.setArguments(bundle);
        host.replaceFragment(winners);
        waitFor("the referral winners after the refresh", () -> shown() == winners && count(host.findViewById(R.id.rec_list_leader_board)) > 0);
        assertTrue(rows(host.findViewById(R.id.rec_list_leader_board)).get(0).contains(referrer.userName));
    }
}
