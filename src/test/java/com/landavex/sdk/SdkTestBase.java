package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.ClientAuth;
import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.common.data.Stage;
import com.gallerex.sdk.presentation.MainSdkActivity;
import com.google.mlkit.common.internal.CommonComponentRegistrar;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar;
import com.landavex.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.User;
import kotlin.Unit;

/** A host activity that launches the SDK, the SDK's activity it starts, and the Compose screens between. */
public abstract class SdkTestBase extends AppTestBase {
    protected final List<Result> results = new ArrayList<>();
    protected ActivityController<ComponentActivity> host;
    protected ActivityController<MainSdkActivity> sdk;
    private ShadowActivity.IntentForResult launch;

    @Before
    public void releaseKeys() {
        ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET); // granted on install
    }

    /** What ML Kit's own manifest entries do on a device at start (its init provider and registrars). */
    @Before
    public void startMlKit() {
        MlKitContext.initializeIfNeeded(context(), List.of(new CommonComponentRegistrar(), new VisionCommonRegistrar()));
    }

    /**
     * The SDK's screen goes away with the test (with it the analytics client it made), and Compose's
     * pending frames run: a frame dropped with the test's looper would stall Compose in later tests.
     */
    @After
    public void closeSdk() {
        if (sdk != null && !sdk.get().isDestroyed()) sdk.pause().stop().destroy();
        settle();
    }

    /** The host's Builder, made while the host is being created, as registerForActivityResult needs. */
    protected GalleRexSdk.Builder builder() {
        host = Robolectric.buildActivity(ComponentActivity.class).create();
        GalleRexSdk.Builder b = new GalleRexSdk.Builder(host.get(), r -> { results.add(r); return Unit.INSTANCE; });
        host.start().resume();
        return b;
    }

    /** A verification of the given stages between a welcome ("Verify it is you", Start) and a completion ("All done", Done). */
    protected GalleRexSdk.Builder flow(Stage... middle) {
        GalleRexSdk.Builder b = builder();
        Stage[] rest = new Stage[middle.length + 1];
        System.arraycopy(middle, 0, rest, 0, middle.length);
        rest[middle.length] = new Stage.DefaultStage.Complete("All done", "Thanks for verifying");
        b.withStages(new Stage.DefaultStage.Welcome("Verify it is you", "A short check"), rest);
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

    /** The id of the one stage result (e.g. "Document") of the Success the host's callback got. */
    protected String successId(String stage) {
        String result = result();
        Matcher m = Pattern.compile("Success\\(stages=\\[" + stage + "\\(id=([\\w-]+)\\)\\]\\)").matcher(result);
        assertTrue(result, m.matches());
        return m.group(1);
    }

    /** Answers the SDK's image picker with a picture of the test resources, as the gallery app would. */
    protected void pickFromGallery(String picture) {
        ShadowActivity.IntentForResult pick = shadowOf(sdk.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Gallery.picture = picture;
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(sdk.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        settle();
    }

    protected void settle() {
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected void waitUntil(String what, BooleanSupplier c) {
        waitFor(what, () -> { settle(); return c.getAsBoolean(); });
    }

    /** Every text on screen (Compose texts and plain TextViews), the dialog's included. */
    protected List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) walk(root, out, null, null);
        return out;
    }

    protected void waitForText(String text) {
        try { waitUntil("\"" + text + "\" on screen", () -> texts().stream().anyMatch(t -> t.contains(text))); }
        catch (AssertionError e) { StringBuilder b = new StringBuilder(); dump(sdk.get().getWindow().getDecorView(), b, ""); throw new AssertionError(e.getMessage() + " finishing=" + sdk.get().isFinishing() + "\n" + b); }
    }

    /** Clicks what shows the text, or an icon it describes (its nearest clickable node). */
    protected void click(String text) {
        Runnable[] hit = new Runnable[1];
        try { waitUntil("a clickable \"" + text + "\"", () -> { for (View root : roots()) walk(root, new ArrayList<>(), text, hit); return hit[0] != null; }); }
        catch (AssertionError e) { throw new AssertionError("no clickable \"" + text + "\" in " + texts()); }
        hit[0].run();
        settle();
    }

    /** Types into the text field that shows the label (its hint, or its icon's description). */
    @SuppressWarnings("unchecked")
    protected void type(String label, String value) {
        List<SemanticsNode> found = new ArrayList<>();
        for (View root : roots()) fields(root, label, found);
        assertTrue("no field \"" + label + "\" in " + texts(), !found.isEmpty());
        ((kotlin.jvm.functions.Function1<AnnotatedString, Boolean>) SemanticsConfigurationKt.getOrNull(found.get(0).getConfig(),
                SemanticsActions.INSTANCE.getSetText()).getAction()).invoke(new AnnotatedString(value, List.of(), List.of()));
        settle();
    }

    private static void fields(View v, String label, List<SemanticsNode> out) {
        if (v instanceof ViewRootForTest) fields(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), label, out);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), label, out);
    }

    /** Whether the node's subtree shows the label; editable nodes that do are added to out. */
    private static boolean fields(SemanticsNode n, String label, List<SemanticsNode> out) {
        boolean shows = false;
        for (SemanticsNode c : n.getChildren()) shows |= fields(c, label, out);
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<String> description = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        shows |= (text != null && text.stream().anyMatch(t -> t.getText().equals(label))) || (description != null && description.contains(label));
        if (shows && SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getSetText()) != null) out.add(n);
        return shows;
    }

    /** The plain TextView (e.g. the consent's HTML) whose text contains the given one. */
    protected TextView textView(String text) {
        List<TextView> found = new ArrayList<>();
        for (View root : roots()) views(root, found);
        return found.stream().filter(t -> t.getText().toString().contains(text)).findFirst().orElseThrow();
    }

    private static void views(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    private static void dump(View v, StringBuilder b, String in) {
        b.append(in).append(v.getClass().getName()).append(v instanceof ViewRootForTest ? " ROOT " + ((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode().getChildren().size() : "").append("\n");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), b, in + " ");
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        roots.add(sdk.get().getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        return roots;
    }

    private static void walk(View v, List<String> out, String find, Runnable[] hit) {
        if (v instanceof ViewRootForTest) node(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), null, out, find, hit);
        else if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), out, find, hit);
    }

    @SuppressWarnings("unchecked")
    private static void node(SemanticsNode n, AccessibilityAction<?> click, List<String> out, String find, Runnable[] hit) {
        AccessibilityAction<?> own = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        if (own != null) click = own;
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<String> description = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        boolean shows = description != null && description.contains(find);
        if (text != null) for (AnnotatedString t : text) {
            out.add(t.getText());
            shows |= t.getText().equals(find);
        }
        AccessibilityAction<?> c = click;
        if (shows && c != null && hit[0] == null)
            hit[0] = () -> ((kotlin.jvm.functions.Function0<Boolean>) c.getAction()).invoke();
        for (SemanticsNode child : n.getChildren()) node(child, click, out, find, hit);
    }
}
