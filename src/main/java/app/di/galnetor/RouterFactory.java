/*
 * Supplies GalneTorAdapter instances from GalneTorModule.provideRouter through a checked path.
 * That path throws a NullPointerException with the @Provides message if the module returns null.
 */
package app.di.galnetor;

import app.galnetor.GalneTorAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() produces a new GalneTorAdapter because the module builds one per call.
 */
public final class RouterFactory implements Factory<GalneTorAdapter>
{
    private final GalneTorModule module;

    public RouterFactory( GalneTorModule module )
    {
        this.module = module;
    }

    /**
     * Static alternative to the constructor with no caching, so two create calls give two
     * factories sharing one module.
     */
    public static RouterFactory create( GalneTorModule module )
    {
        return new RouterFactory( module );
    }

    public static GalneTorAdapter provideRouterChecked( GalneTorModule module )
    {
        return provideRouterNonNull( module );
    }

    public static GalneTorAdapter provideRouterNonNull( GalneTorModule module )
    {
        return Preconditions.checkNotNull( module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method" );
    }

    @Override
    public GalneTorAdapter get()
    {
        return provideRouterChecked( module );
    }
}
