package app.wallet.pager;

import androidx.fragment.app.FragmentManager;

import app.config2.FlavourProvider;

/**
 * Builds a new TicketPagerAdapter on every get from the fragment manager and flavour providers.
 */
public final class TicketsTabsAdapterFactory implements d10.d_2<TicketPagerAdapter> {
  private final f20.a_2<FragmentManager> fragmentManagerProvider;

  private final f20.a_2<FlavourProvider> presenterProvider;

  public TicketsTabsAdapterFactory(f20.a_2<FragmentManager> fragmentManagerProvider,
      f20.a_2<FlavourProvider> presenterProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static TicketsTabsAdapterFactory create(
      f20.a_2<FragmentManager> fragmentManagerProvider,
      f20.a_2<FlavourProvider> presenterProvider) {
    return new TicketsTabsAdapterFactory(fragmentManagerProvider, presenterProvider);
  }

  public static TicketPagerAdapter newInstance(f20.a_2<FragmentManager> fragmentManagerProvider, f20.a_2<FlavourProvider> presenterProvider) {
    // Each provider is read again on each call, so nothing is cached by this factory.
    return new TicketPagerAdapter(fragmentManagerProvider.get(), presenterProvider.get());
  }

  @Override
  public TicketPagerAdapter get() {
    return newInstance(fragmentManagerProvider, presenterProvider);
  }
}
