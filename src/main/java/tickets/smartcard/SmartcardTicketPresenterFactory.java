/*
 * Dagger factory that builds a SmartcardTicketPresenter from a SmartcardListener provider. Its
 * get() delegates to the static provideInstance, which resolves the provider once per call.
 */
package tickets.smartcard;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.model.smartcard.SmartcardListener;

public final class SmartcardTicketPresenterFactory implements Factory<SmartcardTicketPresenter> {
  private final Provider<SmartcardListener> navigatorProvider;

  public SmartcardTicketPresenterFactory(Provider<SmartcardListener> navigatorProvider) {

    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SmartcardTicketPresenter get() {
    return provideInstance(navigatorProvider);
  }

  public static SmartcardTicketPresenterFactory create(
      Provider<SmartcardListener> navigatorProvider) {

    return new SmartcardTicketPresenterFactory(navigatorProvider);
  }

  public static SmartcardTicketPresenter provideInstance(
      Provider<SmartcardListener> navigatorProvider) {

    // Each call gives a new presenter that has no binding yet, so bindView must still be called on
    // it.
    return new SmartcardTicketPresenter(navigatorProvider.get());
  }
}
