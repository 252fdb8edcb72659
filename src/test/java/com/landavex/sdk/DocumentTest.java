package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.Country;
import com.gallerex.sdk.common.data.IdentityDocumentType;
import com.gallerex.sdk.common.data.Stage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashSet;
import java.util.List;

/** The SDK's document stage (type, country, guidance, picture, quality check, upload) and its chip (NFC) stage. */
public class DocumentTest extends SdkTestBase {

    /** What the device grants this app: the network (install-time) and, asked once, the pictures. */
    @Before
    public void grants() {
        shadowOf((Application) context()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_MEDIA_IMAGES);
    }

    private GalleRexSdk.Builder flow(Stage... middle) {
        GalleRexSdk.Builder b = builder();
        Stage[] rest = new Stage[middle.length + 1];
        System.arraycopy(middle, 0, rest, 0, middle.length);
        rest[middle.length] = new Stage.DefaultStage.Complete("All done", "Thanks for verifying");
        b.withStages(new Stage.DefaultStage.Welcome("Verify it is you", "A short check"), rest);
        return b;
    }

    private static Stage document(IdentityDocumentType... types) {
        return new Stage.CustomStage.Document(new LinkedHashSet<>(List.of(types)), true, false, false, 2);
    }

    /** Answers the SDK's image picker with the test image, as the gallery app would. */
    private void pickFromGallery() {
        ShadowActivity.IntentForResult pick = shadowOf(sdk.get()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/17");
        shadowOf(context().getContentResolver()).registerInputStream(image, getClass().getResourceAsStream("/sdk/id_card.jpg"));
        shadowOf(sdk.get()).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        settle();
    }

    /** The guidance offers the gallery only once the server's national_identity_card list (DE; residence_permit has only GB) answers. */
    @Test
    public void nationalIdCardOfAListedCountryOffersTheGalleryPicker() {
        start(flow(document(new IdentityDocumentType.Passport(), new IdentityDocumentType.NationalIdentityCard(Country.DE, Country.FR))));
        waitForText("Verify it is you");
        click("Start");
        waitForText("Identity document");
        click("NATIONAL IDENTITY CARD");
        waitForText("Germany");
        click("Germany");
        waitForText("Upload from gallery");
        click("Upload from gallery");
        pickFromGallery();
    }
}
