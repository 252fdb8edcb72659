// Stand-in for the Kochava core SDK's LoggerApi (not served by any registry): the shared logger
// that a_2 forwards to; level is an android.util.Log priority.
package com.kochava.core.logger.internal;

public interface LoggerApi {

    void log(int level, String tag, String className, Object message);
}
