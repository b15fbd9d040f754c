/*
 * Exposes a RailPelvoNorPresentationImpl as RailServiceView. On each get() it takes one from the
 * input provider and passes it through the module's bindRailServiceView, which returns it
 * unchanged, then null-checks the result.
 */
package app.di14;

import dalrenia.rail.ui.RailPelvoNorPresentationImpl;
import dalrenia.rail.ui.RailServiceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RailServiceViewFactory implements Factory<RailServiceView> {
  private final FragmentModule module;

  /**
   * Called once per get(); this factory caches nothing, so sharing depends on how this provider is
   * scoped.
   */
  private final Provider<RailPelvoNorPresentationImpl> inputProvider;

  public RailServiceViewFactory(FragmentModule module,
      Provider<RailPelvoNorPresentationImpl> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static RailServiceViewFactory create(FragmentModule module,
      Provider<RailPelvoNorPresentationImpl> inputProvider) {
    return new RailServiceViewFactory(module, inputProvider);
  }

  public static RailServiceView proxyProvideRailServiceView(FragmentModule instance,
      RailPelvoNorPresentationImpl input) {
    // Because the binding only returns its argument, this NullPointerException can only mean that
    // the input provider returned null.
    return Preconditions.checkNotNull(instance.bindRailServiceView(input), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public RailServiceView get() {
    return provideInstance(module, inputProvider);
  }

  public static RailServiceView provideInstance(FragmentModule instance,
      Provider<RailPelvoNorPresentationImpl> inputProvider) {
    return proxyProvideRailServiceView(instance, inputProvider.get());
  }
}
