package com.landavex.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.ClientAuth;
import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.presentation.MainSdkActivity;
import com.landavex.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.User;
import kotlin.Unit;

/** A host activity that launches the SDK, and the SDK activity it starts (on a device that is not rooted). */
public abstract class SdkTestBase extends AppTestBase {
    protected final List<Result> results = new ArrayList<>();
    protected ActivityController<ComponentActivity> host;
    protected ActivityController<MainSdkActivity> sdk;
    private ShadowActivity.IntentForResult launch;

    @Before
    public void releaseKeys() {
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
    }

    /** The host's Builder, made while the host is being created, as registerForActivityResult needs. */
    protected GalleRexSdk.Builder builder() {
        host = Robolectric.buildActivity(ComponentActivity.class).create();
        GalleRexSdk.Builder b = new GalleRexSdk.Builder(host.get(), r -> { results.add(r); return Unit.INSTANCE; });
        host.start().resume();
        return b;
    }

    /** start() with a session the stand-in backend issued for a new user; runs the activity it starts. */
    protected void start(GalleRexSdk.Builder b) {
        User u = newUser();
        Map<String, String> session = backend.state().sdkToken(u);
        b.start(new ClientAuth(session.get("token"), session.get("clientId")));
        launch = shadowOf(host.get()).getNextStartedActivityForResult();
        sdk = Robolectric.buildActivity(MainSdkActivity.class, launch.intent).setup();
        settle();
    }

    /** Hands the SDK activity's result back to the host once it has finished; the callback's result. */
    protected String result() {
        waitUntil("the SDK to finish", () -> sdk.get().isFinishing());
        ShadowActivity s = shadowOf(sdk.get());
        shadowOf(host.get()).receiveResult(launch.intent, s.getResultCode(), s.getResultIntent());
        sdk.pause().stop().destroy();
        settle();
        assertTrue("one result", results.size() == 1);
        return String.valueOf(results.remove(0));
    }

    protected void settle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected void waitUntil(String what, BooleanSupplier c) {
        waitFor(what, () -> { settle(); return c.getAsBoolean(); });
    }
}
