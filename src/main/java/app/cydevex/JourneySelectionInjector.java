/*
 * Hands a ready-made journey selection view model to the fragment by writing it straight into the
 * fragment's field.
 */
package app.cydevex;

import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment;
import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionViewModel;

public final class JourneySelectionInjector {

    public static void injectPresenter(
            WelviDexJourneySelectionFragment view,
            WelviDexJourneySelectionViewModel welviDexViewModel
    ) {
        // This is a plain field write, so the fragment sees the model only after this call has
        // run.
        view.welviDexViewModel = welviDexViewModel;
    }
}
