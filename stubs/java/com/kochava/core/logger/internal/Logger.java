// Stand-in for the Kochava core SDK's logger (not served by any registry): writes to
// android.util.Log and hands out per-class loggers built by the project's a_2.
package com.kochava.core.logger.internal;

import android.util.Log;

public final class Logger implements LoggerApi {

    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static ClassLoggerApi buildClassLogger(String tag, String className) {
        return a_2.a(INSTANCE, tag, className);
    }

    @Override
    public void log(int level, String tag, String className, Object message) {
        Log.println(level, tag, className + ": " + message);
    }
}
