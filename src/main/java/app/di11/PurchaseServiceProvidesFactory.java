/*
 * Produces a PurchaseService by handing a PurchaseController to
 * AppModule.providePaymentRepository. get() runs proxyProvidePurchaseService, which resolves the
 * controller, and then providePurchaseService, which calls the module and rejects null. No result
 * is stored, so every get() asks the module again.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import purchase.PurchaseController;
import purchase.PurchaseService;

public final class PurchaseServiceProvidesFactory implements Factory<PurchaseService> {
    private final AppModule module;
    private final Provider<PurchaseController> provider;

    public PurchaseServiceProvidesFactory(AppModule module, Provider<PurchaseController> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static PurchaseServiceProvidesFactory create(AppModule module,
            Provider<PurchaseController> provider) {
        return new PurchaseServiceProvidesFactory(module, provider);
    }

    public static PurchaseService proxyProvidePurchaseService(AppModule module,
            Provider<PurchaseController> provider) {
        // The controller is resolved from the provider on each call and passed straight on.
        return providePurchaseService(module, provider.get());
    }

    public static PurchaseService providePurchaseService(AppModule module, PurchaseController controller) {
        PurchaseService result = module.providePaymentRepository(controller);
        // checkNotNull returns the service unchanged, or throws NullPointerException with this
        // message when it is null.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PurchaseService get() {
        return proxyProvidePurchaseService(module, provider);
    }
}
