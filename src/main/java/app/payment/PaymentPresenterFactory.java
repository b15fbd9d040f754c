/*
 * Creates a new PaymentPresenter on each get() from three providers: the payment web view
 * contract, the AppApi and the SchedulerProvider. get() takes one value from each provider and
 * passes them to newInstance, which calls the constructor in that same order.
 */
package app.payment;

import api.AppApi;
import app.schedulers.SchedulerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import payment.webview.PaymentWebViewContract;

public final class PaymentPresenterFactory implements Factory<PaymentPresenter>
{
    private final Provider<PaymentWebViewContract> paymentViewProvider;
    private final Provider<AppApi> appApiProvider;
    private final Provider<SchedulerProvider> schedulersProvider;

    public PaymentPresenterFactory( Provider<PaymentWebViewContract> paymentViewProvider,
            Provider<AppApi> appApiProvider, Provider<SchedulerProvider> schedulersProvider )
    {
        this.paymentViewProvider = paymentViewProvider;
        this.appApiProvider = appApiProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static PaymentPresenterFactory create( Provider<PaymentWebViewContract> paymentViewProvider,
            Provider<AppApi> appApiProvider, Provider<SchedulerProvider> schedulersProvider )
    {
        return new PaymentPresenterFactory( paymentViewProvider, appApiProvider, schedulersProvider );
    }

    /**
     * Static path for callers that already hold all three dependencies.
     */
    public static PaymentPresenter newInstance( PaymentWebViewContract paymentView, AppApi appApi, SchedulerProvider schedulers )
    {
        return new PaymentPresenter( paymentView, appApi, schedulers );
    }

    @Override
    public PaymentPresenter get()
    {
        // Providers are read at call time, so presenters built at different moments can receive
        // different instances; none of the values is null-checked here.
        return newInstance( paymentViewProvider.get(), appApiProvider.get(), schedulersProvider.get() );
    }
}
