/*
 * Static setters for two fields of EditJourneyFragment: setTracker assigns parentController and
 * setPresenter assigns seasonDateUtils, so the method names do not name what they set.
 */
package app.injection3;

import app.dashboard3.JourneyPlannerView;

public final class FieldInjector {

    public static void setTracker(EditJourneyFragment injectedInstance,
                                  JourneyPlannerView parentController) {
        injectedInstance.parentController = parentController;
    }

    public static void setPresenter(EditJourneyFragment injectedInstance,
                                    JourneyDateHelper seasonDateUtils) {
        injectedInstance.seasonDateUtils = seasonDateUtils;
    }

}
