/*
 * Builds the ElbeLioView for the fragment component. It passes the provider's ElbeLioFragment
 * through FragmentModule.provideCallback, which returns the fragment itself typed as the view
 * interface. get(), provideFromProvider and provideInstance chain in that order, and each step
 * resolves one more input. Each get() asks the provider again, with no caching.
 */
package app.di.fragment;

import elbelio.ElbeLioFragment;
import elbelio.ElbeLioView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds ElbeLioView to the ElbeLioFragment given by the provider.
 */
public final class CallbackFactory implements Factory<ElbeLioView> {
    private final FragmentModule module;
    private final Provider<ElbeLioFragment> provider;

    public CallbackFactory(FragmentModule fragmentModule, Provider<ElbeLioFragment> daggerProvider) {
        this.module = fragmentModule;
        this.provider = daggerProvider;
    }

    public static CallbackFactory create(FragmentModule fragmentModule, Provider<ElbeLioFragment> daggerProvider) {
        return new CallbackFactory(fragmentModule, daggerProvider);
    }

    public static ElbeLioView provideFromProvider(FragmentModule fragmentModule, Provider<ElbeLioFragment> daggerProvider) {
        return provideInstance(fragmentModule, daggerProvider.get());
    }

    public static ElbeLioView provideInstance(FragmentModule fragmentModule, ElbeLioFragment elbeLioFragment) {
        // provideCallback returns its argument unchanged, so this throws only when the provider
        // yields a null fragment.
        return Preconditions.checkNotNull(fragmentModule.provideCallback(elbeLioFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ElbeLioView get() {
        return provideFromProvider(this.module, this.provider);
    }
}
