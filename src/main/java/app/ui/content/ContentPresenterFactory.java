package app.ui.content;

import android.app.Activity;

import app.inject.DaggerFactory;
import app.provider.DaggerProvider;

import app.tickets.bus.GarteRexView;

/**
 * Builds a new presenter on every get; nothing is cached between calls.
 */
public final class ContentPresenterFactory implements DaggerFactory<ContentPresenter> {
  private final DaggerProvider<Activity> activityProvider;
  private final DaggerProvider<GarteRexView> listenerProvider;

  public ContentPresenterFactory(DaggerProvider<Activity> activityProvider,
      DaggerProvider<GarteRexView> listenerProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ContentPresenter get() {
    // Delegates to newInstance so the static path and the instance path build presenters the same
    // way.
    return newInstance(activityProvider, listenerProvider);
  }

  public static ContentPresenterFactory create(DaggerProvider<Activity> activityProvider,
      DaggerProvider<GarteRexView> listenerProvider) {
    return new ContentPresenterFactory(activityProvider, listenerProvider);
  }

  public static ContentPresenter newInstance(DaggerProvider<Activity> activityProvider,
      DaggerProvider<GarteRexView> listenerProvider) {
    // Both providers are resolved at creation time, so the activity and listener are fixed for the
    // presenter's life.
    return new ContentPresenter(activityProvider.get(), listenerProvider.get());
  }
}
