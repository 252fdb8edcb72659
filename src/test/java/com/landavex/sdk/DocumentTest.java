package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import com.gallerex.sdk.common.data.Country;
import com.gallerex.sdk.common.data.IdentityDocumentType;
import com.gallerex.sdk.common.data.Stage;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashSet;
import java.util.List;

/** The SDK's document stage (type, country, guidance, picture, quality check, upload) and its chip (NFC) stage. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PrintedText.class, instrumentedPackages = "com.google.mlkit.vision.text")
public class DocumentTest extends SdkTestBase {

    /** What the device grants this app: the network (install-time) and, asked once, the pictures. */
    @Before
    public void grants() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private static Stage document(IdentityDocumentType... types) {
        return new Stage.CustomStage.Document(new LinkedHashSet<>(List.of(types)), true, false, false, 2);
    }

    /**
     * A two-sided national ID of a country on the server's national_identity_card list (DE;
     * residence_permit has only GB), both sides picked from the gallery, passes its quality check
     * and is uploaded side by side.
     */
    @Test
    public void nationalIdCardFromTheGalleryIsCheckedAndUploaded() {
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE, Country.FR))));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("NATIONAL IDENTITY CARD");
        waitForText("Germany");
        click("Germany");
        waitForText("Upload from gallery");
        click("Upload from gallery");
        pickFromGallery("/sdk/id_card.jpg");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("Upload from gallery");
        click("Upload from gallery");
        pickFromGallery("/sdk/id_card.jpg");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        String id = successId("Document");
        JsonObject doc = backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("documents").getAsJsonObject(id);
        assertEquals("DE", doc.get("issuingCountry").getAsString());
        JsonObject uploads = doc.getAsJsonObject("uploads");
        assertEquals("upload", uploads.getAsJsonObject("front").get("captureMethod").getAsString());
        assertEquals("upload", uploads.getAsJsonObject("back").get("captureMethod").getAsString());
    }

    /**
     * Without photo access, "Upload from gallery" leads to the disk permission screen; once the
     * system's request is granted the picker opens, and the picture it hands back is checked and uploaded.
     */
    @Test
    public void galleryPictureAfterThePhotoAccessRequestIsUploaded() {
        shadowOf((Application) context()).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE))));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("PASSPORT");
        click("Upload from gallery");
        click("Allow photo access");
        click("Open settings");
        ShadowActivity.PermissionsRequest request = shadowOf(sdk.get()).getLastRequestedPermission();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        sdk.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        settle();
        pickFromGallery("/sdk/id_card.jpg");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        successId("Document");
    }

    /**
     * With the server's enableNfc on, the chip stage follows the document; the device's reader
     * fails (there is none), and the SDK records the chip check as failed on the document.
     */
    @Test
    public void chipStageAfterAPassportRecordsTheReadersFailure() {
        backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("options").addProperty("enableNfc", true);
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE)), new Stage.CustomStage.NFC()));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("PASSPORT");
        click("Upload from gallery");
        pickFromGallery("/sdk/id_card.jpg");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("Scan the document chip");
        click("Start scan");
        waitForText("All done");
        click("Done");
        String id = successId("Document");
        JsonObject chip = backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("documents").getAsJsonObject(id).getAsJsonObject("properties");
        assertEquals("CHECK_FAILED", chip.get("status").getAsString());
    }

    /**
     * A passport taken by the back camera: the scanner captures it on its own after enough good
     * frames, and its quality check and upload follow as for a picture from the gallery.
     */
    @Test
    @Config(shadows = {FrontCamera.Provider.class, FrontCamera.Cameras.class, FrontCamera.Analysis.class, FrontCamera.Capture.class},
            instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"})
    public void passportTakenByCameraIsCheckedAndUploaded() {
        FrontCamera.sees("/sdk/id_card.jpg");
        start(flow(new Stage.CustomStage.Document(new LinkedHashSet<>(List.of(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE))), true, false, true, 2)));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("PASSPORT");
        click("Take photo");
        waitForText("Allow camera access");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        click("Allow camera access");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        String id = successId("Document");
        JsonObject doc = backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("documents").getAsJsonObject(id);
        assertEquals("live", doc.getAsJsonObject("uploads").getAsJsonObject("front").get("captureMethod").getAsString());
    }

    /**
     * Without the ML assistant the camera's shutter button shows at once; a passport taken with it
     * (the icon described "Take photo") is cropped to the preview, checked and uploaded.
     */
    @Test
    @Config(shadows = {FrontCamera.Provider.class, FrontCamera.Cameras.class, FrontCamera.Analysis.class, FrontCamera.Capture.class},
            instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"})
    public void passportTakenWithTheShutterButtonIsCheckedAndUploaded() {
        FrontCamera.sees("/sdk/id_card.jpg");
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE))));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("PASSPORT");
        click("Take photo");
        waitForText("Allow camera access");
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        click("Allow camera access");
        click("Take photo");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        String id = successId("Document");
        JsonObject doc = backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("documents").getAsJsonObject(id);
        assertEquals("live", doc.getAsJsonObject("uploads").getAsJsonObject("front").get("captureMethod").getAsString());
    }

    /**
     * With the server's enableNfc on, "Take photo" goes to the NFC plugin's document scan, which
     * takes the passport with the back camera; it is checked and uploaded, and the chip stage
     * records the reader's failure.
     */
    @Test
    @Config(shadows = {FrontCamera.Provider.class, FrontCamera.Cameras.class, FrontCamera.Capture.class},
            instrumentedPackages = {"androidx.camera.core", "androidx.camera.lifecycle"})
    public void passportByCameraWithNfcOnRecordsTheChipsFailure() {
        backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("options").addProperty("enableNfc", true);
        FrontCamera.sees("/sdk/id_card.jpg");
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE)), new Stage.CustomStage.NFC()));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("PASSPORT");
        click("Take photo");
        waitForText("Upload photo");
        click("Upload photo");
        waitForText("Scan the document chip");
        click("Start scan");
        waitForText("All done");
        click("Done");
        String id = successId("Document");
        JsonObject doc = backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("documents").getAsJsonObject(id);
        assertEquals("live", doc.getAsJsonObject("uploads").getAsJsonObject("front").get("captureMethod").getAsString());
        assertEquals("CHECK_FAILED", doc.getAsJsonObject("properties").get("status").getAsString());
    }

    /** "My country is not listed" opens the unsupported-country dialog; Go back leaves the dialog for the country list. */
    @Test
    public void unlistedCountryShowsTheUnsupportedCountryDialog() {
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE, Country.FR))));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("NATIONAL IDENTITY CARD");
        click("My country is not listed");
        waitForText("This country is not supported");
        click("Go back");
        assertFalse(texts().contains("This country is not supported"));
        assertTrue(texts().contains("Germany"));
    }

    /**
     * Behind a Wi-Fi's sign-in page the upload is redirected: the no-internet dialog shows, and
     * once the device is online Try again leads back to the upload, which then goes through.
     */
    @Test
    public void uploadWithoutInternetShowsTheDialogAndCanBeRetried() {
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE))));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("PASSPORT");
        click("Upload from gallery");
        pickFromGallery("/sdk/id_card.jpg");
        waitForText("Upload photo");
        backend.captivePortal = true;
        click("Upload photo");
        waitForText("No internet connection");
        backend.captivePortal = false;
        click("Try again");
        click("Upload photo");
        waitForText("All done");
        click("Done");
        successId("Document");
    }
}
