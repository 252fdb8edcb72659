package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.ProofOfAddressDocumentType;
import com.gallerex.sdk.common.data.Stage;

import org.junit.Test;

import java.util.LinkedHashSet;
import java.util.List;

/** The SDK's proof-of-address stage: guidance, document type, the capture guidance's camera and gallery choices. */
public class ProofOfAddressTest extends SdkTestBase {

    /** With live capture not required, the capture guidance offers both the camera and the gallery, and the gallery opens the picker. */
    @Test
    public void utilityBillOffersCameraAndGallery() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_MEDIA_IMAGES);
        GalleRexSdk.Builder b = builder();
        b.withStages(new Stage.DefaultStage.Welcome("Verify it is you", "A short check"),
                new Stage.CustomStage.ProofOfAddress(new LinkedHashSet<>(List.of(new ProofOfAddressDocumentType.UtilityBill(), new ProofOfAddressDocumentType.BankStatement())), true, false, false, 2),
                new Stage.DefaultStage.Complete("All done", "Thanks for verifying"));
        start(b);
        waitForText("Verify it is you");
        click("Start");
        waitForText("Proof of address");
        click("Continue");
        waitForText("Select a document");
        click("UTILITY BILL");
        waitForText("Upload your Utility bill");
        assertTrue(texts().toString(), texts().containsAll(List.of("Take photo", "Upload from gallery")));
        click("Upload from gallery");
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(sdk.get()).getNextStartedActivityForResult().intent.getAction());
    }
}
