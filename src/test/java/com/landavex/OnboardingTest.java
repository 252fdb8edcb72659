/*
 * Covers the second onboarding step and the how-it-works pager. After sign-in, Step2_head loads
 * its task list from the backend. Clicking a task either pays its points at once or opens the
 * matching page in the signed-in container. A separate test builds the pager on its own and pages
 * through it until it hands off to the signed-in area.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.landavex.How_it_works.How_it_works_wievpager;
import com.landavex.Step2.Step2_head;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OnboardingTest extends AppTestBase {

    /** The task row whose title is the given text, laid out as on a phone screen. */
    private static View row(RecyclerView list, String title) {
        // A bounded height of 5000 lets all six task rows lay out as children; row only searches
        // children, so a row that is not laid out cannot be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Returns the clickable lin_item, not the row root, because the click is handled
            // there.
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(title)) return row.findViewById(R.id.lin_item);
        }
        // A missing title fails the test instead of returning null.
        throw new AssertionError("no task " + title);
    }

    @Test
    public void taskListFromTheServerAndMarkingATaskDonePaysItsPoints() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        Step2_head step2 = Robolectric.buildActivity(Step2_head.class).setup().get();
        RecyclerView list = step2.findViewById(R.id.rec_list_step_two);
        // The backend sends six tasks; the wait ends only once all of them are in the adapter.
        waitFor("the task list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
        assertEquals("0", ((TextView) step2.findViewById(R.id.tv_wallet)).getText().toString());

        row(list, "Subscribe to push notifications").performClick();
        waitFor("the points", () -> ((TextView) step2.findViewById(R.id.tv_wallet)).getText().toString().equals("10"));
        // The paid task must also appear among the user's completed events, as event 4.
        assertEquals(10, user.points);
        assertTrue(user.completedEvents.contains(4));

        // A task done in the signed-in area opens that page there.
        started(step2);
        // started was called just before this click, so the next started intent read below belongs
        // to this click.
        row(list, "Verify your email").performClick();
        Intent next = shadowOf(step2).getNextStartedActivity();
        assertEquals(Container_after_login_acivity.class.getName(), next.getComponent().getClassName());
        // The page extra carries the task's localized title string.
        assertEquals(context().getString(R.string.verify_your_email), next.getStringExtra("page"));
    }

    @Test
    public void howItWorksPagesLeadToTheSignedInArea() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        Step2_head step2 = Robolectric.buildActivity(Step2_head.class).setup().get();
        step2.findViewById(R.id.tv_show_more).performClick();
        // started returns the names of the started classes, in order.
        assertEquals(How_it_works_wievpager.class.getName(), started(step2).get(0));

        How_it_works_wievpager pager = Robolectric.buildActivity(How_it_works_wievpager.class).setup().get();
        Button next = pager.findViewById(R.id.btn_next);
        next.performClick();
        next.performClick();
        // Two clicks only move between pages, so no activity has started yet.
        assertTrue(started(pager).isEmpty());
        next.performClick();
        // The third click, on the last page, opens the signed-in area and closes the pager.
        assertEquals(Container_after_login_acivity.class.getName(), started(pager).get(0));
        assertTrue(pager.isFinishing());
    }
}
