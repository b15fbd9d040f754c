/*
 * Supplies a SearchTabFragment from AppModule.provideTicketsController, with get() running through
 * the static provide into provideNonNull.
 */
package app.di12;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import search.tabs.SearchTabFragment;

public final class AppParentHostFactory implements Factory<SearchTabFragment> {
  private final AppModule module;

  public AppParentHostFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SearchTabFragment get() {
    return provide(module);
  }

  public static AppParentHostFactory create(AppModule module) {
    return new AppParentHostFactory(module);
  }

  public static SearchTabFragment provide(AppModule instance) {
    return provideNonNull(instance);
  }

  public static SearchTabFragment provideNonNull(AppModule instance) {
    // Preconditions.checkNotNull returns the module's fragment unchanged, or throws
    // NullPointerException with this message when it is null, so a missing fragment fails at
    // injection.
    return Preconditions.checkNotNull(instance.provideTicketsController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
