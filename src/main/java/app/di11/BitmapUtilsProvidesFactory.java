/*
 * Supplies BitmapUtils by giving the injected Context to AppModule.provideLocationService and
 * failing if that returns null. get() resolves the Context on each call through
 * proxyProvideBitmapUtils, and provideBitmapUtils then calls the module.
 */
package app.di11;

import android.content.Context;
import app.bitmap.BitmapUtils;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BitmapUtilsProvidesFactory implements Factory<BitmapUtils> {
    private final AppModule module;
    private final Provider<Context> provider;

    public BitmapUtilsProvidesFactory(AppModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static BitmapUtilsProvidesFactory create(AppModule module, Provider<Context> provider) {
        return new BitmapUtilsProvidesFactory(module, provider);
    }

    public static BitmapUtils proxyProvideBitmapUtils(AppModule module, Provider<Context> provider) {
        return provideBitmapUtils(module, provider.get());
    }

    public static BitmapUtils provideBitmapUtils(AppModule module, Context context) {
        BitmapUtils result = module.provideLocationService(context);
        // checkNotNull passes a non-null result through unchanged and throws NullPointerException
        // for null.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BitmapUtils get() {
        return proxyProvideBitmapUtils(module, provider);
    }
}
