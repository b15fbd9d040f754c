package app.di9;

import d10.g_2;
import info.InfoView;

/**
 * Supplies the InfoView, which is the module's host fragment.
 */
public final class AppModuleInfoViewFactory implements d10.d_2<InfoView> {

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

    public static InfoView provideInfoViewChecked(AppModule module) {
        // A null host fails here with the given message rather than passing null on.
        return g_2.c(module.getHost(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public InfoView get() {
        return provideInfoView(module);
    }
}
