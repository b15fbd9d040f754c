/*
 * Implements dagger.internal.Factory for ContentPresenter. Every get() calls newInstance, which
 * takes an Activity and a GarteRexView from the two providers and constructs a new presenter, so
 * nothing is cached. create only wraps the providers, and the Activity must be an
 * AppCompatActivity or the presenter's constructor cast fails.
 */
package app.ui.content;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.tickets.bus.GarteRexView;

public final class ContentPresenterFactory implements Factory<ContentPresenter> {
  private final Provider<Activity> activityProvider;
  private final Provider<GarteRexView> listenerProvider;

  public ContentPresenterFactory(Provider<Activity> activityProvider,
      Provider<GarteRexView> listenerProvider) {
    this.activityProvider = activityProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public ContentPresenter get() {
    return newInstance(activityProvider, listenerProvider);
  }

  public static ContentPresenterFactory create(Provider<Activity> activityProvider,
      Provider<GarteRexView> listenerProvider) {
    return new ContentPresenterFactory(activityProvider, listenerProvider);
  }

  public static ContentPresenter newInstance(Provider<Activity> activityProvider,
      Provider<GarteRexView> listenerProvider) {
    return new ContentPresenter(activityProvider.get(), listenerProvider.get());
  }
}
