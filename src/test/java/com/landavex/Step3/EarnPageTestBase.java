/*
 * Signs a user in, opens the signed-in container activity under Robolectric and picks the earn
 * fragment out of its fragment host, then offers static readers that turn a RecyclerView or
 * TextView into counts, texts, laid-out item views and point values. start stores the container
 * and the fragment in the shared fields host and page, which open, shown and the subclass tests
 * read afterwards, so start or open must run first. open also waits until the offer grid has rows
 * and pending answers have settled before it returns the page.
 */
package com.landavex.Step3;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.landavex.AppTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Opens the earn page in the signed-in area and reads its lists. */
public abstract class EarnPageTestBase extends AppTestBase {

    /**
     * Container activity from the latest start call; every start replaces it, so references kept
     * from earlier calls point at a previous activity.
     */
    protected Container_after_login_acivity host;
    /**
     * Earn fragment found in the host by the latest start, or null when another fragment holds the
     * host.
     */
    protected Step3_start_activity page;

    /** Signs in with that token and opens the earn page in the signed-in area. */
    protected Step3_start_activity start(User user, String token) {
        signIn(user, token);
        // Written before the activity is built, so the user id is already stored in "loot_up" when
        // the activity and its fragments start.
        context().getSharedPreferences("loot_up", 0).edit().putString("user_id", String.valueOf(user.id)).apply();
        host = Robolectric.buildActivity(Container_after_login_acivity.class).setup().get();
        // Runs queued fragment transactions so the host fragment is attached and can be found on
        // the next line.
        host.getSupportFragmentManager().executePendingTransactions();
        Fragment first = host.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
        page = first instanceof Step3_start_activity ? (Step3_start_activity) first : null; // a 424 answer has replaced it
        return page;
    }

    protected Step3_start_activity open(User user) {
        start(user, backend.state().tokenFor(user));
        // The view is checked before the list because the fragment may not have a view yet; open
        // relies on start having found the earn page, since page is read directly.
        waitFor("the offer grid", () -> page.getView() != null && count(page.getView(), R.id.rec_list_all) > 0);
        waitForAnswers();
        return page;
    }

    /**
     * Item count of the RecyclerView with that id, or 0 while no adapter is set; the cast throws
     * if the id is not a RecyclerView under root.
     */
    protected static int count(View root, int id) {
        RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
        return a == null ? 0 : a.getItemCount();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The item views of a list, laid out. */
    protected static List<View> items(View root, int id) {
        RecyclerView rv = (RecyclerView) root.findViewById(id);
        // A 20000-pixel exact square gives every position of a list that fits in it a bound view
        // holder, so the lookup below finds one per position; a row outside that area would give
        // null there.
        rv.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 20000, 20000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(rv.findViewHolderForAdapterPosition(i).itemView);
        return out;
    }

    protected static List<Integer> points(View root, int id) {
        List<Integer> out = new ArrayList<>();
        // Parses each row's points label as an integer, so "250" gives 250 and a non-numeric label
        // throws NumberFormatException.
        for (View v : items(root, id)) out.add(Integer.valueOf(text(v, R.id.tv_value_points_surveys)));
        return out;
    }

    /**
     * Whatever fragment sits in the host right now, which differs from page once the page has
     * navigated away.
     */
    protected Fragment shown() {
        return host.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
    }
}
