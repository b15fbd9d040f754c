/*
 * Each get() returns the stored fragment from FavouriteModule.asFragmentView after checkNotNull
 * confirms it is not null.
 */
package app.telvevik;

import app.departures.board.TelveVikView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the fragment as its own TelveVikView.
 */
public final class FragmentViewProvider implements Factory<TelveVikView> {
    private final FavouriteModule module;

    public FragmentViewProvider(FavouriteModule module) {
        this.module = module;
    }

    public static FragmentViewProvider create(FavouriteModule module) {
        return new FragmentViewProvider(module);
    }

    public static TelveVikView provide(FavouriteModule module) {
        return provideNonNull(module);
    }

    /**
     * Reads the module's fragment field at call time. The check fails with NullPointerException
     * only when the module was built with null.
     */
    public static TelveVikView provideNonNull(FavouriteModule module) {
        return Preconditions.checkNotNull(module.asFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TelveVikView get() {
        return provide(module);
    }
}
