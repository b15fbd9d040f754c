/*
 * Dagger factory that builds a SearchJourneyShortcut from an ApptentiveClient provider and a
 * Context provider. Both get() and the static provideInstance follow one path: they resolve both
 * providers, then construct the shortcut with the launcher first.
 */
package app.shortcuts.search;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.feedback.ApptentiveClient;

public final class SearchJourneyShortcutFactory implements Factory<SearchJourneyShortcut> {
  private final Provider<ApptentiveClient> launcherProvider;

  private final Provider<Context> contextProvider;

  public SearchJourneyShortcutFactory(
      Provider<ApptentiveClient> launcherProvider,
      Provider<Context> contextProvider) {

    this.launcherProvider = launcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchJourneyShortcut get() {
    // Builds a new shortcut on every call, and the providers are asked again each time.
    return provideInstance(launcherProvider, contextProvider);
  }

  public static SearchJourneyShortcutFactory create(
      Provider<ApptentiveClient> launcherProvider,
      Provider<Context> contextProvider) {

    // Static entry point that only wraps the providers; nothing is resolved until get() runs.
    return new SearchJourneyShortcutFactory(launcherProvider, contextProvider);
  }

  public static SearchJourneyShortcut provideInstance(
      Provider<ApptentiveClient> launcherProvider,
      Provider<Context> contextProvider) {

    return new SearchJourneyShortcut(launcherProvider.get(), contextProvider.get());
  }
}
