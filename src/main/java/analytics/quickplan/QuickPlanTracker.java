/*
 * Contract for reporting two taps on the quick plan favourite-places screen.
 */
package analytics.quickplan;

public interface QuickPlanTracker {

    void trackNameIconTapped();

    void trackAddressTapped();
}
