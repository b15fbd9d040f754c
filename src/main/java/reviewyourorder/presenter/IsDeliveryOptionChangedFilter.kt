/*
 * Reference-inequality predicate that is true when the current fulfilment type is a different
 * instance from the previous one.
 */
package reviewyourorder.presenter

import com.selridex.app.model.basket.FulfilmentType

/**
 * Checks whether the delivery option has changed
 */
internal object IsDeliveryOptionChangedFilter : (FulfilmentType, FulfilmentType) -> Boolean {
    override fun invoke(currentDeliveryOption: FulfilmentType, previousDeliveryOption: FulfilmentType) =
        currentDeliveryOption !== previousDeliveryOption
}
