/*
 * get() pulls a QuaneRexSearchScreen from the injected provider and passes it to
 * FragmentModule.provideData, which returns the same object typed as QuaneRexView;
 * provideDataChecked then rejects null.
 */
package app.di.fragment2;

import app.quanerex.search.QuaneRexSearchScreen;
import app.quanerex.search.QuaneRexView;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Exposes the QuaneRexSearchScreen binding under its QuaneRexView interface.
 */
public final class ProvideDataFactory implements Factory<QuaneRexView> {
    private final FragmentModule module;
    private final Provider<QuaneRexSearchScreen> dataProvider;

    public ProvideDataFactory(FragmentModule fragmentModule, Provider<QuaneRexSearchScreen> daggerProvider) {
        this.module = fragmentModule;
        this.dataProvider = daggerProvider;
    }

    public static ProvideDataFactory create(FragmentModule fragmentModule, Provider<QuaneRexSearchScreen> daggerProvider) {
        return new ProvideDataFactory(fragmentModule, daggerProvider);
    }

    public static QuaneRexView provideData(FragmentModule fragmentModule, Provider<QuaneRexSearchScreen> daggerProvider) {
        // The provider is read on each call, so the returned view is whatever screen instance the
        // provider gives at that moment.
        return provideDataChecked(fragmentModule, daggerProvider.get());
    }

    public static QuaneRexView provideDataChecked(FragmentModule fragmentModule, QuaneRexSearchScreen model) {
        // provideData returns its argument unchanged, so this throws only when the provider
        // supplied a null screen.
        return Preconditions.checkNotNull(fragmentModule.provideData(model),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuaneRexView get() {
        return provideData(this.module, this.dataProvider);
    }
}
