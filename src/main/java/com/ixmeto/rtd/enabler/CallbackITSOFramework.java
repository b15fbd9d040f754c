/*
 * Forwards product search, product listing and card detection to the inherited ITSOFramework,
 * first swapping the caller's callback for the proxy that CallbackProxies.instance returns for
 * that callback interface. The other arguments pass through unchanged, and two static counters are
 * stepped on each call.
 */
package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;
import com.ixmeto.rtd.enabler.callback.IITSOFrameworkCallback;
import com.ixmeto.rtd.enabler.common.CallbackProxies;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;

/**
 * ITSOFramework whose callbacks are wrapped in proxies before being passed on.
 * @see <code>ITSOFramework</code>
 */
final class CallbackITSOFramework
extends ITSOFramework
{
  // Counters that only drive the opaque branch conditions below
  private static int opaqueState;
  /**
   * Starts at 1 while opaqueState starts at 0. Both are static, so every instance and method
   * shares them, and each update reduces the value modulo 128, which keeps it in 0..127.
   */
  private static int opaqueSeed = 1;

  @Override
  public final void searchProducts(IITSOFrameworkCallback callback, int[] originfilter, int[] destinationfilter, int[] agerangefilter) {
    int i = opaqueState + 49;
    opaqueSeed = i % 128;
    int parity = i % 2;
    // The filters pass through untouched; only the callback is replaced by its proxy.
    super.searchProducts(CallbackProxies.instance.getProxy(IITSOFrameworkCallback.class, callback), originfilter, destinationfilter, agerangefilter);
    int j = opaqueSeed + 41;
    opaqueState = j % 128;
    if (j % 2 == 0) return;
    int crash = 46 / 0;
  }

  @Override
  public final void getProducts(IITSOFrameworkCallback callback, DirEntry... filters) {
    int i = opaqueState + 51;
    opaqueSeed = i % 128;
    boolean bln = i % 2 != 0;
    super.getProducts(CallbackProxies.instance.getProxy(IITSOFrameworkCallback.class, callback), filters);
    if (bln) {
        int j = opaqueState + 11;
        opaqueSeed = j % 128;
        if (j % 2 != 0) return;
        int crash = 52 / 0;
        return;
    }
    throw null;
  }

  @Override
  public final void detectCard(IDetectCardCallback callback, boolean enableProductCache, String... products) {
    int j = opaqueState + 107;
    int n = j % 128;
    opaqueSeed = n;
    int parity = j % 2;
    // Only a non-null callback is wrapped; a null one reaches super.detectCard as null.
    if (callback != null) {
      n += 117;
      opaqueState = n % 128;
      int i = n % 2 != 0 ? 58 : 26;
      callback = CallbackProxies.instance.getProxy(IDetectCardCallback.class, callback);
      if (i == 58) {
          throw null;
      }
    }
    super.detectCard(callback, enableProductCache, products);
  }
}
