/*
 * Each get() calls FavouriteModule.asFavouriteView, which returns the stored fragment, and
 * checkNotNull throws NullPointerException if that field was null.
 */
package app.telvevik;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TelveVikFragment itself as the favourite click listener.
 */
public final class FavouriteViewProvider implements Factory<FavouriteView.FavouriteClickListener> {
    private final FavouriteModule module;

    public FavouriteViewProvider(FavouriteModule module) {
        this.module = module;
    }

    public static FavouriteViewProvider create(FavouriteModule module) {
        return new FavouriteViewProvider(module);
    }

    public static FavouriteView.FavouriteClickListener provide(FavouriteModule module) {
        return provideNonNull(module);
    }

    /**
     * provide only forwards here. The check can fail only when the module was built with a null
     * fragment, because asFavouriteView returns the field directly.
     */
    public static FavouriteView.FavouriteClickListener provideNonNull(FavouriteModule module) {
        return Preconditions.checkNotNull(module.asFavouriteView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavouriteView.FavouriteClickListener get() {
        return provide(module);
    }
}
