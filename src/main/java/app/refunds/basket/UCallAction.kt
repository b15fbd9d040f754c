/*
 * Forwards an invocation to the basket view's delivery click handler.
 */
package app.refunds.basket

import reviewyourorder.presenter.BasketView

internal class UCallAction(private val view: BasketView): () -> Unit {
    override fun invoke() {
        view.onDeliveryClicked()
    }
}
