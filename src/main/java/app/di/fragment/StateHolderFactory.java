/*
 * Supplies a RecentDepartureBoardsAdapter from FragmentModule.provideStateHolder with no other
 * input. Each get() therefore returns a freshly constructed adapter.
 */
package app.di.fragment;

import tellarix.RecentDepartureBoardsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StateHolderFactory implements Factory<RecentDepartureBoardsAdapter> {
    private final FragmentModule module;

    public StateHolderFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static StateHolderFactory create(FragmentModule fragmentModule) {
        return new StateHolderFactory(fragmentModule);
    }

    public static RecentDepartureBoardsAdapter provideFromProvider(FragmentModule fragmentModule) {
        return provideInstance(fragmentModule);
    }

    public static RecentDepartureBoardsAdapter provideInstance(FragmentModule fragmentModule) {
        // The module returns the result of a constructor, which is never null, so this check
        // passes the value through.
        return Preconditions.checkNotNull(fragmentModule.provideStateHolder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecentDepartureBoardsAdapter get() {
        return provideFromProvider(this.module);
    }
}
