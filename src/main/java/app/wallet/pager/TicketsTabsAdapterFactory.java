/*
 * Dagger factory for TicketPagerAdapter: create stores a FragmentManager provider and a
 * FlavourProvider provider, and each get resolves both at call time and builds a new adapter, so
 * no instance is shared between calls. The FlavourProvider arrives through the field named
 * presenterProvider and becomes the adapter's second constructor argument.
 */
package app.wallet.pager;

import androidx.fragment.app.FragmentManager;

import app.config2.FlavourProvider;

public final class TicketsTabsAdapterFactory implements dagger.internal.Factory<TicketPagerAdapter> {
  private final javax.inject.Provider<FragmentManager> fragmentManagerProvider;

  private final javax.inject.Provider<FlavourProvider> presenterProvider;

  public TicketsTabsAdapterFactory(javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<FlavourProvider> presenterProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static TicketsTabsAdapterFactory create(
      javax.inject.Provider<FragmentManager> fragmentManagerProvider,
      javax.inject.Provider<FlavourProvider> presenterProvider) {
    return new TicketsTabsAdapterFactory(fragmentManagerProvider, presenterProvider);
  }

  public static TicketPagerAdapter newInstance(javax.inject.Provider<FragmentManager> fragmentManagerProvider, javax.inject.Provider<FlavourProvider> presenterProvider) {
    return new TicketPagerAdapter(fragmentManagerProvider.get(), presenterProvider.get());
  }

  @Override
  public TicketPagerAdapter get() {
    return newInstance(fragmentManagerProvider, presenterProvider);
  }
}
