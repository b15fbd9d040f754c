/*
 * Supplies a FooterAdapter for dependency injection: get takes a SectionedAdapter from the
 * provider and gives it to SearchSavedPlacesModule.provideNavigator. That method builds a new
 * FooterAdapter wrapping it together with the module's host. The static create and provideInstance
 * methods expose these steps without a factory instance.
 */
package dravetra;

import app.ui.sectionadapter.SectionedAdapter;
import app.ui2.FooterAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorFactory implements Factory<FooterAdapter> {
  private final SearchSavedPlacesModule module;
  private final Provider<SectionedAdapter> provider;

  public NavigatorFactory(SearchSavedPlacesModule module,
                          Provider<SectionedAdapter> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static NavigatorFactory create(SearchSavedPlacesModule module,
                                        Provider<SectionedAdapter> provider) {
    return new NavigatorFactory(module, provider);
  }

  public static FooterAdapter provideInstanceFromProvider(SearchSavedPlacesModule module,
                                                          Provider<SectionedAdapter> provider) {
    return provideInstance(module, provider.get());
  }

  public static FooterAdapter provideInstance(SearchSavedPlacesModule module,
                                              SectionedAdapter instance) {
    // A new FooterAdapter is built on every get; Preconditions.checkNotNull throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideNavigator(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FooterAdapter get() {
    return provideInstanceFromProvider(module, provider);
  }
}
