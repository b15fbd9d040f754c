/*
 * Sets the public tracker field of a DisruptionViewImpl after it has been constructed.
 */
package app.disruption;

import app.capacity.CapacityReducer;

public final class DisruptionViewImpl_MembersInjector {
    public static void injectTracker(DisruptionViewImpl instance, CapacityReducer tracker) {
        instance.tracker = tracker;
    }
}
