/*
 * Writes a ScreenTracker into ObvaVexFragment.analytics and a JourneyPlannerView into its
 * parentController, each setter on its own.
 */
package obvavex;

import app.dashboard3.JourneyPlannerView;
import braroza.ScreenTracker;

public final class GarvoriaFieldInjector {

	public static void setOutlet(ObvaVexFragment instance, ScreenTracker tracker) {
		instance.analytics = tracker;
	}

	public static void setNavigator(ObvaVexFragment instance, JourneyPlannerView navigator) {
		instance.parentController = navigator;
	}
}
