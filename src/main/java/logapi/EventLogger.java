package logapi;

/**
 * The logging calls app.logging.QueueLogger answers: a named logger taking info, warn and error
 * messages.
 */
public interface EventLogger {

    String getName();

    void info(String message);

    void warn(String message);

    void error(String message, Throwable t);
}
