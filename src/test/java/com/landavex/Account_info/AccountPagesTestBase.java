/*
 * Gives account-page tests one signed-in container per test. The first open signs in the test's
 * user, builds the container and puts a blank Fragment in the host. Each open then replaces the
 * host's fragment with the page and idles the main looper, so the transaction has finished before
 * the test reads views.
 */
package com.landavex.Account_info;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import backend.User;

import com.landavex.AppTestBase;
import com.landavex.Container_after_login_acivity;
import com.landavex.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens an account page in the signed-in container, as the app's own pages do. */
public abstract class AccountPagesTestBase extends AppTestBase {
    protected User user;
    protected ActivityController<Container_after_login_acivity> controller;
    protected Container_after_login_acivity container;

    protected <F extends Fragment> F open(F page) {
        if (container == null) {
            // A user set by the test before its first open is kept; later changes to user do not
            // sign in again.
            if (user == null) user = newUser();
            signIn(user, backend.state().tokenFor(user));
            controller = signedInArea(null);
            container = controller.get();
            container.replaceFragment(new Fragment()); // the page they are opened from (Account_info_fragment)
            shadowOf(Looper.getMainLooper()).idle();
        }
        container.replaceFragment(page);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    protected Fragment shown() {
        // Returns whatever fragment sits in fr_fragment_host now, so tests can see which page a
        // click led to.
        return container.getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
    }

    protected static void type(Fragment page, int id, String text) {
        ((EditText) page.requireView().findViewById(id)).setText(text);
    }

    protected static void click(Fragment page, int id) {
        page.requireView().findViewById(id).performClick();
    }

    /**
     * V is inferred from the caller's target type, so a wrong type fails with ClassCastException
     * at the caller.
     */
    protected static <V extends View> V view(Fragment page, int id) {
        return page.requireView().findViewById(id);
    }
}
