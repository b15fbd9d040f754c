/*
 * A Dagger Factory that yields a PellaLiaReducer by calling PellaLiaPickerModule.createPresenter
 * with a ResourceProvider and a FlavourProvider. get() goes through provideInstance, which
 * resolves both providers, and then through proxyProvide, which calls the module and rejects a
 * null result. Both providers are resolved again on every get(), and nothing is held between
 * calls.
 */
package app.lorrimex;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;

import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PellaLiaPickerPresenterFactory implements Factory<PellaLiaReducer> {
  private final PellaLiaPickerModule module;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<FlavourProvider> flavourProvider;

  public PellaLiaPickerPresenterFactory(
      PellaLiaPickerModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavourProvider> flavourProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.flavourProvider = flavourProvider;
  }

  @Override
  public PellaLiaReducer get() {
    return provideInstance(module, resourceProvider, flavourProvider);
  }

  public static PellaLiaPickerPresenterFactory create(
      PellaLiaPickerModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavourProvider> flavourProvider) {
    return new PellaLiaPickerPresenterFactory(module, resourceProvider, flavourProvider);
  }

  public static PellaLiaReducer provideInstance(
      PellaLiaPickerModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<FlavourProvider> flavourProvider) {
    // The resources are resolved before the flavour, and both are resolved before the module runs,
    // so a failing provider stops the call before createPresenter is reached.
    return proxyProvide(module, resourceProvider.get(), flavourProvider.get());
  }

  public static PellaLiaReducer proxyProvide(
      PellaLiaPickerModule instance,
      ResourceProvider resourceProvider,
      FlavourProvider flavourProvider) {
    // A null from createPresenter surfaces as a NullPointerException with this message rather than
    // as an injected null reducer.
    return Preconditions.checkNotNull(instance.createPresenter(resourceProvider, flavourProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
