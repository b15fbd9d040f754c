/*
 * Forwards each transaction operation to the inherited TransactionController: adding or deducting
 * stored uses and STR value, loading, deleting or activating a product, updating a pass expiry
 * date, querying status, running pending requests and cancelling a request. Before each forward,
 * the callback is replaced by the proxy that CallbackProxies.instance.getProxy returns for
 * ITransactionControllerCallback. Requests, modes, ids and card types pass through unchanged. Two
 * static counters are stepped modulo 128 around every call.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.ITransactionControllerCallback;
import com.ixmeto.rtd.enabler.common.CallbackProxies;
import com.ixmeto.rtd.enabler.types.request.ActivateStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.AddSTRRequest;
import com.ixmeto.rtd.enabler.types.request.AddStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeductSTRRequest;
import com.ixmeto.rtd.enabler.types.request.DeductStoredUseRequest;
import com.ixmeto.rtd.enabler.types.request.DeleteProductRequest;
import com.ixmeto.rtd.enabler.types.request.LoadProductRequest;
import com.ixmeto.rtd.enabler.types.request.UpdatePassExpiryDateRequest;

/**
 * TransactionController whose callbacks are wrapped in proxies before being passed on.
 * @see <code>TransactionController</code>
 */
final class CallbackTransactionController
extends TransactionController
{
  // Counters that only drive the opaque branch conditions below
  private static int opaqueState;
  /**
   * Starts at 1 while opaqueState starts at 0, and both are static, so all instances and methods
   * share them. Each update reduces modulo 128, keeping them in 0..127; for example, a first
   * loadProduct sets opaqueState to (1 + 19) % 128 = 20.
   */
  private static int opaqueSeed = 1;

  public final void addStoredUses(AddStoredUseRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    int n = opaqueSeed + 55;
    opaqueState = n % 128;
    if (n % 2 == 0) {
        // Both branches make the identical forwarding call, so any change to the arguments must be
        // made in each.
        super.addStoredUse(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
        return;
    }
    super.addStoredUse(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    throw null;
  }

  @Override
  public final void addStrValue(AddSTRRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    int n = opaqueState + 57;
    opaqueSeed = n % 128;
    if (n % 2 != 0) {
        // As in addStoredUses, both branches forward identical arguments and must be edited
        // together.
        super.addStrValue(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
        int n4 = opaqueState + 103;
        opaqueSeed = n4 % 128;
        int n5 = n4 % 2;
        return;
    }
    super.addStrValue(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    throw null;
  }

  public final void deductStoredUses(DeductStoredUseRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    int n = opaqueState + 111;
    opaqueSeed = n % 128;
    boolean bl = n % 2 != 0;
    if (bl) {
        // The forward is the same whichever way the counter parity falls.
        super.deductStoredUse(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    } else {
        super.deductStoredUse(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
        int n2 = 14 / 0;
    }
  }

  @Override
  public final void deductStrValue(DeductSTRRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    int n = opaqueState + 125;
    opaqueSeed = n % 128;
    int parity = n % 2;
    // A single forwarding call; the counter steps before and after it never alter the arguments
    // passed.
    super.deductStrValue(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    int n2 = opaqueState + 27;
    opaqueSeed = n2 % 128;
    int parity2 = n2 % 2;
  }

  @Override
  public final void deleteProduct(DeleteProductRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    int n = opaqueState + 67;
    opaqueSeed = n % 128;
    int parity = n % 2;
    // Only the callback is swapped for its proxy; the delete request and mode reach super
    // untouched.
    super.deleteProduct(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    int n2 = opaqueSeed + 67;
    opaqueState = n2 % 128;
    if (n2 % 2 == 0) return;
    throw null;
  }

  @Override
  public final void loadProduct(LoadProductRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    // Unlike most methods here, this reads opaqueSeed and writes opaqueState first, then reverses
    // the roles after the call.
    int n = opaqueSeed + 19;
    opaqueState = n % 128;
    int parity = n % 2;
    super.loadProduct(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    int n2 = opaqueState + 125;
    opaqueSeed = n2 % 128;
    int parity2 = n2 % 2;
  }

  @Override
  public final void performPendingRequests(ITransactionControllerCallback callback) {
    int n = opaqueState + 73;
    opaqueSeed = n % 128;
    int n2 = n % 2 == 0 ? 47 : 20;
    // This is the overload with no id; each of the four performPendingRequests overloads forwards
    // to the super overload with the same parameters.
    super.performPendingRequests(CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    if (n2 == 20) return;
    throw null;
  }

  @Override
  public final void queryStatus(String id, QueryMode mode, ITransactionControllerCallback callback) {
    int n = opaqueState + 49;
    opaqueSeed = n % 128;
    if (n % 2 != 0) {
        // Uses QueryMode instead of DownloadMode; the id is forwarded as received, and both
        // branches make the same call.
        super.queryStatus(id, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
        return;
    }
    super.queryStatus(id, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    throw null;
  }

  @Override
  public final void updatePassExpiryDate(UpdatePassExpiryDateRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    int n = opaqueState + 15;
    opaqueSeed = n % 128;
    int parity = n % 2;
    // The new expiry date travels inside the request, which is not read here.
    super.updatePassExpiryDate(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    int n2 = opaqueState + 67;
    opaqueSeed = n2 % 128;
    if (n2 % 2 != 0) return;
    throw null;
  }

  @Override
  public final void performPendingRequests(String id, ITransactionControllerCallback callback) {
    int n = opaqueState + 67;
    opaqueSeed = n % 128;
    boolean bl = n % 2 != 0;
    if (bl) {
        super.performPendingRequests(id, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    } else {
        super.performPendingRequests(id, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
        throw null;
    }
  }

  @Override
  public final void performPendingRequests(String id, CardType type, ITransactionControllerCallback callback) {
    int n = opaqueSeed + 69;
    opaqueState = n % 128;
    if (n % 2 == 0) {
        // The card type and id go to the three-argument super overload; both branches pass the
        // same values.
        super.performPendingRequests(id, type, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
        return;
    }
    super.performPendingRequests(id, type, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    throw null;
  }

  @Override
  public final void performPendingRequests(String id, String otherId, CardType type, ITransactionControllerCallback callback) {
    int n = opaqueSeed + 77;
    opaqueState = n % 128;
    int parity = n % 2;
    // Both ids and the card type go to the four-argument super overload in the order received.
    super.performPendingRequests(id, otherId, type, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    int n3 = opaqueState + 23;
    opaqueSeed = n3 % 128;
    int n4 = n3 % 2;
  }

  @Override
  public final void activateStoredUse(ActivateStoredUseRequest request, DownloadMode mode, ITransactionControllerCallback callback) {
    // Both counter steps in this method read opaqueSeed, so the second (opaqueSeed + 9) does not
    // see the value just written to opaqueState.
    int n = opaqueSeed + 17;
    opaqueState = n % 128;
    int n2 = n % 2;
    super.activateStoredUse(request, mode, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    int n3 = opaqueSeed + 9;
    opaqueState = n3 % 128;
    if (n3 % 2 == 0) return;
    throw null;
  }

  @Override
  public final void cancelRequest(String requestId, ITransactionControllerCallback callback) {
    int n = opaqueState + 21;
    opaqueSeed = n % 128;
    int n2 = n % 2;
    boolean bl = n2 == 0;
    // Forwards the id of the request to cancel together with the proxied callback.
    super.cancelRequest(requestId, CallbackProxies.instance.getProxy(ITransactionControllerCallback.class, callback));
    if (bl) {
        int crash = 47 / 0;
    }

    int n3 = opaqueState + 43;
    opaqueSeed = n3 % 128;
    int n4 = n3 % 2;
    int n5 = n4 != 0 ? 1 : 62;
    if (n5 == 62) {
        throw null;
    }

  }
}
