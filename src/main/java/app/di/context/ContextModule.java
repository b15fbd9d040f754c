/*
 * Dagger module built around one EvvaRoFragment host. It serves that host as a
 * FragmentStackFragment and serves the host's Context. It also exposes DisruptionViewImpl as
 * DisruptionView and SearchJourneyShortcut as ShortcutAction.
 */
package app.di.context;

import android.content.Context;

import app.disruption.DisruptionView;
import app.disruption.DisruptionViewImpl;
import app.shortcuts.search.SearchJourneyShortcut;
import app.shortcuts.search.ShortcutAction;
import app.ui.FragmentStackFragment;
import dagger.Module;
import dagger.Provides;
import journey.results2.EvvaRoFragment;

@Module
public class ContextModule {
    private EvvaRoFragment host;

    public ContextModule(EvvaRoFragment host) {
        this.host = host;
    }


    @Provides
    Context getContext() {
        // This is read from the host on each request, and ContextProvider throws on null, so the
        // fragment must be attached whenever a Context is requested.
        return host.getContext();
    }

    @Provides
    DisruptionView bindTracker(DisruptionViewImpl tracker) {
        return tracker;
    }

    @Provides
    ShortcutAction bindPreferences(SearchJourneyShortcut preferences) {
        return preferences;
    }

    @Provides
    FragmentStackFragment getRouter() {
        return host;
    }
}
