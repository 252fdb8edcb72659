// Stand-in for the Kochava tracker SDK's Tracker (not served by any registry): tracks nothing and
// sends nothing; it only keeps the consent state, in memory. With intelligent consent management
// on, consent is required until the user answers: configure then sets "should prompt" and tells
// the listener once (on the main thread); setConsentGranted records the answer and clears the
// prompt. Without it, consent is not required.
package com.kochava.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kochava.core.logger.internal.ClassLoggerApi;
import com.kochava.core.logger.internal.Logger;

public final class Tracker {

    private static final ClassLoggerApi LOG = Logger.buildClassLogger("Kochava", "Tracker");

    private static boolean intelligentConsentManagement;
    private static boolean consentAnswered;
    private static boolean consentGranted;
    private static boolean consentShouldPrompt;

    private Tracker() {
    }

    public static synchronized void configure(Configuration configuration) {
        LOG.info("configure appGuid=" + configuration.appGuid + " logLevel=" + configuration.logLevel
                + " intelligentConsentManagement=" + configuration.intelligentConsentManagement);
        intelligentConsentManagement = configuration.intelligentConsentManagement;
        if (intelligentConsentManagement && !consentAnswered) {
            consentShouldPrompt = true;
            ConsentStatusChangeListener listener = configuration.consentStatusChangeListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(listener::onConsentStatusChange);
            }
        }
    }

    public static synchronized void setConsentGranted(boolean granted) {
        LOG.info("setConsentGranted " + granted);
        consentAnswered = true;
        consentGranted = granted;
        consentShouldPrompt = false;
    }

    public static synchronized boolean isConsentGranted() {
        return consentGranted;
    }

    public static synchronized boolean isConsentGrantedOrNotRequired() {
        return consentGranted || !intelligentConsentManagement;
    }

    public static synchronized boolean isConsentShouldPrompt() {
        return consentShouldPrompt;
    }

    public static synchronized void clearConsentShouldPrompt() {
        LOG.debug("clearConsentShouldPrompt");
        consentShouldPrompt = false;
    }

    public static final class Configuration {

        private String appGuid;
        private int logLevel;
        private boolean intelligentConsentManagement;
        private ConsentStatusChangeListener consentStatusChangeListener;

        /** The context is not used: the stand-in stores nothing on the device. */
        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Configuration setIntelligentConsentManagement(boolean enabled) {
            this.intelligentConsentManagement = enabled;
            return this;
        }

        public Configuration setConsentStatusChangeListener(ConsentStatusChangeListener listener) {
            this.consentStatusChangeListener = listener;
            return this;
        }
    }
}
