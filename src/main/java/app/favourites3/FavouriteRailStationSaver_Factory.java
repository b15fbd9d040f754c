/*
 * Dagger Factory that builds a new FavouriteRailStationSaver on each get(). It draws the
 * ApptentiveClient and the Context from their providers at that moment rather than when the
 * factory is created.
 */
package app.favourites3;

import android.content.Context;

import app.feedback.ApptentiveClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteRailStationSaver_Factory implements Factory<FavouriteRailStationSaver> {
    private final Provider<ApptentiveClient> apptentiveClientProvider;

    private final Provider<Context> contextProvider;

    public FavouriteRailStationSaver_Factory(Provider<ApptentiveClient> apptentiveClientProvider,
                                             Provider<Context> contextProvider) {
        this.apptentiveClientProvider = apptentiveClientProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FavouriteRailStationSaver get() {
        return newInstance(apptentiveClientProvider, contextProvider);
    }

    /**
     * Only stores the providers; nothing is resolved until get() or newInstance runs.
     */
    public static FavouriteRailStationSaver_Factory create(
            Provider<ApptentiveClient> apptentiveClientProvider,
            Provider<Context> contextProvider) {
        return new FavouriteRailStationSaver_Factory(apptentiveClientProvider, contextProvider);
    }

    /**
     * Resolves both providers at once and in argument order, client first and then context; if a
     * provider throws, no saver is built.
     */
    public static FavouriteRailStationSaver newInstance(
            Provider<ApptentiveClient> apptentiveClientProvider,
            Provider<Context> contextProvider) {
        return new FavouriteRailStationSaver(apptentiveClientProvider.get(), contextProvider.get());
    }
}
