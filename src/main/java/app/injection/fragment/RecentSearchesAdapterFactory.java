/*
 * Supplies RecentSearchesAdapter through FragmentModule.provideRecentSearchesAdapter, which
 * constructs a new adapter on every call, so each get() yields a distinct instance. No providers
 * are needed because that module method takes no arguments.
 */
package app.injection.fragment;

import app.dashboard2.RecentSearchesAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentSearchesAdapterFactory implements Factory<RecentSearchesAdapter> {
  private final FragmentModule module;

  public RecentSearchesAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  public static RecentSearchesAdapterFactory create(FragmentModule module) {
    return new RecentSearchesAdapterFactory(module);
  }

  public static RecentSearchesAdapter provideInstance(FragmentModule module) {
    return provideNonNull(module);
  }

  public static RecentSearchesAdapter provideNonNull(FragmentModule module) {
    // FragmentModule's own method returns a newly constructed object, so with it this check cannot
    // trip.
    return Preconditions.checkNotNull(module.provideRecentSearchesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecentSearchesAdapter get() {
    return provideInstance(module);
  }
}
