/*
 * Supplies the MoreFragment's parent fragment as a MoreTabNavigator, read from the fragment again
 * on every get() call.
 */
package app.di.fragment3;

import app.more.MoreTabNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentFragmentFactory implements Factory<MoreTabNavigator>
{
    private final FragmentModule module;

    public ParentFragmentFactory(final FragmentModule module)
    {
        this.module = module;
    }

    @Override
    public MoreTabNavigator get()
    {
        return provideParentFragment(module);
    }

    public static ParentFragmentFactory create(final FragmentModule module)
    {
        return new ParentFragmentFactory(module);
    }

    public static MoreTabNavigator provideParentFragment(final FragmentModule instance)
    {
        return provideParentFragmentChecked(instance);
    }

    public static MoreTabNavigator provideParentFragmentChecked(final FragmentModule instance)
    {
        // A fragment with no parent fragment yields null here, which becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideParentFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
