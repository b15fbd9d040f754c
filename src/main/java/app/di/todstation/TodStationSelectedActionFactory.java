/*
 * Builds a new TodStationSelectedAction on every get(), pulling an ApptentiveClient and a Context
 * from their providers at that moment and handing them to newInstance. No module is involved, so
 * the two providers are the only inputs.
 */
package app.di.todstation;

import android.content.Context;

import app.feedback.ApptentiveClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TodStationSelectedActionFactory implements Factory<TodStationSelectedAction>
{
    private final Provider<ApptentiveClient> apptentiveClientProvider;
    private final Provider<Context> contextProvider;

    public TodStationSelectedActionFactory( Provider<ApptentiveClient> apptentiveClientProvider, Provider<Context> contextProvider )
    {
        this.apptentiveClientProvider = apptentiveClientProvider;
        this.contextProvider = contextProvider;
    }

    public static TodStationSelectedActionFactory create( Provider<ApptentiveClient> apptentiveClientProvider, Provider<Context> contextProvider )
    {
        return new TodStationSelectedActionFactory( apptentiveClientProvider, contextProvider );
    }

    /**
     * Usable without a factory object when both values are already at hand.
     */
    public static TodStationSelectedAction newInstance( ApptentiveClient apptentiveClient, Context context )
    {
        return new TodStationSelectedAction( apptentiveClient, context );
    }

    @Override
    public TodStationSelectedAction get()
    {
        // Client first, then context, matching the TodStationSelectedAction constructor.
        return newInstance( apptentiveClientProvider.get(), contextProvider.get() );
    }
}
