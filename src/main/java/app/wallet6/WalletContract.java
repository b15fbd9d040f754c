/*
 * Declares the wallet load started by getWallet; cancel, from Cancelable, stops it.
 */
package app.wallet6;

import api.Cancelable;

public interface WalletContract extends Cancelable {
  void getWallet();
}
