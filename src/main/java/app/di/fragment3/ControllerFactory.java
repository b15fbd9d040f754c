/*
 * Supplies a MenuAdapter from FragmentModule.provideController, which builds a new one on each
 * call, so every get() returns a distinct adapter.
 */
package app.di.fragment3;

import app.journey.menu.MenuAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControllerFactory implements Factory<MenuAdapter>
{
    private final FragmentModule module;

    public ControllerFactory(final FragmentModule module)
    {
        this.module = module;
    }

    @Override
    public MenuAdapter get()
    {
        return provideController(module);
    }

    public static ControllerFactory create(final FragmentModule module)
    {
        return new ControllerFactory(module);
    }

    public static MenuAdapter provideController(final FragmentModule instance)
    {
        return provideControllerChecked(instance);
    }

    public static MenuAdapter provideControllerChecked(final FragmentModule instance)
    {
        // The module returns new MenuAdapter(), which is never null, so this check cannot fail
        // with the module shown.
        return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
