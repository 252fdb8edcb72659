/*
 * Binds a LoggerApi to a fixed tag and class name so callers can log with a single argument. The
 * static factory builds an instance. Each level method forwards the object to LoggerApi.log with
 * the matching android.util.Log priority, and trace uses VERBOSE.
 */
package com.kochava.core.logger.internal;

import android.util.Log;

final class a_2
        implements ClassLoggerApi
{
    private final LoggerApi a;

    private final String b;

    private final String c;

    private a_2(final LoggerApi logger,
                final String tag,
                final String className)
    {
        this.a = logger;
        this.b = tag;
        this.c = className;
    }

    /**
     * This is the only way to build one, since the constructor is private; the arguments are
     * stored as given, without checks.
     */
    static ClassLoggerApi a(final LoggerApi logger,
                            final String tag,
                            final String className)
    {
        return new a_2(logger, tag, className);
    }

    @Override
    public final void debug(final Object obj)
    {
        a.log(Log.DEBUG, b, c, obj);
    }

    @Override
    public final void error(final Object obj)
    {
        a.log(Log.ERROR, b, c, obj);
    }

    @Override
    public final void info(final Object obj)
    {
        a.log(Log.INFO, b, c, obj);
    }

    @Override
    public final void trace(final Object obj)
    {
        a.log(Log.VERBOSE, b, c, obj);
    }

    @Override
    public final void warn(final Object obj)
    {
        a.log(Log.WARN, b, c, obj);
    }
}
