/*
 * Supplies the FragmentStackFragment held by a CoreModule, which is the RequestDelegate passed to
 * that module's constructor. Every get() reads the module again, so it returns that same stored
 * object.
 */
package app.di.core;

import app.ui.FragmentStackFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientFactory implements Factory<FragmentStackFragment>
{
    private final CoreModule module;

    public ClientFactory(final CoreModule module)
    {
        this.module = module;
    }

    @Override
    public FragmentStackFragment get()
    {
        return provideClient(module);
    }

    public static ClientFactory create(final CoreModule module)
    {
        return new ClientFactory(module);
    }

    public static FragmentStackFragment provideClient(final CoreModule instance)
    {
        return provideClientChecked(instance);
    }

    public static FragmentStackFragment provideClientChecked(final CoreModule instance)
    {
        // Throws NullPointerException with this message if the module was built with a null
        // delegate.
        return Preconditions.checkNotNull(instance.provideClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
