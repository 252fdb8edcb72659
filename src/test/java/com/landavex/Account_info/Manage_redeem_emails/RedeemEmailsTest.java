/*
 * Tests the redeem e-mails pages. add opens the list, goes to the add page, picks a type and an
 * address, saves, and returns the answer dialog. The tests then check the new row and its status,
 * the refusal of a duplicate address, and deletion through the confirm page.
 */
package com.landavex.Account_info.Manage_redeem_emails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landavex.Account_info.AccountPagesTestBase;
import com.landavex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The redeem e-mails list, adding (PayPal or Bitcoin) and deleting one. */
public class RedeemEmailsTest extends AccountPagesTestBase {

    /** Adds an address on the add page; returns the dialog that shows the server's answer. */
    private Dialog add(int type, String email) {
        Manage_redeem_emails_fragment list = open(new Manage_redeem_emails_fragment());
        click(list, R.id.btn_add_email);
        waitFor("the add page", () -> shown() instanceof Add_new_redeem_email);
        Add_new_redeem_email page = (Add_new_redeem_email) shown();
        Spinner types = view(page, R.id.drop_down);
        // Calls the spinner's listener directly, with position and id both set to type, as a
        // user's pick would; these tests use 0 for PayPal and 1 for Bitcoin.
        types.getOnItemSelectedListener().onItemSelected(types, null, type, type);
        type(page, R.id.edt_email, email);
        click(page, R.id.btn_save);
        // The tv_text check picks out the answer dialog rather than some other dialog that may be
        // the latest.
        waitFor("the answer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_text) != null);
        return ShadowDialog.getLatestDialog();
    }

    private RecyclerView rows() {
        waitFor("the list", () -> shown() instanceof Manage_redeem_emails_fragment);
        return view(shown(), R.id.rec_redeem_emails);
    }

    @Test
    public void addedBitcoinAddressIsListedAsPending() {
        // nanoTime makes the address unique, so the duplicate check can't fire by accident.
        String email = "coins" + System.nanoTime() + "@mail.example";
        Dialog answer = add(1, email);
        assertTrue(((TextView) answer.findViewById(R.id.tv_text)).getText().toString().contains(email));
        answer.findViewById(R.id.btn_ok).performClick();

        RecyclerView list = rows();
        waitFor("the row", () -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying out the RecyclerView creates its child rows, which getChildAt
        // needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(email, ((TextView) list.getChildAt(0).findViewById(R.id.tv_email)).getText().toString());
        assertEquals("Pending", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void sameAddressTwiceIsRefusedWithTheServersMessage() {
        String email = "pal" + System.nanoTime() + "@mail.example";
        // Dismissing the first answer keeps the second add's wait from returning it, since that
        // wait accepts any showing dialog with tv_text.
        add(0, email).dismiss();
        Dialog answer = add(0, email);
        assertEquals("This email is already on your list.", ((TextView) answer.findViewById(R.id.tv_text)).getText().toString());
    }

    @Test
    public void deletedAddressLeavesTheList() {
        String email = "gone" + System.nanoTime() + "@mail.example";
        add(0, email).findViewById(R.id.btn_ok).performClick();
        RecyclerView list = rows();
        waitFor("the row", () -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        started(container);
        list.getChildAt(0).findViewById(R.id.img_remove).performClick();
        waitForAnswers(); // the icon also reloads the list; a user confirms after that answer has come
        // The remove icon starts the confirm page from the container, and the shadow hands back
        // that page's intent.
        Intent intent = shadowOf(container).getNextStartedActivity();
        // The container is paused while the confirm page runs and resumed after it, and the
        // empty-list wait comes only after that resume.
        controller.pause();

        // The confirm page is built from the captured intent, so it shows the address that the row
        // carried.
        Delete_redeem_email_activity confirm = Robolectric.buildActivity(Delete_redeem_email_activity.class, intent).setup().get();
        assertEquals(email, ((TextView) confirm.findViewById(R.id.tv_mail)).getText().toString());
        confirm.findViewById(R.id.btn_delete_email).performClick();
        waitFor("the page to close", confirm::isFinishing);
        assertEquals(email + " was removed.", ShadowToast.getTextOfLatestToast());

        controller.resume();
        waitFor("the empty list", () -> list.getAdapter().getItemCount() == 0);
    }
}
