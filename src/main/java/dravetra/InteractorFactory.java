/*
 * Supplies an InputBinding for dependency injection: get takes an EditTextDelayWatcher from the
 * provider and gives it to SearchSavedPlacesModule.provideInteractor, which returns that same
 * watcher. The static create and provideInstance methods expose these steps without a factory
 * instance. The provider is queried on every get, so sharing follows its scope.
 */
package dravetra;

import app.ui.inputdelay.EditTextDelayWatcher;
import app.ui.inputdelay.InputBinding;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InteractorFactory implements Factory<InputBinding> {
  private final SearchSavedPlacesModule module;
  private final Provider<EditTextDelayWatcher> provider;

  public InteractorFactory(SearchSavedPlacesModule module,
                           Provider<EditTextDelayWatcher> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static InteractorFactory create(SearchSavedPlacesModule module,
                                         Provider<EditTextDelayWatcher> provider) {
    return new InteractorFactory(module, provider);
  }

  public static InputBinding provideInstanceFromProvider(SearchSavedPlacesModule module,
                                                         Provider<EditTextDelayWatcher> provider) {
    return provideInstance(module, provider.get());
  }

  public static InputBinding provideInstance(SearchSavedPlacesModule module,
                                             EditTextDelayWatcher instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module ever
    // yields null.
    return Preconditions.checkNotNull(module.provideInteractor(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InputBinding get() {
    return provideInstanceFromProvider(module, provider);
  }
}
