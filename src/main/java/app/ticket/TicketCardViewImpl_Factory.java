/*
 * A Dagger Factory that builds a new TicketCardViewImpl on each get(), resolving a DemoPageView
 * from its provider every time.
 */
package app.ticket;

import dagger.internal.Factory;

import demopage.di.DemoPageView;

import javax.inject.Provider;

public final class TicketCardViewImpl_Factory implements Factory<TicketCardViewImpl> {
  private final Provider<DemoPageView> presenterProvider;

  public TicketCardViewImpl_Factory(Provider<DemoPageView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TicketCardViewImpl get() {
    return provideInstance(presenterProvider);
  }

  public static TicketCardViewImpl_Factory create(Provider<DemoPageView> presenterProvider) {
    return new TicketCardViewImpl_Factory(presenterProvider);
  }

  public static TicketCardViewImpl provideInstance(Provider<DemoPageView> presenterProvider) {
    // The instance is made with a plain constructor call, so no members are injected after
    // construction.
    return new TicketCardViewImpl(presenterProvider.get());
  }
}
