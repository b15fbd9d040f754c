/*
 * Marks the screen type whose only callback is analytics readiness.
 */
package selmeza;

import app.analytics5.AnalyticsReadyListener;

public interface SelmeZaView extends AnalyticsReadyListener {
}
