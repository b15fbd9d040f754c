package app.logging;

import logapi.LogMarker;

import logsupport.DelegateLogger;

/**
 * A mutable record of one logging call. Its fields are filled through setters, and only the source
 * can be read back here.
 */
public class LogEvent implements LogEventMarker {
    long timestamp;
    LogLevel level;
    String threadName;
    String message;
    /**
     * This keeps the originating logger, so a consumer can replay the event against it.
     */
    DelegateLogger sourceRef;
    String loggerName;
    LogMarker marker;
    Throwable throwable;
    /**
     * This is null when the event was recorded without format arguments.
     */
    Object[] args;

    public DelegateLogger getSource() {
        return sourceRef;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setSource(DelegateLogger sourceRef) {
        this.sourceRef = sourceRef;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(LogMarker marker) {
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
