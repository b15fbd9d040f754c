/*
 * Dagger factory for FirstGroupLocationMapper that needs no other provider: each get() calls
 * SearchStationsModule.provideTracker, which makes a new mapper.
 */
package searchstation.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import searchstation.mapper.FirstGroupLocationMapper;

public final class SearchStationsModule_ProvideTrackerFactory implements Factory<FirstGroupLocationMapper> {
  private final SearchStationsModule module;

  public SearchStationsModule_ProvideTrackerFactory(SearchStationsModule module) {
    this.module = module;
  }

  public static SearchStationsModule_ProvideTrackerFactory create(SearchStationsModule module) {
    return new SearchStationsModule_ProvideTrackerFactory(module);
  }

  public static FirstGroupLocationMapper provideInstance(SearchStationsModule module) {
    return proxyProvideTracker(module);
  }

  public static FirstGroupLocationMapper proxyProvideTracker(SearchStationsModule instance) {
    // Guards against a null result by throwing NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirstGroupLocationMapper get() {
    return provideInstance(module);
  }
}
