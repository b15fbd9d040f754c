/*
 * Forwards each LorvaLin exit callback to ApptentiveClient.logEvent, using the Context stored at
 * construction and a fixed event name for each callback.
 */
package app.lorvalin;

import android.content.Context;

public class LorvaLinListenerImpl implements app.lorvalin.LorvaLinListener {
	private app.feedback.ApptentiveClient analytics;
	private Context context;

	public LorvaLinListenerImpl(app.feedback.ApptentiveClient analytics, Context context) {
		this.analytics = analytics;
		this.context = context;
	}

	@Override
	public void onTravelUpdatesExit() {
		// The event name must stay distinct from the banner one so both exits remain separable.
		analytics.logEvent(context, "TravelUpdatesLorvaLin");
	}

	/**
	 * To report when marketing banner back button is pressed.
	 */
	@Override
	public void onMarketingBannerExit() {
		analytics.logEvent(context, "MarketingBannerLorvaLin");
	}
}
