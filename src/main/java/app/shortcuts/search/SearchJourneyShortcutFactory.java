package app.shortcuts.search;

import android.content.Context;

import d10.d_2;

import f20.a_2;

import app.feedback.ApptentiveClient;

public final class SearchJourneyShortcutFactory implements d_2<SearchJourneyShortcut> {
  private final a_2<ApptentiveClient> launcherProvider;

  private final a_2<Context> contextProvider;

  public SearchJourneyShortcutFactory(
      a_2<ApptentiveClient> launcherProvider,
      a_2<Context> contextProvider) {

    this.launcherProvider = launcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchJourneyShortcut get() {
    // Delegates to provideInstance, so get() and the static path always build alike.
    return provideInstance(launcherProvider, contextProvider);
  }

  public static SearchJourneyShortcutFactory create(
      a_2<ApptentiveClient> launcherProvider,
      a_2<Context> contextProvider) {

    // Only wraps the providers; nothing is resolved until get() is called.
    return new SearchJourneyShortcutFactory(launcherProvider, contextProvider);
  }

  public static SearchJourneyShortcut provideInstance(
      a_2<ApptentiveClient> launcherProvider,
      a_2<Context> contextProvider) {

    // Each call pulls fresh values from both providers and builds a new shortcut; no instance is
    // cached.
    return new SearchJourneyShortcut(launcherProvider.get(), contextProvider.get());
  }
}
