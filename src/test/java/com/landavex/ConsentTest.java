/*
 * Checks that agreeing on the consent prompt, which the start page opens, closes the prompt and
 * stores "1" under gdpr_is_apply in the Consent_status preferences.
 */
package com.landavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConsentTest extends AuthTestBase {

    @Test
    public void theTrackersConsentPromptStoresTheAnswerWhereAccountSettingsReadIt() {
        Start_page_activity start = open(Start_page_activity.class);
        HTVPrompyFragment prompt = follow(start, HTVPrompyFragment.class);
        click(prompt, R.id.btn_agree);

        assertTrue(prompt.isFinishing());
        assertEquals("1", context().getSharedPreferences("Consent_status", 0).getString("gdpr_is_apply", "0"));
    }
}
