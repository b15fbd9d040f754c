/*
 * Factory returning the FragmentModule's SearchTabFragment host typed as TabNavigationListener.
 * Each get() reads the module again and throws a NullPointerException if the host is null.
 */
package app.di.fragment4;

import search.tabs.TabNavigationListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostProvider implements Factory<TabNavigationListener> {
  private final FragmentModule module;

  public HostProvider(FragmentModule module) {
    this.module = module;
  }

  @Override
  public TabNavigationListener get() {
    return provideHost(module);
  }

  public static HostProvider create(FragmentModule module) {
    return new HostProvider(module);
  }

  public static TabNavigationListener provideHost(FragmentModule instance) {
    return proxyGetHost(instance);
  }

  public static TabNavigationListener proxyGetHost(FragmentModule instance) {
    // A null host passed to the FragmentModule constructor surfaces only here, when the value is
    // first requested.
    return Preconditions.checkNotNull(instance.getHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
