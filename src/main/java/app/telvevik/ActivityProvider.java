/*
 * Supplies the Activity that FavouriteModule reads from its fragment. Dagger's
 * Preconditions.checkNotNull turns a null result into a NullPointerException carrying the given
 * message.
 */
package app.telvevik;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
    private final FavouriteModule module;

    public ActivityProvider(FavouriteModule module) {
        this.module = module;
    }

    public static ActivityProvider create(FavouriteModule module) {
        return new ActivityProvider(module);
    }

    public static Activity provide(FavouriteModule module) {
        return provideNonNull(module);
    }

    /**
     * Fragment.getActivity returns null while the fragment is detached, so get() must run after
     * attachment or it throws.
     */
    public static Activity provideNonNull(FavouriteModule module) {
        return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provide(module);
    }
}
