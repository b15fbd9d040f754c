package app.lorvalin;

/**
 * This represents interface for observing webview back button.
 */
public interface LorvaLinListener {

	/**
	 * This method is called when back button is pressed for travel updates
	 */
	void onTravelUpdatesExit();

	/**
	 * This method is called when back button is pressed for marketing banner
	 */
	void onMarketingBannerExit();
}
