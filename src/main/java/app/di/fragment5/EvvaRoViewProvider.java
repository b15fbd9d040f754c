/*
 * Dagger factory whose get() first takes an EvvaRoScreen from evvaRoScreenProvider. It then calls
 * FragmentModule.bindEvvaRoView, which returns that same object typed as EvvaRoView. The module
 * adds no behaviour; it only changes the type that consumers see.
 */
package app.di.fragment5;

import javax.inject.Provider;

import app.evvaro.EvvaRoScreen;
import app.evvaro.EvvaRoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes EvvaRoScreen through its EvvaRoView interface.
 */
public final class EvvaRoViewProvider implements Factory<EvvaRoView> {
  private final FragmentModule module;
  private final Provider<EvvaRoScreen> evvaRoScreenProvider;

  public EvvaRoViewProvider(FragmentModule module, Provider<EvvaRoScreen> evvaRoScreenProvider) {
    this.module = module;
    this.evvaRoScreenProvider = evvaRoScreenProvider;
  }

  public static EvvaRoViewProvider create(FragmentModule fragmentModule, Provider<EvvaRoScreen> evvaRoScreenProvider) {
    return new EvvaRoViewProvider(fragmentModule, evvaRoScreenProvider);
  }

  public static EvvaRoView provideInstance(FragmentModule fragmentModule, Provider<EvvaRoScreen> evvaRoScreenProvider) {
    // evvaRoScreenProvider.get() runs on each call, so whether the screen is shared or new depends
    // on that provider's binding, not on this class.
    return provide(fragmentModule, evvaRoScreenProvider.get());
  }

  public static EvvaRoView provide(FragmentModule fragmentModule, EvvaRoScreen evvaRoScreen) {
    // Fails with a NullPointerException and this message only if the provider gave a null screen,
    // since the module returns its argument unchanged.
    return Preconditions.checkNotNull(fragmentModule.bindEvvaRoView(evvaRoScreen), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EvvaRoView get() {
    return provideInstance(module, evvaRoScreenProvider);
  }
}
