/*
 * get() asks presenterProvider for a GalneTorPresenter and passes it to
 * GalneTorModule.providePresenter, which returns it unchanged; a null result is rejected with a
 * NullPointerException. The static methods let callers skip the factory object: the checked
 * variant takes the provider, and the non-null variant takes a presenter already in hand.
 */
package app.di.galnetor;

import app.tickets.galnetor.GalneTorPresenter;
import app.tickets.galnetor.GalneTorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds GalneTorView to the presenter that the provider supplies.
 */
public final class PresenterFactory implements Factory<GalneTorView>
{
    private final GalneTorModule module;
    private final Provider<GalneTorPresenter> presenterProvider;

    public PresenterFactory( GalneTorModule module, Provider<GalneTorPresenter> presenterProvider )
    {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static PresenterFactory create( GalneTorModule module, Provider<GalneTorPresenter> presenterProvider )
    {
        return new PresenterFactory( module, presenterProvider );
    }

    public static GalneTorView providePresenterChecked( GalneTorModule module, Provider<GalneTorPresenter> presenterProvider )
    {
        // The provider is queried on every call, so each get() may yield a different presenter
        // unless the provider itself reuses one.
        return providePresenterNonNull( module, presenterProvider.get() );
    }

    public static GalneTorView providePresenterNonNull( GalneTorModule module, GalneTorPresenter presenter )
    {
        return Preconditions.checkNotNull( module.providePresenter( presenter ), "Cannot return null from a non-@Nullable @Provides method" );
    }

    @Override
    public GalneTorView get()
    {
        return providePresenterChecked( module, presenterProvider );
    }
}
