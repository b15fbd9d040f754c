package app.di9;

import android.content.Context;

import d10.g_2;

/**
 * Supplies the host fragment's Context.
 */
public final class AppModuleContextFactory implements d10.d_2<Context> {

    private final AppModule module;

    public AppModuleContextFactory(AppModule module) {
        this.module = module;
    }

    public static AppModuleContextFactory create(AppModule module) {
        return new AppModuleContextFactory(module);
    }

    public static Context provideContext(AppModule module) {
        return provideContextChecked(module);
    }

    public static Context provideContextChecked(AppModule module) {
        // Requesting the Context before the fragment is attached fails here, because g_2.c rejects
        // null.
        return g_2.c(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
