/*
 * Supplies a StationSelectionView from a StationSelectionPresenter through
 * FragmentModule.provideStationSelectionView. The path runs from get() to
 * provideStationSelectionView, which resolves the presenter from its Provider. It ends in
 * provideStationSelectionViewChecked, which runs the module method and turns a null result into
 * NullPointerException with a fixed message.
 */
package paymentmodule;

import stationselection.StationSelectionPresenter;
import stationselection.StationSelectionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StationSelectionViewProvider implements Factory<StationSelectionView> {
    private final FragmentModule module;
    /**
     * Held as a Provider and resolved on each get(), so a new or shared presenter depends on that
     * Provider's binding, not on this factory.
     */
    private final Provider<StationSelectionPresenter> sourceProvider;

    public StationSelectionViewProvider(FragmentModule module, Provider<StationSelectionPresenter> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static StationSelectionViewProvider create(FragmentModule module, Provider<StationSelectionPresenter> sourceProvider) {
        return new StationSelectionViewProvider(module, sourceProvider);
    }

    public static StationSelectionView provideStationSelectionView(FragmentModule instance, Provider<StationSelectionPresenter> sourceProvider) {
        //noinspection ConstantConditions
        return provideStationSelectionViewChecked(instance, sourceProvider.get());
    }

    /**
     * Static form for callers already holding a presenter. The presenter is passed on as is, and
     * only the value the module returns is checked.
     */
    public static StationSelectionView provideStationSelectionViewChecked(FragmentModule instance, StationSelectionPresenter sourceProvider) {
        return Preconditions.checkNotNull(instance.provideStationSelectionView(sourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StationSelectionView get() {
        return provideStationSelectionView(module, sourceProvider);
    }
}
