/*
 * Factory for TicketsTabsView. Every get() takes a TicketsTabsPresenter from its source provider
 * and passes it to FragmentModule.bindPresenter, which returns the same object as the view type. A
 * null result is rejected with a NullPointerException.
 */
package app.di.fragment4;

import app.wallet.pager.TicketsTabsPresenter;
import app.wallet.pager.TicketsTabsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProvider implements Factory<TicketsTabsView> {
  private final FragmentModule module;

  /**
   * This class holds no instance itself, so how many presenters exist depends on what this
   * provider returns for each call.
   */
  private final Provider<TicketsTabsPresenter> presenterSource;

  public PresenterProvider(FragmentModule module,
      Provider<TicketsTabsPresenter> presenterSource) {
    this.module = module;
    this.presenterSource = presenterSource;
  }

  @Override
  public TicketsTabsView get() {
    return providePresenter(module, presenterSource);
  }

  public static PresenterProvider create(FragmentModule module,
      Provider<TicketsTabsPresenter> presenterSource) {
    return new PresenterProvider(module, presenterSource);
  }

  public static TicketsTabsView providePresenter(FragmentModule instance,
      Provider<TicketsTabsPresenter> presenterSource) {
    // get() goes through this path, while proxyBindPresenter accepts a presenter the caller
    // already has.
    return proxyBindPresenter(instance, presenterSource.get());
  }

  public static TicketsTabsView proxyBindPresenter(FragmentModule instance,
      TicketsTabsPresenter presenter) {
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
