/*
 * Supplies a SmartcardListener, namely the SmartcardTicketActivity held by the module, returned
 * through provideActivity and ProvidesPreconditions.checkNotNull with a message for the null case.
 * Every call returns that same activity, since the module keeps one private reference and nothing
 * here replaces it.
 */
package app.smartcard2;

import app.inject.DaggerFactory;
import app.inject.ProvidesPreconditions;

import app.model.smartcard.SmartcardListener;

public final class SmartcardTicketViewFactory implements DaggerFactory<SmartcardListener> {
  private final SmartcardTicketModule module;

  public SmartcardTicketViewFactory(SmartcardTicketModule module) {
    this.module = module;
  }

  @Override
  public SmartcardListener get() {
    return provide(module);
  }

  public static SmartcardTicketViewFactory create(SmartcardTicketModule module) {
    return new SmartcardTicketViewFactory(module);
  }

  public static SmartcardListener provide(SmartcardTicketModule module) {
    return provideNonNull(module);
  }

  public static SmartcardListener provideNonNull(SmartcardTicketModule module) {
    return ProvidesPreconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
