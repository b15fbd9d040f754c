/*
 * Logs by capturing each call as a new LogEvent and appending it to a queue supplied by the
 * caller, so messages are stored rather than printed. Each public level method funnels into
 * record, which stamps the time and thread at the moment of the call.
 */
package app.logging;

import logapi.EventLogger;
import org.slf4j.Marker;

import org.slf4j.event.Level;
import org.slf4j.helpers.SubstituteLogger;

import java.util.Queue;

public class QueueLogger implements EventLogger {

    String name;
    /**
     * Shared with whoever constructed this logger; thread safety and capacity come from the queue
     * implementation, and a full bounded queue makes add throw IllegalStateException.
     */
    Queue<LogEvent> events;
    SubstituteLogger source;

    public QueueLogger(SubstituteLogger source, Queue<LogEvent> events) {
        this.source = source;
        this.name = source.getName();
        this.events = events;
    }

    private void record(Level severity, Marker marker, String message, Object[] args, Throwable t) {
        LogEvent event = new LogEvent();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(severity);
        event.setSource(source);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(message);
        // Records the calling thread, not the thread that later drains the queue.
        event.setThreadName(Thread.currentThread().getName());
        event.setArgs(args);
        event.setThrowable(t);

        events.add(event);
    }

    private void recordWithoutArgs(Level severity, Marker marker, String message, Throwable t) {
        record(severity, marker, message, null, t);
    }

    @Override
    public void error(String message, Throwable t) {
        recordWithoutArgs(Level.ERROR, null, message, t);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void info(String message) {
        recordWithoutArgs(Level.INFO, null, message, null);
    }

    @Override
    public void warn(String message) {
        recordWithoutArgs(Level.WARN, null, message, null);
    }
}
