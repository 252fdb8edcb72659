/*
 * Each test builds a flow of stages, launches it from the host through the shared base class,
 * drives the screens by their text and then checks the Result string the host's callback received.
 * The cases cover the normal end, declined consent, the host's colours and language, cancelling
 * and closing the window, stage lists refused before launch, and a rooted device.
 */
package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.BaseSdkFlow;
import com.gallerex.sdk.common.data.Result;
import com.gallerex.sdk.common.data.SdkLanguage;
import com.gallerex.sdk.presentation.theme.LookAndFeel;
import com.gallerex.sdk.common.data.Stage;

import org.junit.After;
import org.junit.Test;

import java.util.Locale;

/** The GalleRex SDK launched from a host activity: its screens, and the Result the host's callback gets. */
public class GalleRexSdkTest extends SdkTestBase {

    @Test
    public void welcomeThenCompleteReturnsTheResultToTheHost() {
        start(flow());
        waitForText("Verify it is you");
        click("Start");
        waitForText("All done");
        click("Done");
        // No stage that uploads ran, so there is no stage result.
        assertEquals("Error(errorCode=NoResult, message=No result)", result());
    }

    @Test
    public void consentComesFromTheServerAndDecliningEndsTheFlow() {
        start(flow(new Stage.DefaultStage.UserConsent()));
        click("Start");
        waitForText("We use your selfie only to check that withdrawals are made by you.");
        click("Decline");
        click("Decline and exit");
        assertEquals("Error(errorCode=NoUserConsent, message=CONSENT NOT ACCEPTED)", result());
    }

    @Test
    public void hostLookAndFeelAndLanguageReachTheScreens() {
        GalleRexSdk.Builder b = flow(new Stage.DefaultStage.UserConsent());
        LookAndFeel lookAndFeel = new LookAndFeel();
        // The colour is ARGB; the int 0xFF123456 compared below has the same 32 bits, so the two
        // match even though that int is negative.
        lookAndFeel.setHeadingTextColor(0xFF123456L);
        b.withLookAndFeel(lookAndFeel);
        b.withCustomLanguage(SdkLanguage.DE);
        start(b);
        click("Start");
        String german = "Wir nutzen Ihr Selfie nur, um zu prüfen, dass Auszahlungen von Ihnen stammen.";
        waitForText(german);
        assertEquals(0xFF123456, textView(german).getCurrentTextColor());
    }

    /**
     * Resets the process-wide default locale after every test, so a language chosen in one test
     * does not carry over to the next.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void cancelDialogEndsTheFlowWithAnError() {
        start(flow());
        waitForText("Verify it is you");
        sdk.get().getOnBackPressedDispatcher().onBackPressed();
        // settle lets the cancel dialog appear before its button is clicked.
        settle();
        click("Cancel verification");
        assertEquals("Error(errorCode=FlowError, message=CANCELED BY USER)", result());
    }

    @Test
    public void leavingWithBackIsCanceledAndASecondVerificationRuns() {
        GalleRexSdk.Builder b = flow(new Stage.DefaultStage.UserConsent());
        start(b);
        click("Start");
        waitForText("Accept");
        sdk.get().finish(); // the SDK's window closed with no result set
        assertEquals(String.valueOf(Result.Canceled.INSTANCE), result());

        // The same builder launches a second, independent flow; its result takes the place of the
        // canceled one.
        start(b);
        click("Start");
        click("Accept");
        waitForText("All done");
        click("Done");
        assertEquals("Error(errorCode=NoResult, message=No result)", result());
    }

    @Test
    public void duplicateOrConflictingStagesAreRefusedBeforeLaunch() {
        GalleRexSdk.Builder b = builder();
        b.withStages(new Stage.CustomStage.SelfiePhoto(), new Stage.CustomStage.SelfieVideo());
        assertThrows(BaseSdkFlow.GalleRexSDKException.ConflictingStages.class, () -> start(b));
        b.withStages(new Stage.DefaultStage.Welcome(), new Stage.DefaultStage.Welcome());
        assertThrows(BaseSdkFlow.GalleRexSDKException.DuplicateStages.class, () -> start(b));
        // Neither refused start launched the SDK's activity.
        assertNull(shadowOf(host.get()).getNextStartedActivityForResult());
    }

    @Test
    public void rootedDeviceEndsTheFlowAsJailBroken() {
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(context().getPackageManager()).installPackage(magisk);
        start(flow());
        // No screen is clicked: the result arrives as soon as the flow starts, once the Magisk
        // package is installed.
        assertEquals("Error(errorCode=JailBroken, message=DEVICE IS ROOTED)", result());
    }
}
