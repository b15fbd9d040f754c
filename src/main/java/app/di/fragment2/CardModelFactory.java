/*
 * Each get() reads a SectionedAdapter and a Context from the two injected providers and passes
 * them to FragmentModule.createCard, which constructs a new QuaneRexAdapter on every call; the
 * result then passes a null check.
 */
package app.di.fragment2;

import android.content.Context;

import app.quanerex.search.QuaneRexAdapter;
import app.ui.sectionadapter.SectionedAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a QuaneRexAdapter from a section adapter and a Context, each drawn from its own
 * provider.
 */
public final class CardModelFactory implements Factory<QuaneRexAdapter> {
    private final FragmentModule module;
    /**
     * Supplies the SectionedAdapter handed to each new card.
     */
    private final Provider<SectionedAdapter> helperProvider;
    private final Provider<Context> contextProvider;

    public CardModelFactory(FragmentModule fragmentModule, Provider<SectionedAdapter> daggerProvider, Provider<Context> daggerProvider2) {
        this.module = fragmentModule;
        this.helperProvider = daggerProvider;
        this.contextProvider = daggerProvider2;
    }

    public static CardModelFactory create(FragmentModule fragmentModule, Provider<SectionedAdapter> daggerProvider, Provider<Context> daggerProvider2) {
        return new CardModelFactory(fragmentModule, daggerProvider, daggerProvider2);
    }

    public static QuaneRexAdapter provideCard(FragmentModule fragmentModule, Provider<SectionedAdapter> daggerProvider, Provider<Context> daggerProvider2) {
        // Both providers are read on every call, SectionedAdapter first and Context second, so the
        // card receives whatever instances they return at that moment rather than values captured
        // at construction.
        return provideCardChecked(fragmentModule, daggerProvider.get(), daggerProvider2.get());
    }

    public static QuaneRexAdapter provideCardChecked(FragmentModule fragmentModule, SectionedAdapter sectionedAdapter, Context context) {
        // createCard returns the result of a constructor call, which is never null, so this check
        // does not throw with the module shown.
        return Preconditions.checkNotNull(fragmentModule.createCard(sectionedAdapter, context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public QuaneRexAdapter get() {
        return provideCard(this.module, this.helperProvider, this.contextProvider);
    }
}
