/*
 * Dagger factory that supplies InputBinding for the search screen by fetching a
 * SearchViewDelayWatcher from its provider and passing it through
 * SearchLocationsModule.bindPresenter.
 */
package app.searchlocations.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ui.inputdelay.InputBinding;

import app.ui.inputdelay.SearchViewDelayWatcher;

public final class SearchLocationsPresenterFactory implements Factory<InputBinding> {
  private final SearchLocationsModule module;

  private final Provider<SearchViewDelayWatcher> presenterProvider;

  public SearchLocationsPresenterFactory(SearchLocationsModule module,
      Provider<SearchViewDelayWatcher> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public InputBinding get() {
    return provideInstance(module, presenterProvider);
  }

  public static SearchLocationsPresenterFactory create(SearchLocationsModule module,
      Provider<SearchViewDelayWatcher> presenterProvider) {
    return new SearchLocationsPresenterFactory(module, presenterProvider);
  }

  public static InputBinding provideInstance(SearchLocationsModule module,
      Provider<SearchViewDelayWatcher> presenterProvider) {
    // The watcher is fetched from the provider on each call; the module returns it unchanged, so
    // the InputBinding is that same watcher object.
    return provideNonNull(module, presenterProvider.get());
  }

  public static InputBinding provideNonNull(SearchLocationsModule instance,
      SearchViewDelayWatcher presenter) {
    // A null from the module fails here with a NullPointerException carrying the message instead
    // of reaching the injection site.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
