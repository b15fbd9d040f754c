/*
 * Supplies the SmartcardTicketView by fetching a SmartcardTicketPresenter from its provider and
 * passing it through the module's provideTicketPresenter. That method returns it unchanged, so
 * callers receive the presenter itself typed as its view interface. The result goes to
 * ProvidesPreconditions.checkNotNull with a message for the null case, and get, provide and
 * provideNonNull form one chain in that order.
 */
package app.smartcard2;

import app.inject.DaggerFactory;
import app.inject.ProvidesPreconditions;

import app.provider.DaggerProvider;

import tickets.smartcard.SmartcardTicketPresenter;
import tickets.smartcard.SmartcardTicketView;

public final class SmartcardTicketPresenterFactory implements DaggerFactory<SmartcardTicketView> {
  private final SmartcardTicketModule module;

  private final DaggerProvider<SmartcardTicketPresenter> smartcardTicketPresenterProvider;

  public SmartcardTicketPresenterFactory(SmartcardTicketModule module,
      DaggerProvider<SmartcardTicketPresenter> smartcardTicketPresenterProvider) {
    this.module = module;
    this.smartcardTicketPresenterProvider = smartcardTicketPresenterProvider;
  }

  @Override
  public SmartcardTicketView get() {
    return provide(module, smartcardTicketPresenterProvider);
  }

  public static SmartcardTicketPresenterFactory create(SmartcardTicketModule module,
      DaggerProvider<SmartcardTicketPresenter> smartcardTicketPresenterProvider) {
    return new SmartcardTicketPresenterFactory(module, smartcardTicketPresenterProvider);
  }

  public static SmartcardTicketView provide(SmartcardTicketModule module,
      DaggerProvider<SmartcardTicketPresenter> smartcardTicketPresenterProvider) {
    // The presenter provider is asked again on each call; this factory stores nothing between
    // calls.
    return provideNonNull(module, smartcardTicketPresenterProvider.get());
  }

  public static SmartcardTicketView provideNonNull(SmartcardTicketModule module,
      SmartcardTicketPresenter smartcardTicketPresenter) {
    return ProvidesPreconditions.checkNotNull(
        module.provideTicketPresenter(smartcardTicketPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
