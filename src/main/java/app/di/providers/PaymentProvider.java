/*
 * Builds a GarvoriaPassengerGroupsView by handing a RailSearchAnalytics to
 * JourneyPlanModule.provideTicketSearchAnalytics. get() passes the stored module and Provider to
 * providePayment, which resolves the source and then calls providePaymentChecked to run the module
 * method and check its result.
 */
package app.di.providers;

import app.obteza.RailSearchAnalytics;
import app.obteza.GarvoriaPassengerGroupsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for GarvoriaPassengerGroupsView, built by provideTicketSearchAnalytics from a
 * RailSearchAnalytics. The source is resolved on each get(), and a null from the module throws
 * NullPointerException.
 */
public final class PaymentProvider implements Factory<GarvoriaPassengerGroupsView> {
    private final JourneyPlanModule module;
    /**
     * Kept as a Provider, not a value, so whether each get() sees the same RailSearchAnalytics or
     * a new one depends on how this Provider is bound.
     */
    private final Provider<RailSearchAnalytics> paymentSourceProvider;

    public PaymentProvider(JourneyPlanModule module, Provider<RailSearchAnalytics> paymentSourceProvider) {
        this.module = module;
        this.paymentSourceProvider = paymentSourceProvider;
    }

    public static PaymentProvider create(JourneyPlanModule module, Provider<RailSearchAnalytics> paymentSourceProvider) {
        return new PaymentProvider(module, paymentSourceProvider);
    }

    public static GarvoriaPassengerGroupsView providePayment(JourneyPlanModule instance, Provider<RailSearchAnalytics> paymentSourceProvider) {
        //noinspection ConstantConditions
        return providePaymentChecked(instance, paymentSourceProvider.get());
    }

    /**
     * Takes an already-resolved source for callers that hold one. The source itself is passed on
     * unchecked, and only the module's result is tested for null.
     */
    public static GarvoriaPassengerGroupsView providePaymentChecked(JourneyPlanModule instance, RailSearchAnalytics sourceProvider) {
        return Preconditions.checkNotNull(instance.provideTicketSearchAnalytics(sourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GarvoriaPassengerGroupsView get() {
        return providePayment(module, paymentSourceProvider);
    }
}
