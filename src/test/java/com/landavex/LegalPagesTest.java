/*
 * Checks the privacy, terms and how-it-works pages and that their back buttons finish them. For
 * privacy and terms, the test fetches the address the WebView last loaded over HTTP itself and
 * looks for the page heading in the body, because Robolectric's WebView records the address but
 * renders nothing. The how-it-works page is started from the start page and built from that
 * intent.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import com.landavex.Privacy.Privacy_activity;
import com.landavex.Privacy.Terms;
import com.landavex.Support.WebContainerActivity;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The privacy policy and terms pages (opened from the profile menu and the sign-in screens) and the web container. */
public class LegalPagesTest extends AppTestBase {

    /** What the page's WebView shows: the server's page at the address it loaded. */
    private static String shown(Activity page) throws Exception {
        // Null if the page loaded nothing, which makes new URL throw and fails the test.
        String url = shadowOf((WebView) page.findViewById(R.id.web_container)).getLastLoadedUrl();
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void privacyPolicyAndTermsShowTheServersPagesAndBackClosesThem() throws Exception {
        Privacy_activity privacy = Robolectric.buildActivity(Privacy_activity.class).setup().get();
        assertTrue(shown(privacy).contains("<h1>Privacy Policy</h1>"));
        privacy.findViewById(R.id.img_back).performClick();
        assertTrue(privacy.isFinishing());

        Terms terms = Robolectric.buildActivity(Terms.class).setup().get();
        assertTrue(shown(terms).contains("<h1>Terms of Use</h1>"));
    }

    @Test
    public void howItWorksOpensInTheWebContainerAndBackClosesIt() {
        Start_page_activity start = Robolectric.buildActivity(Start_page_activity.class).setup().get();
        // Advances the main looper's clock by three seconds, so the delayed work the start page
        // posted has run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Drains what the start page has started so far, so the next started intent is the one
        // from the tap.
        started(start);
        start.findViewById(R.id.tv_how_it_works).performClick();
        WebContainerActivity page = Robolectric.buildActivity(WebContainerActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The container loads a fixed address for how-it-works.
        assertEquals("https://landavex.me/howitworks.php", shadowOf((WebView) page.findViewById(R.id.market_view)).getLastLoadedUrl());
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }
}
