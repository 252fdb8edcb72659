package com.landavex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.ANRequest;
import com.landavex.Step3.Step3_start_activity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import backend.Backend;
import backend.User;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the stand-in backend where head_url points (once per run) and waits on the app's work. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) backend = Backend.start(18080);
    }

    /** Frees the port for test classes that run in another Robolectric sandbox (e.g. another graphics mode), which load their own backend. */
    @AfterClass
    public static void stopBackend() {
        backend.stop();
        backend = null;
    }

    /** The host's part that Robolectric leaves out: it starts the manifest's content providers, as Android does at process start. */
    @Before
    public void startProviders() throws Exception {
        for (ProviderInfo p : context().getPackageManager()
                .getPackageInfo(context().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(android.content.ContentProvider.class), p.authority);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds; HTTP answers arrive there from other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /**
     * Runs the main looper until no request of the app is in flight and their answers have been handled,
     * twice in a row, so that a late answer to an earlier request can't overwrite a later one.
     */
    protected static void waitForAnswers() {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(ANRequest.class, "DEFAULT_CLIENT").dispatcher();
        int[] quiet = {0};
        waitFor("the answers", () -> (quiet[0] = calls.runningCallsCount() + calls.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) >= 2);
    }

    /** Opens the signed-in area as the app does and waits for its first page, the earn page, to load. */
    protected static ActivityController<Container_after_login_acivity> signedInArea(Intent intent) {
        ActivityController<Container_after_login_acivity> c = Robolectric.buildActivity(Container_after_login_acivity.class, intent).setup();
        waitFor("the earn page", () -> {
            Fragment f = c.get().getSupportFragmentManager().findFragmentById(R.id.fr_fragment_host);
            RecyclerView grid = f instanceof Step3_start_activity && f.getView() != null ? f.getView().findViewById(R.id.rec_list_all) : null;
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });
        waitForAnswers();
        Dialog promo = ShadowDialog.getLatestDialog(); // the earn page's promo popup, closed as a user would
        if (promo != null && promo.isShowing()) promo.dismiss();
        return c;
    }

    /** The classes of every activity the given one has started so far, in order. */
    protected static List<String> started(Activity activity) {
        List<String> out = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            out.add(intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName());
        }
        return out;
    }

    protected static User newUser() {
        String name = "user" + UUID.randomUUID().toString().substring(0, 8);
        return backend.state().createUser(name + "@mail.example", "secret12", name);
    }

    /** Stores a session the way the app's sign-in does. */
    protected static void signIn(User user, String token) {
        context().getSharedPreferences("loot_up", 0).edit()
                .putString("token", token)
                .putString("refreshToken", backend.state().refreshTokenFor(user))
                .apply();
    }
}
