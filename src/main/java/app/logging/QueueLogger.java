package app.logging;

import logapi.EventLogger;
import logapi.LogMarker;

import logsupport.DelegateLogger;

import java.util.Queue;

/**
 * Turns each logging call into a LogEvent and adds it to the shared queue instead of writing
 * output. The caller owns the queue and decides when it is drained.
 */
public class QueueLogger implements EventLogger {

    String name;
    Queue<LogEvent> events;
    DelegateLogger source;

    /**
     * The name is read once here, so every event from this logger carries the same logger name.
     */
    public QueueLogger(DelegateLogger source, Queue<LogEvent> events) {
        this.source = source;
        this.name = source.getName();
        this.events = events;
    }

    private void record(LogLevel severity, LogMarker marker, String message, Object[] args, Throwable t) {
        LogEvent event = new LogEvent();
        // The timestamp and thread name are taken when the call is made, not when the queue is
        // drained.
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(severity);
        event.setSource(source);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArgs(args);
        event.setThrowable(t);

        // Events are added in call order. Whether concurrent calls are ordered or kept apart
        // depends on the Queue passed in.
        events.add(event);
    }

    /**
     * This is used for calls that take no format arguments; such events store null args.
     */
    private void recordWithoutArgs(LogLevel severity, LogMarker marker, String message, Throwable t) {
        record(severity, marker, message, null, t);
    }

    @Override
    public void error(String message, Throwable t) {
        recordWithoutArgs(LogLevel.ERROR, null, message, t);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void info(String message) {
        recordWithoutArgs(LogLevel.INFO, null, message, null);
    }

    @Override
    public void warn(String message) {
        recordWithoutArgs(LogLevel.WARN, null, message, null);
    }
}
