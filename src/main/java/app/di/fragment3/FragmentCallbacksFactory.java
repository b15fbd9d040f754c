/*
 * Supplies the MoreFragment wrapped by a FragmentModule, typed as its MoreTabView callbacks.
 */
package app.di.fragment3;

import app.more.MoreTabView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentCallbacksFactory implements Factory<MoreTabView>
{
    private final FragmentModule module;

    public FragmentCallbacksFactory(final FragmentModule module)
    {
        this.module = module;
    }

    @Override
    public MoreTabView get()
    {
        return provideCallbacks(module);
    }

    public static FragmentCallbacksFactory create(final FragmentModule module)
    {
        return new FragmentCallbacksFactory(module);
    }

    public static MoreTabView provideCallbacks(final FragmentModule instance)
    {
        return provideCallbacksChecked(instance);
    }

    public static MoreTabView provideCallbacksChecked(final FragmentModule instance)
    {
        // Fails with NullPointerException only if the module was built with a null fragment.
        return Preconditions.checkNotNull(instance.provideCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
