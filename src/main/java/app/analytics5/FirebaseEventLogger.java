/*
 * Event logger that forwards events to Firebase Analytics, but only for two app flavours.
 */
package app.analytics5;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.helpers.OperatorChecks;

public class FirebaseEventLogger implements EventLogger {

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseEventLogger(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void logEventWithParams(String event, Bundle params) {
        // For any other flavour the event is dropped silently, with no error and no fallback.
        if (OperatorChecks.isFlavour("firstbus")
                || OperatorChecks.isFlavour("southwesternrailway")) {
            firebaseAnalytics.logEvent(event, params);
        }
    }

    @Override
    public void logEvent(String event) {
        // Passes a null Bundle, which Firebase's logEvent accepts as meaning no parameters.
        logEventWithParams(event, null);
    }
}
