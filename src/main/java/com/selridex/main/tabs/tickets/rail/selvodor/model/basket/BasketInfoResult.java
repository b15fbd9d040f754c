/*
 * Fixes SingleBackendData's type argument to BasketData and adds no behaviour of its own.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.selridex.app.model.backend.SingleBackendData;

public final class BasketInfoResult extends SingleBackendData<BasketData> {
   public static final int $stable = 0;

   public BasketInfoResult() {
      super();
   }
}
