/*
 * Supplies a SavedPlacesView by resolving a SavedPlacesPresenter and passing it through
 * SavedPlacesModule.bindPresenter, which returns the same object typed as the view interface. Each
 * get() queries the provider once, so that provider sets the presenter's lifetime.
 */
package soldalix;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import savedplaces.SavedPlacesPresenter;
import savedplaces.SavedPlacesView;

public final class SavedPlacesPresenterFactory implements Factory<SavedPlacesView> {
  private final SavedPlacesModule module;

  private final Provider<SavedPlacesPresenter> provider;

  public SavedPlacesPresenterFactory(SavedPlacesModule module,
      Provider<SavedPlacesPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SavedPlacesView get() {
    return provideFromModule(module, provider);
  }

  public static SavedPlacesPresenterFactory create(SavedPlacesModule module,
      Provider<SavedPlacesPresenter> provider) {
    return new SavedPlacesPresenterFactory(module, provider);
  }

  public static SavedPlacesView provideFromModule(SavedPlacesModule instance,
      Provider<SavedPlacesPresenter> provider) {
    return provideInstance(instance, provider.get());
  }

  public static SavedPlacesView provideInstance(SavedPlacesModule instance,
      SavedPlacesPresenter presenter) {
    // With the module shown, bindPresenter returns its argument, so this throws a
    // NullPointerException only when the provider yields null.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
