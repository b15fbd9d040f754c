package com.ixmeto.rtd.enabler.common;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Helpers for the SDK's logging. */
public final class OtherUtils {

    private OtherUtils() {
    }

    /** The throwable's stack trace as text, for a log line. */
    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
