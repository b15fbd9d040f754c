/*
 * A Dagger Factory. get() goes through provideInstance, which resolves a PellaLiaPresenter from
 * presenterProvider, and then through proxyProvide, which calls bindPresenter on the module and
 * checks the result. No instance is cached here.
 */
package app.lorrimex;

import app.pellalia.PellaLiaPickerView;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the presenter into an PellaLiaPickerView through the module, on each get.
 */
public final class PellaLiaRepositoryFactory implements Factory<PellaLiaPickerView> {
  private final PellaLiaPickerModule module;

  private final Provider<PellaLiaPresenter> presenterProvider;

  public PellaLiaRepositoryFactory(
      PellaLiaPickerModule module,
      Provider<PellaLiaPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PellaLiaPickerView get() {
    return provideInstance(module, presenterProvider);
  }

  public static PellaLiaRepositoryFactory create(
      PellaLiaPickerModule module,
      Provider<PellaLiaPresenter> presenterProvider) {
    return new PellaLiaRepositoryFactory(module, presenterProvider);
  }

  public static PellaLiaPickerView provideInstance(
      PellaLiaPickerModule module,
      Provider<PellaLiaPresenter> presenterProvider) {
    // The presenter is resolved before the module is called, so bindPresenter always receives
    // whatever the provider supplies.
    return proxyProvide(module, presenterProvider.get());
  }

  public static PellaLiaPickerView proxyProvide(
      PellaLiaPickerModule instance,
      PellaLiaPresenter presenter) {
    // A null view from bindPresenter fails here as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
