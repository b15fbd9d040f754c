package tickets.smartcard;

import d10.d_2;

import f20.a_2;

import app.model.smartcard.SmartcardListener;

public final class SmartcardTicketPresenterFactory implements d_2<SmartcardTicketPresenter> {
  private final a_2<SmartcardListener> navigatorProvider;

  public SmartcardTicketPresenterFactory(a_2<SmartcardListener> navigatorProvider) {

    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public SmartcardTicketPresenter get() {
    // Same path as the static provideInstance.
    return provideInstance(navigatorProvider);
  }

  public static SmartcardTicketPresenterFactory create(
      a_2<SmartcardListener> navigatorProvider) {

    // Stores the provider; nothing is resolved until get() is called.
    return new SmartcardTicketPresenterFactory(navigatorProvider);
  }

  public static SmartcardTicketPresenter provideInstance(
      a_2<SmartcardListener> navigatorProvider) {

    // Builds a new presenter with the current listener on each call.
    return new SmartcardTicketPresenter(navigatorProvider.get());
  }
}
