/*
 * Dagger factory that returns the module's InfoFragment as the InfoView. It keeps no instance of
 * its own and reads the module's host field again on every get.
 */
package app.di9;

import dagger.internal.Preconditions;
import info.InfoView;

public final class AppModuleInfoViewFactory implements dagger.internal.Factory<InfoView> {

    private final AppModule module;

    public AppModuleInfoViewFactory(AppModule module) {
        this.module = module;
    }

    public static AppModuleInfoViewFactory create(AppModule module) {
        return new AppModuleInfoViewFactory(module);
    }

    public static InfoView provideInfoView(AppModule module) {
        return provideInfoViewChecked(module);
    }

    /**
     * Throws NullPointerException with this message if the module was built with a null host.
     */
    public static InfoView provideInfoViewChecked(AppModule module) {
        return Preconditions.checkNotNull(module.getHost(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InfoView get() {
        return provideInfoView(module);
    }
}
