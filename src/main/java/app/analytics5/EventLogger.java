/*
 * Contract for sending named events, optionally with a Bundle of parameters.
 */
package app.analytics5;

import android.os.Bundle;

public interface EventLogger {
    void logEventWithParams(String event, Bundle params);
    void logEvent(String event);
}
