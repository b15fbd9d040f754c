package welvidex.journeyselection.di;

import com.selridex.feature.welvidex.journeyselection.mvi.WelviDexJourneySelectionFragment;

/**
 * Member injection entry point for the journey selection fragment.
 */
public interface WelviDexJourneySelectionInjector {
    void inject(WelviDexJourneySelectionFragment fragment);
}
