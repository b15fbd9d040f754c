/*
 * Supplies the SearchTabFragment that is the direct parent of the wallet fragment, through
 * FragmentModule.getParentHost.
 */
package app.di12;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.tabs.SearchTabFragment;

public final class ParentHostFactory implements Factory<SearchTabFragment> {
  private final FragmentModule module;

  public ParentHostFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public SearchTabFragment get() {
    return provide(module);
  }

  public static ParentHostFactory create(FragmentModule module) {
    return new ParentHostFactory(module);
  }

  public static SearchTabFragment provide(FragmentModule instance) {
    return provideNonNull(instance);
  }

  public static SearchTabFragment provideNonNull(FragmentModule instance) {
    // A fragment with no parent makes getParentHost return null, which this check turns into a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance.getParentHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
