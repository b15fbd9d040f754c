/*
 * Bridges java.util.logging to Android logcat. publish maps each record's Level to a logcat
 * priority, formats the record and writes it with the logger name as the tag.
 */
package com.ixmeto.rtd.enabler;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public class LogcatHandler extends Handler {

    /**
     * Writes the message unchanged, or, when a Throwable is attached, the message, a newline and
     * the full stack trace. The raw message is used, so {0}-style parameters are not substituted.
     */
    private static final Formatter formatter = new Formatter() {

        @Override
        public String format(LogRecord record) {
            if (record.getThrown() != null) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                sw.write(record.getMessage());
                sw.write("\n");
                record.getThrown().printStackTrace(pw);
                pw.flush();

                return sw.toString();
            } else {
                return record.getMessage();
            }
        }
    };

    public LogcatHandler() {
        super();
        setFormatter(formatter);
    }

    /**
     * Levels fall into four buckets by threshold. SEVERE and above become ERROR, WARNING becomes
     * WARN and INFO becomes INFO. CONFIG, FINE, FINER and FINEST all become DEBUG, so this handler
     * never emits VERBOSE.
     */
    private static int toAndroidPriority(Level level) {
        if (level.intValue() >= Level.SEVERE.intValue()) {
            return android.util.Log.ERROR;
        } else if (level.intValue() >= Level.WARNING.intValue()) {
            return android.util.Log.WARN;
        } else if (level.intValue() >= Level.INFO.intValue()) {
            return android.util.Log.INFO;
        } else {
            return android.util.Log.DEBUG;
        }
    }

    /**
     * Nothing is buffered or held open, so close and flush have no work.
     */
    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        // isLoggable applies this handler's own level and filter. The Handler default level is
        // ALL, so without a setLevel call the attached logger's level decides what passes.
        if (isLoggable(record)) {
            int priority = toAndroidPriority(record.getLevel());
            try {
                String message;
                Formatter formatter = getFormatter();
                String messageToFormat = record.getMessage();
                if (formatter != null) {
                    message = formatter.format(record);
                } else {
                    message = messageToFormat;
                }
                Log.println(priority, record.getLoggerName(), message);
            } catch (RuntimeException error) {
                // Failures while logging are ignored
            }
        }
    }
}
