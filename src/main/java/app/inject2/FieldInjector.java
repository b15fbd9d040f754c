/*
 * Static setters filling a PiddListFragment: injectDependency sets its view model, and
 * injectAppComponent stores the JourneyPlannerView in parentController despite the parameter's
 * name.
 */
package app.inject2;

import app.dashboard3.JourneyPlannerView;
import app.inject2.PiddListViewModel;

public final class FieldInjector {

    public static void injectDependency(PiddListFragment target, PiddListViewModel piddListViewModel) {
        target.piddListViewModel = piddListViewModel;
    }

    public static void injectAppComponent(PiddListFragment target, JourneyPlannerView appComponent) {
        target.parentController = appComponent;
    }
}
