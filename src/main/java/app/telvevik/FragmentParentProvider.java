/*
 * Supplies the parent fragment as a DisruptionView through FavouriteModule.getParentFragment.
 * checkNotNull throws NullPointerException when there is no parent.
 */
package app.telvevik;

import app.disruption.DisruptionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentParentProvider implements Factory<DisruptionView> {
    private final FavouriteModule module;

    public FragmentParentProvider(FavouriteModule module) {
        this.module = module;
    }

    public static FragmentParentProvider create(FavouriteModule module) {
        return new FragmentParentProvider(module);
    }

    public static DisruptionView provide(FavouriteModule module) {
        return provideNonNull(module);
    }

    /**
     * The cast happens inside the module, so a parent of the wrong type fails there with
     * ClassCastException before this null check runs.
     */
    public static DisruptionView provideNonNull(FavouriteModule module) {
        return Preconditions.checkNotNull(module.getParentFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DisruptionView get() {
        return provide(module);
    }
}
