/*
 * Factory that builds a new ElbeLioFragment on every get by pulling a presenter and a header
 * adapter from its two providers. create wraps the providers in a factory instance; provide does
 * the construction and the field injection.
 */
package elbelio;

import app.departures.DepartureBoardView;

import dagger.internal.Factory;

import javax.inject.Provider;

import tellarix.RecentDepartureBoardsHeaderAdapter;

/**
 * Builds ElbeLioFragment from the presenter and header adapter providers.
 */
public final class ElbeLioFragmentProvider implements Factory<ElbeLioFragment> {
  private final Provider<DepartureBoardView> presenterProvider;

  private final Provider<RecentDepartureBoardsHeaderAdapter> adapterProvider;

  public ElbeLioFragmentProvider(
      Provider<DepartureBoardView> presenterProvider,
      Provider<RecentDepartureBoardsHeaderAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static ElbeLioFragment provide(
      Provider<DepartureBoardView> presenterProvider,
      Provider<RecentDepartureBoardsHeaderAdapter> adapterProvider) {
    // presenterProvider.get is called twice, once for the constructor and once for field
    // injection; the injected value is the one the fragment ends up holding.
    ElbeLioFragment instance = new ElbeLioFragment(presenterProvider.get());
    ElbeLioFragmentInjector.injectPresenter(instance, presenterProvider.get());
    // The adapter has to be set here because onViewCreated uses it without a null check.
    ElbeLioFragmentInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static ElbeLioFragmentProvider create(
      Provider<DepartureBoardView> presenterProvider,
      Provider<RecentDepartureBoardsHeaderAdapter> adapterProvider) {
    return new ElbeLioFragmentProvider(presenterProvider, adapterProvider);
  }

  @Override
  public ElbeLioFragment get() {
    return provide(presenterProvider, adapterProvider);
  }
}
