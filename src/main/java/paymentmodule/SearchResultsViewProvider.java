/*
 * Supplies a SearchResultsView by resolving a SearchResultsPresenter from its Provider and passing
 * it to FragmentModule.provideSearchResultsView. get() calls provideSearchResultsView, which
 * resolves the presenter. That method then calls provideSearchResultsViewChecked, which runs the
 * module method and rejects a null result with NullPointerException.
 */
package paymentmodule;

import searchresults.SearchResultsPresenter;
import searchresults.SearchResultsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchResultsViewProvider implements Factory<SearchResultsView> {
    private final FragmentModule module;
    /**
     * Queried afresh on every get(); the Provider's binding decides whether each view gets the
     * same presenter.
     */
    private final Provider<SearchResultsPresenter> sourceProvider;

    public SearchResultsViewProvider(FragmentModule module, Provider<SearchResultsPresenter> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static SearchResultsViewProvider create(FragmentModule module, Provider<SearchResultsPresenter> sourceProvider) {
        return new SearchResultsViewProvider(module, sourceProvider);
    }

    public static SearchResultsView provideSearchResultsView(FragmentModule instance, Provider<SearchResultsPresenter> sourceProvider) {
        //noinspection ConstantConditions
        return provideSearchResultsViewChecked(instance, sourceProvider.get());
    }

    /**
     * Lets callers with a presenter in hand skip the Provider. The presenter itself is not
     * null-checked here, only the module's result.
     */
    public static SearchResultsView provideSearchResultsViewChecked(FragmentModule instance, SearchResultsPresenter sourceProvider) {
        return Preconditions.checkNotNull(instance.provideSearchResultsView(sourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchResultsView get() {
        return provideSearchResultsView(module, sourceProvider);
    }
}
