package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.BaseSdkFlow;
import com.gallerex.sdk.common.data.Stage;

import org.junit.Test;

/** The GalleRex SDK launched from a host activity, and the Result the host's callback gets. */
public class GalleRexSdkTest extends SdkTestBase {

    private GalleRexSdk.Builder flow(Stage... middle) {
        GalleRexSdk.Builder b = builder();
        Stage[] rest = new Stage[middle.length + 1];
        System.arraycopy(middle, 0, rest, 0, middle.length);
        rest[middle.length] = new Stage.DefaultStage.Complete("All done", "Thanks for verifying");
        b.withStages(new Stage.DefaultStage.Welcome("Verify it is you", "A short check"), rest);
        return b;
    }

    @Test
    public void duplicateOrConflictingStagesAreRefusedBeforeLaunch() {
        GalleRexSdk.Builder b = builder();
        b.withStages(new Stage.CustomStage.SelfiePhoto(), new Stage.CustomStage.SelfieVideo());
        assertThrows(BaseSdkFlow.GalleRexSDKException.ConflictingStages.class, () -> start(b));
        b.withStages(new Stage.DefaultStage.Welcome(), new Stage.DefaultStage.Welcome());
        assertThrows(BaseSdkFlow.GalleRexSDKException.DuplicateStages.class, () -> start(b));
        assertNull(shadowOf(host.get()).getNextStartedActivityForResult());
    }

    @Test
    public void rootedDeviceEndsTheFlowAsJailBroken() {
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        shadowOf(context().getPackageManager()).installPackage(magisk);
        start(flow());
        assertEquals("Error(errorCode=JailBroken, message=DEVICE IS ROOTED)", result());
    }
}
