package com.landavex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.gallerex.sdk.GalleRexSdk;
import com.gallerex.sdk.common.data.Country;
import com.gallerex.sdk.common.data.Stage;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The SDK's address stages, launched from a host against the stand-in SDK API. */
public class AddressTest extends SdkTestBase {

    private GalleRexSdk.Builder flow(Stage stage) {
        GalleRexSdk.Builder b = builder();
        b.withStages(new Stage.DefaultStage.Welcome(), stage, new Stage.DefaultStage.Complete());
        return b;
    }

    /** Typed by hand, in two verifications one after the other in one process: each stores its own address. */
    @Test
    public void addressTypedByHandIsStoredAndReturnedAsAddress() {
        Set<String> ids = new HashSet<>();
        for (int verification = 0; verification < 2; verification++) {
            start(flow(new Stage.CustomStage.AddressCapture()));
            click("Start");
            click("Enter address manually");
            waitForText("Enter your current residential address.");
            if (verification == 0) { // the second starts from the country the first stored
                click("Not specified"); // the country row opens the country list
                type("Search", "specified");
                assertFalse(texts().contains("Not specified")); // no country is not a country to choose
                type("Search", "Germ");
                click("Germany");
            }
            type("Property number", "12");
            type("Address line*", "Hauptstrasse");
            type("City*", "Berlin");
            type("Postcode", "10115");
            click("Submit address");
            waitForText("Done");
            click("Done");
            String id = successId("Address");
            JsonObject sent = backend.state().seed("sdk").getAsJsonObject().getAsJsonObject("addresses").getAsJsonObject(id);
            assertEquals("12 Hauptstrasse, Berlin 10115 DE", sent.get("propertyNumber").getAsString() + " " + sent.get("line").getAsString()
                    + ", " + sent.get("city").getAsString() + " " + sent.get("postalCode").getAsString() + " " + sent.get("country").getAsString());
            ids.add(id);
        }
        assertEquals(2, ids.size());
    }

    /** The host's countries limit the country list: with NL and PL only those two are offered. */
    @Test
    public void countryListOffersOnlyTheHostsCountries() {
        start(flow(new Stage.CustomStage.AddressCapture(List.of(Country.NL, Country.PL))));
        click("Start");
        String info = "Select the country you live in, then search for your address or enter it manually.";
        waitForText(info);
        List<String> shown = texts();
        click(shown.get(shown.indexOf(info) + 1)); // the country row, whichever country an earlier verification stored
        waitForText("Select country");
        assertEquals(List.of("Select country", "Netherlands", "Poland", "My country is not listed"), texts());
    }
}
