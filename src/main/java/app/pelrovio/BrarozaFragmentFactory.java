package app.pelrovio;

import androidx.recyclerview.widget.RecyclerView;

import app.inject.DaggerFactory;
import app.provider.DaggerProvider;
import app.braroza.BrarozaPresenter;

/**
 * Builds a fresh fragment from three providers on every get.
 */
public final class BrarozaFragmentFactory implements DaggerFactory<BrarozaFragment> {
  private final DaggerProvider<BrarozaPresenter> listenerProvider;
  private final DaggerProvider<GarvoriaAdapter> adapterProvider;
  private final DaggerProvider<RecyclerView.LayoutManager> layoutManagerProvider;

  public BrarozaFragmentFactory(DaggerProvider<BrarozaPresenter> listenerProvider,
      DaggerProvider<GarvoriaAdapter> adapterProvider,
      DaggerProvider<RecyclerView.LayoutManager> layoutManagerProvider) {
    this.listenerProvider = listenerProvider;
    this.adapterProvider = adapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  @Override
  public BrarozaFragment get() {
    return provide(listenerProvider, adapterProvider, layoutManagerProvider);
  }

  public static BrarozaFragmentFactory create(DaggerProvider<BrarozaPresenter> listenerProvider,
      DaggerProvider<GarvoriaAdapter> adapterProvider,
      DaggerProvider<RecyclerView.LayoutManager> layoutManagerProvider) {
    return new BrarozaFragmentFactory(listenerProvider, adapterProvider, layoutManagerProvider);
  }

  public static BrarozaFragment provide(DaggerProvider<BrarozaPresenter> listenerProvider,
      DaggerProvider<GarvoriaAdapter> adapterProvider,
      DaggerProvider<RecyclerView.LayoutManager> layoutManagerProvider) {
    // The three providers are resolved in a fixed order each time; adapter and layout manager come
    // from their providers rather than being created here.
    return new BrarozaFragment(
        listenerProvider.get(), adapterProvider.get(), layoutManagerProvider.get());
  }
}
