package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.gallerex.sdk.common.data.ProofOfAddressDocumentType;
import com.gallerex.sdk.common.data.Stage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashSet;
import java.util.List;

/** The SDK's proof-of-address stage: guidance, document type, capture guidance, picture, local check, upload. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrintedText.class, instrumentedPackages = "com.google.mlkit.vision.text")
public class ProofOfAddressTest extends SdkTestBase {

    /**
     * With live capture not required, the capture guidance offers both the camera and the gallery;
     * a bill picked from the gallery passes its local check and is uploaded as proof of address.
     */
    @Test
    public void utilityBillFromTheGalleryIsCheckedAndUploaded() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_MEDIA_IMAGES);
        start(flow(new Stage.CustomStage.ProofOfAddress(new LinkedHashSet<>(List.of(new ProofOfAddressDocumentType.UtilityBill(), new ProofOfAddressDocumentType.BankStatement())), true, false, false, 2)));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Proof of address");
        click("Continue");
        waitForText("Select a document");
        click("UTILITY BILL");
        waitForText("Upload your Utility bill");
        assertTrue(texts().toString(), texts().containsAll(List.of("Take photo", "Upload from gallery")));
        click("Upload from gallery");
        pickFromGallery("/sdk/utility_bill.jpg");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        String id = successId("ProofOfAddress");
        JsonObject doc = backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("documents").getAsJsonObject(id);
        assertEquals("proof_of_address", doc.get("classification").getAsString());
        assertEquals("Gallery", doc.getAsJsonObject("uploads").getAsJsonObject("front").get("cameraName").getAsString());
    }

    /**
     * A bill taken by the back camera (on a phone tall enough for the scanner's A4 frame) is
     * captured by the scanner on its own, passes its local check and is uploaded as proof of address.
     */
    @Test
    @Config(shadows = {FrontCamera.Provider.class, FrontCamera.Cameras.class, FrontCamera.Analysis.class, FrontCamera.Capture.class},
            instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"}, qualifiers = "w411dp-h650dp")
    public void utilityBillTakenByCameraIsUploaded() {
        FrontCamera.sees("/sdk/utility_bill.jpg");
        start(flow(new Stage.CustomStage.ProofOfAddress(new LinkedHashSet<>(List.of(new ProofOfAddressDocumentType.UtilityBill(), new ProofOfAddressDocumentType.BankStatement())), true, false, true, 2)));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Proof of address");
        click("Continue");
        waitForText("Select a document");
        click("UTILITY BILL");
        click("Take photo");
        waitForText("Allow camera access");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        click("Allow camera access");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        successId("ProofOfAddress");
    }
}
