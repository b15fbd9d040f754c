/*
 * Supplies a MenuView by taking a MenuPresenter from the provider and returning it through
 * FragmentModule.bindController, which hands back the presenter itself. Anything asking for a
 * MenuView therefore receives the presenter instance the provider returns, with one provider.get()
 * call per get().
 */
package app.di.fragment3;

import app.journey.menu.MenuPresenter;
import app.journey.menu.MenuView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ControllerBindingFactory implements Factory<MenuView>
{
    private final FragmentModule module;

    private final Provider<MenuPresenter> provider;

    public ControllerBindingFactory(final FragmentModule module,
                                    final Provider<MenuPresenter> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public MenuView get()
    {
        return provideBinding(module, provider);
    }

    public static ControllerBindingFactory create(final FragmentModule module,
                                                  final Provider<MenuPresenter> provider)
    {
        return new ControllerBindingFactory(module, provider);
    }

    public static MenuView provideBinding(final FragmentModule instance,
                                          final Provider<MenuPresenter> impl)
    {
        return provideBindingChecked(instance, impl.get());
    }

    public static MenuView provideBindingChecked(final FragmentModule instance,
                                                 final MenuPresenter impl)
    {
        // A null from bindController throws NullPointerException with this message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.bindController(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
