/*
 * Supplies the sections Menu by getting an Activity from the provider and passing it to
 * FragmentModule.createMenu, so each get() inflates a new menu.
 */
package app.di.fragment3;

import android.app.Activity;
import android.view.Menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuFactory implements Factory<Menu>
{
    private final FragmentModule module;

    private final Provider<Activity> provider;

    public MenuFactory(final FragmentModule module, final Provider<Activity> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public Menu get()
    {
        return provideMenu(module, provider);
    }

    public static MenuFactory create(final FragmentModule module,
                                     final Provider<Activity> provider)
    {
        return new MenuFactory(module, provider);
    }

    public static Menu provideMenu(final FragmentModule instance,
                                   final Provider<Activity> impl)
    {
        // The activity is resolved before createMenu runs, so if the provider throws, no menu is
        // built.
        return provideMenuChecked(instance, impl.get());
    }

    public static Menu provideMenuChecked(final FragmentModule instance,
                                          final Activity impl)
    {
        // A null from createMenu becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.createMenu(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
