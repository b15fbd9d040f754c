/*
 * Supplies a SmartcardChecker by giving the injected Context to
 * AppModule.provideResourceProviderForContext. get() calls proxyProvideSmartcardChecker, which
 * resolves the Context, and that calls provideSmartcardChecker, which calls the module and rejects
 * null. It takes a Context provider, as BitmapUtilsProvidesFactory and PackageManagerFactory do.
 */
package app.di11;

import android.content.Context;
import app.config2.SmartcardChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SmartcardCheckerProvidesFactory implements Factory<SmartcardChecker> {
    private final AppModule module;
    private final Provider<Context> provider;

    public SmartcardCheckerProvidesFactory(AppModule module, Provider<Context> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SmartcardCheckerProvidesFactory create(AppModule module, Provider<Context> provider) {
        return new SmartcardCheckerProvidesFactory(module, provider);
    }

    public static SmartcardChecker proxyProvideSmartcardChecker(AppModule module,
            Provider<Context> provider) {
        // The Context is requested from the provider on every call.
        return provideSmartcardChecker(module, provider.get());
    }

    public static SmartcardChecker provideSmartcardChecker(AppModule module, Context context) {
        SmartcardChecker result = module.provideResourceProviderForContext(context);
        // checkNotNull throws NullPointerException with this message if the checker is null.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SmartcardChecker get() {
        return proxyProvideSmartcardChecker(module, provider);
    }
}
