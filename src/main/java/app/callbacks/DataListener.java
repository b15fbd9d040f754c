/*
 * Callback that receives a DeliveryType through onUpdate.
 */
package app.callbacks;

import app.order.DeliveryType;

public interface DataListener {
    void onUpdate(DeliveryType deliveryType);
}
