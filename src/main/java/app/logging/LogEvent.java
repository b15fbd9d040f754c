/*
 * Plain mutable record of one captured logging call: severity, time, thread, logger name, marker,
 * message, arguments, throwable and the SubstituteLogger it came from. Fields start at Java
 * defaults and are filled through setters; only the source has a getter, so any other reader of
 * the fields must sit in this package.
 */
package app.logging;

import org.slf4j.Marker;

import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

public class LogEvent implements LogEventMarker {
    long timestamp;
    Level level;
    String threadName;
    String message;
    SubstituteLogger sourceRef;
    String loggerName;
    Marker marker;
    Throwable throwable;
    /**
     * Null when the call carried no format arguments, which is what QueueLogger's argument-free
     * methods pass.
     */
    Object[] args;

    public SubstituteLogger getSource() {
        return sourceRef;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setSource(SubstituteLogger sourceRef) {
        this.sourceRef = sourceRef;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
