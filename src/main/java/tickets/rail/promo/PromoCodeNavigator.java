/*
 * Navigator type for the promo-code screen that adds no methods beyond AnalyticsReadyListener.
 */
package tickets.rail.promo;

import app.analytics5.AnalyticsReadyListener;

public interface PromoCodeNavigator extends AnalyticsReadyListener {}
