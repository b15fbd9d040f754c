/*
 * Dagger factory that supplies DepartureShortcutAction by passing the DepartureShortcut from its
 * provider through SearchStationsModule.provideHelper. The shortcut is requested on every get(),
 * and the result is checked before it is returned.
 */
package searchstation.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import departures.shortcuts.DepartureShortcut;

import departures.shortcuts.DepartureShortcutAction;

import javax.inject.Provider;

public final class SearchStationsModule_ProvideHelperFactory implements Factory<DepartureShortcutAction> {
  private final SearchStationsModule module;

  private final Provider<DepartureShortcut> helperProvider;

  public SearchStationsModule_ProvideHelperFactory(SearchStationsModule module,
      Provider<DepartureShortcut> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  public static SearchStationsModule_ProvideHelperFactory create(SearchStationsModule module,
      Provider<DepartureShortcut> helperProvider) {
    return new SearchStationsModule_ProvideHelperFactory(module, helperProvider);
  }

  public static DepartureShortcutAction provideInstance(SearchStationsModule module,
      Provider<DepartureShortcut> helperProvider) {
    return proxyProvideHelper(module, helperProvider.get());
  }

  public static DepartureShortcutAction proxyProvideHelper(SearchStationsModule instance,
      DepartureShortcut shortcutHelper) {
    // A null from provideHelper throws NullPointerException with this message; because
    // provideHelper returns its argument, this happens when the shortcut provider yields null.
    return Preconditions.checkNotNull(instance.provideHelper(shortcutHelper), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DepartureShortcutAction get() {
    return provideInstance(module, helperProvider);
  }
}
