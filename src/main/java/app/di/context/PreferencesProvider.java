/*
 * Factory for ShortcutAction. Each get() pulls a SearchJourneyShortcut from its source provider
 * and passes it through ContextModule.bindPreferences, which returns the same object as the
 * interface type. Nothing is cached here, so whether callers share one instance depends on the
 * supplied provider.
 */
package app.di.context;

import app.shortcuts.search.SearchJourneyShortcut;
import app.shortcuts.search.ShortcutAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesProvider implements Factory<ShortcutAction> {
  private final ContextModule module;

  private final Provider<SearchJourneyShortcut> preferencesSource;

  public PreferencesProvider(ContextModule module,
      Provider<SearchJourneyShortcut> preferencesSource) {
    this.module = module;
    this.preferencesSource = preferencesSource;
  }

  @Override
  public ShortcutAction get() {
    return providePreferences(module, preferencesSource);
  }

  public static PreferencesProvider create(ContextModule module,
      Provider<SearchJourneyShortcut> preferencesSource) {
    return new PreferencesProvider(module, preferencesSource);
  }

  public static ShortcutAction providePreferences(ContextModule instance,
      Provider<SearchJourneyShortcut> preferencesSource) {
    // The source is read on every call before the module method runs, and a null coming back from
    // the module fails in the check below.
    return proxyBindPreferences(instance, preferencesSource.get());
  }

  public static ShortcutAction proxyBindPreferences(ContextModule instance,
      SearchJourneyShortcut preferences) {
    return Preconditions.checkNotNull(instance.bindPreferences(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
