/*
 * Supplies the Android Context binding through GalneTorModule.provideContext, which returns the
 * module's GalneTorActivity, so the injected context is that activity.
 */
package app.di.galnetor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context>
{
    private final GalneTorModule module;

    public ContextFactory( GalneTorModule module )
    {
        this.module = module;
    }

    public static ContextFactory create( GalneTorModule module )
    {
        return new ContextFactory( module );
    }

    public static Context provideContextChecked( GalneTorModule module )
    {
        return provideContextNonNull( module );
    }

    public static Context provideContextNonNull( GalneTorModule module )
    {
        // A module built with a null activity fails here with a NullPointerException instead of
        // injecting null.
        return Preconditions.checkNotNull( module.provideContext(), "Cannot return null from a non-@Nullable @Provides method" );
    }

    @Override
    public Context get()
    {
        return provideContextChecked( module );
    }
}
