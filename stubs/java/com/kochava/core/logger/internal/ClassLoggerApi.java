// Stand-in for the Kochava core SDK's ClassLoggerApi (not served by any registry): a logger bound
// to one tag and class name; implemented by the project's a_2.
package com.kochava.core.logger.internal;

public interface ClassLoggerApi {

    void debug(Object message);

    void error(Object message);

    void info(Object message);

    void trace(Object message);

    void warn(Object message);
}
