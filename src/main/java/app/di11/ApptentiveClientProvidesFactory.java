/*
 * Produces an ApptentiveClient from an ApptentiveHelperImpl through
 * AppModule.provideApptentiveAnalytics. The chain runs get, then proxyProvideApptentiveClient,
 * then provideApptentiveClient. It first pulls the helper from the provider, then lets the module
 * build the client, and finally checks that the client is not null.
 */
package app.di11;

import app.feedback.ApptentiveClient;
import app.feedback.ApptentiveHelperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApptentiveClientProvidesFactory implements Factory<ApptentiveClient> {
    private final AppModule module;
    private final Provider<ApptentiveHelperImpl> provider;

    public ApptentiveClientProvidesFactory(AppModule module, Provider<ApptentiveHelperImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ApptentiveClientProvidesFactory create(AppModule module,
            Provider<ApptentiveHelperImpl> provider) {
        return new ApptentiveClientProvidesFactory(module, provider);
    }

    public static ApptentiveClient proxyProvideApptentiveClient(AppModule module,
            Provider<ApptentiveHelperImpl> provider) {
        // The helper is requested from the provider on every call. Whether the same helper is
        // shared depends on how that provider was built, not on this class.
        return provideApptentiveClient(module, provider.get());
    }

    public static ApptentiveClient provideApptentiveClient(AppModule module, ApptentiveHelperImpl helper) {
        ApptentiveClient result = module.provideApptentiveAnalytics(helper);
        // A null result from the module becomes a NullPointerException here instead of a null
        // client reaching the caller.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApptentiveClient get() {
        return proxyProvideApptentiveClient(module, provider);
    }
}
