/*
 * Supplies the fragment's Context through FavouriteModule. Each get() reads it again, and
 * checkNotNull throws NullPointerException when the module returns null.
 */
package app.telvevik;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final FavouriteModule module;

    public ContextProvider(FavouriteModule module) {
        this.module = module;
    }

    public static ContextProvider create(FavouriteModule module) {
        return new ContextProvider(module);
    }

    public static Context provide(FavouriteModule module) {
        return provideNonNull(module);
    }

    /**
     * Fragment.getContext is null before attach and after detach, so injection has to happen while
     * the fragment is attached.
     */
    public static Context provideNonNull(FavouriteModule module) {
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provide(module);
    }
}
