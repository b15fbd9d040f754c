/*
 * Supplies ApptentiveTracking from an ApptentiveTrackingImpl through
 * AppModule.provideApptentiveTracking. get() runs proxyProvideApptentiveTracking, which resolves
 * the implementation from its provider, and then provideApptentiveTracking. That method calls the
 * module and fails with NullPointerException if the module returns null.
 */
package app.di11;

import app.feedback.ApptentiveTracking;
import app.feedback.ApptentiveTrackingImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PairedProvidesFactory implements Factory<ApptentiveTracking> {
    private final AppModule module;
    private final Provider<ApptentiveTrackingImpl> provider;

    public PairedProvidesFactory(AppModule module, Provider<ApptentiveTrackingImpl> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PairedProvidesFactory create(AppModule module,
            Provider<ApptentiveTrackingImpl> provider) {
        return new PairedProvidesFactory(module, provider);
    }

    public static ApptentiveTracking proxyProvideApptentiveTracking(AppModule module,
            Provider<ApptentiveTrackingImpl> provider) {
        // The implementation is resolved at every call; whether it is one shared object depends on
        // the provider passed in.
        return provideApptentiveTracking(module, provider.get());
    }

    public static ApptentiveTracking provideApptentiveTracking(AppModule module, ApptentiveTrackingImpl impl) {
        ApptentiveTracking result = module.provideApptentiveTracking(impl);
        // Only the returned tracking object is checked; the impl argument is passed to the module
        // as it is.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ApptentiveTracking get() {
        return proxyProvideApptentiveTracking(module, provider);
    }
}
