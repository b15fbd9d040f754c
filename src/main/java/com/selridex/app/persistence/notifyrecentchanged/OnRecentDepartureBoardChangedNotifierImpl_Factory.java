/*
 * Dagger factory for OnRecentDepartureBoardChangedNotifierImpl that needs no dependencies, so
 * create hands out one shared factory object. Each get or provideInstance call still constructs a
 * new notifier. Listeners subscribed to one notifier are therefore not reached through another
 * unless the caller keeps a single instance.
 */
package com.selridex.app.persistence.notifyrecentchanged;

import dagger.internal.Factory;

public final class OnRecentDepartureBoardChangedNotifierImpl_Factory implements Factory<OnRecentDepartureBoardChangedNotifierImpl> {
  private static final OnRecentDepartureBoardChangedNotifierImpl_Factory INSTANCE = new OnRecentDepartureBoardChangedNotifierImpl_Factory();

  @Override
  public OnRecentDepartureBoardChangedNotifierImpl get() {
    return provideInstance();
  }

  public static OnRecentDepartureBoardChangedNotifierImpl_Factory create() {
    return INSTANCE;
  }

  public static OnRecentDepartureBoardChangedNotifierImpl newOnRecentDepartureBoardChangedNotifierImpl(
      ) {
    return new OnRecentDepartureBoardChangedNotifierImpl();
  }

  public static OnRecentDepartureBoardChangedNotifierImpl provideInstance() {
    return new OnRecentDepartureBoardChangedNotifierImpl();
  }
}
