/*
 * Supplies the ActionCallback binding through GalneTorModule.provideView, which returns the
 * module's GalneTorActivity. The callback is therefore the same activity instance that
 * ContextFactory yields as the Context.
 */
package app.di.galnetor;

import callbacks.ActionCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<ActionCallback>
{
    private final GalneTorModule module;

    public ViewFactory( GalneTorModule module )
    {
        this.module = module;
    }

    public static ViewFactory create( GalneTorModule module )
    {
        return new ViewFactory( module );
    }

    public static ActionCallback provideViewChecked( GalneTorModule module )
    {
        return provideViewNonNull( module );
    }

    public static ActionCallback provideViewNonNull( GalneTorModule module )
    {
        // Throws a NullPointerException with the @Provides message if that activity is null.
        return Preconditions.checkNotNull( module.provideView(), "Cannot return null from a non-@Nullable @Provides method" );
    }

    @Override
    public ActionCallback get()
    {
        return provideViewChecked( module );
    }
}
