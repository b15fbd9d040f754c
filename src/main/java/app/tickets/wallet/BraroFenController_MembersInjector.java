/*
 * Assigns the NetworkChecker field; this class needs the same package because that field is
 * package-private.
 */
package app.tickets.wallet;

import app.helpers.NetworkChecker;

public final class BraroFenController_MembersInjector {
  public static void injectPresenter(BraroFenController instance, NetworkChecker presenter) {
    instance.presenter = presenter;
  }
}
