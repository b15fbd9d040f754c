/*
 * Static setters that assign a StationSearchFragment's parentController and stationSearchViewModel
 * fields directly, with no checks. The fields must be visible in this package.
 */
package app.stationsearch;

import app.dashboard3.JourneyPlannerView;

public final class DependencyFieldSetter
{
    public static void setFirstDependency( StationSearchFragment injectionTarget,JourneyPlannerView parentController )
    {
        injectionTarget.parentController = parentController;
    }

    public static void setSecondDependency( StationSearchFragment injectionTarget,StationSearchViewModel stationSearchViewModel )
    {
        injectionTarget.stationSearchViewModel = stationSearchViewModel;
    }
}
