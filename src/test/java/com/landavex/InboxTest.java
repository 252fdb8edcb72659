/*
 * Checks the inbox screens reached from the profile menu inside the signed-in container: the
 * compose page, the recipient list, saving to the inbox and sending. page() drains the main looper
 * before it reads the host frame, so a fragment swap posted by a click has taken effect when a
 * test checks the current page. The sent screen is started by the container and is built on its
 * own to check that its button closes it.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.landavex.Inbox.Inbox_fragment;
import com.landavex.Inbox.Message_inbox_fragment;
import com.landavex.Inbox.Message_sent_successfully_activity;
import com.landavex.Inbox.New_message_fragment;
import com.landavex.Inbox.To_whom_fragment;
import com.landavex.Menu_profile.Menu_profile_fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InboxTest extends AppTestBase {

    /**
     * Container activity, set by openCompose.
     */
    private Container_after_login_acivity host;

    private Fragment page() {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
    }

    /** The profile menu's inbox card opens the compose screen. */
    private void openCompose() {
        User user = newUser();
        signIn(user, backend.state().tokenFor(user));
        host = signedInArea(null).get();
        // The profile menu is swapped in directly; its inbox card leads to the compose page.
        host.replaceFragment(new Menu_profile_fragment());
        page().getView().findViewById(R.id.card_inbox).performClick();
        assertTrue(page() instanceof New_message_fragment);
    }

    @Test
    public void composePicksARecipientAndSavesToTheInbox() {
        openCompose();
        page().getView().findViewById(R.id.img_to_whom).performClick();
        assertTrue(page() instanceof To_whom_fragment);
        RecyclerView list = page().getView().findViewById(R.id.rec_list_to_whom);
        // The recipient page lists nine entries.
        assertEquals(9, list.getAdapter().getItemCount());
        page().getView().findViewById(R.id.img_back).performClick();
        assertTrue(page() instanceof New_message_fragment);
        page().getView().findViewById(R.id.btn_save).performClick();
        // Saving swaps in the inbox's message page.
        assertTrue(page() instanceof Message_inbox_fragment);
    }

    @Test
    public void sendOpensTheInboxAndTheSentScreen() {
        openCompose();
        page().getView().findViewById(R.id.btn_send).performClick();
        assertTrue(page() instanceof Inbox_fragment);
        // started drains the container's started intents; the first must be the sent screen.
        assertEquals(Message_sent_successfully_activity.class.getName(), started(host).get(0));
        // Built without the container's intent, since only its own button is checked.
        Message_sent_successfully_activity sent = Robolectric.buildActivity(Message_sent_successfully_activity.class).setup().get();
        sent.findViewById(R.id.btn_sign_in).performClick();
        assertTrue(sent.isFinishing());
    }
}
