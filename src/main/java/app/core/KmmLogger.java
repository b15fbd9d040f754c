/*
 * Logging contract with plain, tagged and Throwable messages; implementations choose the output.
 */
package app.core;

public interface KmmLogger {
    void log(String message);

    void logTagged(String tag, String message);

    void logThrowable(Throwable throwable);
}
