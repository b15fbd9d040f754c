/*
 * Dagger factory that produces a ReviewYourOrderView on each get call. It fetches a
 * ReviewYourOrderPresenter from the injected Provider, passes it to the module's providePresenter
 * and rejects a null result. The static create, provideInstance and proxy methods let callers use
 * the chain without an instance.
 */
package app.reviewyourorder;

import reviewyourorder.presenter.ReviewYourOrderPresenter;
import reviewyourorder.presenter.ReviewYourOrderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentServiceProvider implements Factory<ReviewYourOrderView> {
  private final ReviewYourOrderModule module;

  private final Provider<ReviewYourOrderPresenter> presenterProvider;

  public PaymentServiceProvider(ReviewYourOrderModule module,
      Provider<ReviewYourOrderPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static PaymentServiceProvider create(ReviewYourOrderModule module,
      Provider<ReviewYourOrderPresenter> presenterProvider) {
    return new PaymentServiceProvider(module, presenterProvider);
  }

  public static ReviewYourOrderView provideInstance(ReviewYourOrderModule module,
      Provider<ReviewYourOrderPresenter> presenterProvider) {
    // The presenter is taken from the Provider on each call, so its scoping decides whether views
    // share one presenter.
    return proxyProvidePaymentService(module, presenterProvider.get());
  }

  public static ReviewYourOrderView proxyProvidePaymentService(ReviewYourOrderModule instance,
      ReviewYourOrderPresenter presenter) {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReviewYourOrderView get() {
    return provideInstance(module, presenterProvider);
  }
}
