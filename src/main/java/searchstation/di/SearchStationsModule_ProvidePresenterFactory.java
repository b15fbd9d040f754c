/*
 * Dagger factory that supplies InputBinding by passing the SearchViewDelayWatcher from its
 * provider through SearchStationsModule.providePresenter. The watcher is requested on every get(),
 * and the result is checked before it is returned.
 */
package searchstation.di;

import app.ui.inputdelay.InputBinding;

import app.ui.inputdelay.SearchViewDelayWatcher;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchStationsModule_ProvidePresenterFactory implements Factory<InputBinding> {
  private final SearchStationsModule module;

  private final Provider<SearchViewDelayWatcher> presenterProvider;

  public SearchStationsModule_ProvidePresenterFactory(
      SearchStationsModule module, Provider<SearchViewDelayWatcher> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static SearchStationsModule_ProvidePresenterFactory create(
      SearchStationsModule module, Provider<SearchViewDelayWatcher> presenterProvider) {
    return new SearchStationsModule_ProvidePresenterFactory(module, presenterProvider);
  }

  public static InputBinding provideInstance(
      SearchStationsModule module, Provider<SearchViewDelayWatcher> presenterProvider) {
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  public static InputBinding proxyProvidePresenter(
      SearchStationsModule instance, SearchViewDelayWatcher stationSearchPresenter) {
    // A null from providePresenter throws NullPointerException with this message; because
    // providePresenter returns its argument, this happens when the watcher provider yields null.
    return Preconditions.checkNotNull(instance.providePresenter(stationSearchPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InputBinding get() {
    return provideInstance(module, presenterProvider);
  }
}
