/*
 * Supplies the module's DepartureBoardFragment as DepartureBoardView. Every get() returns the same
 * fragment that was given to the FragmentModule constructor.
 */
package app.di.fragment;

import app.departures.DepartureBoardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<DepartureBoardView> {
    private final FragmentModule module;

    public ViewFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static ViewFactory create(FragmentModule fragmentModule) {
        return new ViewFactory(fragmentModule);
    }

    public static DepartureBoardView provideFromProvider(FragmentModule fragmentModule) {
        return provideInstance(fragmentModule);
    }

    public static DepartureBoardView provideInstance(FragmentModule fragmentModule) {
        // Throws only if the FragmentModule was constructed with a null fragment.
        return Preconditions.checkNotNull(fragmentModule.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DepartureBoardView get() {
        return provideFromProvider(this.module);
    }
}
