/*
 * Dagger factory that supplies the Context of the module's InfoFragment. Every get asks the
 * fragment again, so the result depends on the fragment's attachment at the time of the call.
 */
package app.di9;

import android.content.Context;

import dagger.internal.Preconditions;

public final class AppModuleContextFactory implements dagger.internal.Factory<Context> {

    private final AppModule module;

    public AppModuleContextFactory(AppModule module) {
        this.module = module;
    }

    public static AppModuleContextFactory create(AppModule module) {
        return new AppModuleContextFactory(module);
    }

    /**
     * Forwards to the checked variant, so both static entry points apply the same non-null rule.
     */
    public static Context provideContext(AppModule module) {
        return provideContextChecked(module);
    }

    public static Context provideContextChecked(AppModule module) {
        // Requesting the Context before the fragment is attached fails here, because Preconditions.checkNotNull rejects
        // null.
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
