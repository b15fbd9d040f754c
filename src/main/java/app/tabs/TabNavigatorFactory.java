/*
 * Dagger Factory that creates a new TabNavigator on each get call, passing it the EventLogger the
 * provider returns at that time.
 */
package app.tabs;

import app.analytics5.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabNavigatorFactory implements Factory<TabNavigator> {
  private final Provider<EventLogger> navigatorProvider;

  public TabNavigatorFactory(Provider<EventLogger> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static TabNavigatorFactory create(Provider<EventLogger> navigatorProvider) {
    return new TabNavigatorFactory(navigatorProvider);
  }

  public static TabNavigator provideInstance(
      Provider<EventLogger> navigatorProvider) {
    // A fresh navigator is built on each call, and nothing here caches it.
    return new TabNavigator(navigatorProvider.get());
  }

  @Override
  public TabNavigator get() {
    return provideInstance(navigatorProvider);
  }
}
