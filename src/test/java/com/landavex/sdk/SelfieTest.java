/*
 * Drives the SDK's selfie photo and selfie video stages end to end. Each test starts a flow of a
 * welcome, one selfie stage and a completion, then clicks through the screens by their texts.
 * Camera and microphone permissions are granted only once the SDK's own access screen shows. The
 * photo and video tests check the id the host's callback receives against the uploads the backend
 * recorded, while the third test stops as soon as the microphone prompt appears.
 */
package com.landavex.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.gallerex.sdk.common.data.Stage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** The SDK's selfie stages, launched through GalleRexSdk.Builder, with the front camera of FrontCamera. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {FrontCamera.Provider.class, FrontCamera.Cameras.class, FrontCamera.Analysis.class, FrontCamera.Capture.class,
        FrontCamera.Video.class}, instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle", "androidx.camera.video"})
public class SelfieTest extends SdkTestBase {

    // Robolectric grants these at once on the shadow application, so no system dialog shows. The
    // tests call this after the SDK's access screen appears and before clicking its button.
    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    @Test
    public void selfiePhotoIsTakenAfterGoodFramesCheckedAndUploaded() {
        // Set before the flow starts, so the face is in view once the camera opens.
        FrontCamera.sees("/selfie/face.jpg");
        start(flow(new Stage.CustomStage.SelfiePhoto()));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Take a selfie");
        click("Take selfie");
        waitForText("Allow camera access");
        grant(Manifest.permission.CAMERA);
        click("Allow camera access");
        waitForText("Check quality");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        // successId needs exactly one stage result; from Success(stages=[LivePhoto(id=ab-1)]) it
        // returns ab-1, which keys the backend's upload map. A missing key leaves upload null, and
        // the next line then throws.
        Map<String, Object> upload = backend.state().sdkUploads.get(successId("LivePhoto"));
        assertEquals("livePhoto", upload.get("kind"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void selfieVideoIsRecordedWithTheServersChallengesAndUploaded() throws Exception {
        FrontCamera.sees("/selfie/face.jpg");
        start(flow(new Stage.CustomStage.SelfieVideo()));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Record a video selfie");
        click("Start");
        waitForText("Allow microphone access");
        grant(Manifest.permission.RECORD_AUDIO);
        click("Allow microphone access");
        waitForText("Allow camera access");
        grant(Manifest.permission.CAMERA);
        click("Allow camera access");
        click("Start recording");
        // Read right after recording starts, so the backend must already hold a liveVideo upload
        // by then; orElseThrow fails the test otherwise.
        Map<String, Object> video = backend.state().sdkUploads.values().stream().filter(u -> "liveVideo".equals(u.get("kind"))).findFirst().orElseThrow();
        List<Map<String, Object>> challenges = (List<Map<String, Object>>) video.get("challenges");
        // Each turn maps to its prompt: "turnHeadLeft" gives left and any other value gives right.
        // For [turnHeadLeft, turnHeadRight] the test waits for left, clicks Next, then waits for
        // right and clicks Next.
        for (Object turn : (List<?>) challenges.get(0).get("value")) {
            waitForText("Slowly turn your head to the " + (turn.equals("turnHeadLeft") ? "left" : "right"));
            click("Next");
        }
        // The second challenge's values, joined by hyphens, must be on screen; [a, b] must appear
        // as a-b.
        waitForText(String.join("-", (List<String>) challenges.get(1).get("value")));
        click("Finish recording");
        click("Upload video");
        waitForText("All done");
        click("Done");
        // assertSame, not equals: the finished stage's id must key this very upload map.
        assertSame(video, backend.state().sdkUploads.get(successId("LiveVideo")));
        // The uploaded bytes must match the face resource byte for byte.
        assertArrayEquals(getClass().getResourceAsStream("/selfie/face.jpg").readAllBytes(), (byte[]) video.get("bytes"));
    }

    @Test
    public void selfieVideoWithoutGuidanceStillAsksForTheMicrophone() {
        // No picture is given to the camera and nothing is granted; the test expects the
        // microphone prompt straight after Start, with no "Record a video selfie" screen in
        // between.
        start(flow(new Stage.CustomStage.SelfieVideo(false, null, null)));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Allow microphone access");
    }
}
