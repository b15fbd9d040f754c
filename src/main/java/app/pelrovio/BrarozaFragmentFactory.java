/*
 * Implements dagger.internal.Factory for BrarozaFragment. Each get() builds a brand-new fragment
 * by pulling the presenter, the GarvoriaAdapter and the layout manager from their three providers
 * and passing them to the constructor. create only wraps the providers and provide does the
 * construction, so callers of get and direct callers of provide both receive an uncached instance.
 */
package app.pelrovio;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.braroza.BrarozaPresenter;

public final class BrarozaFragmentFactory implements Factory<BrarozaFragment> {
  private final Provider<BrarozaPresenter> listenerProvider;
  private final Provider<GarvoriaAdapter> adapterProvider;
  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  public BrarozaFragmentFactory(Provider<BrarozaPresenter> listenerProvider,
      Provider<GarvoriaAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    this.listenerProvider = listenerProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public BrarozaFragment get() {
    return provide(listenerProvider, adapterProvider, layoutManagerProvider);
  }

  public static BrarozaFragmentFactory create(Provider<BrarozaPresenter> listenerProvider,
      Provider<GarvoriaAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    return new BrarozaFragmentFactory(listenerProvider, adapterProvider, layoutManagerProvider);
  }

  public static BrarozaFragment provide(Provider<BrarozaPresenter> listenerProvider,
      Provider<GarvoriaAdapter> adapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order presenter,
    // adapter, layout manager.
    return new BrarozaFragment(
        listenerProvider.get(), adapterProvider.get(), layoutManagerProvider.get());
  }
}
