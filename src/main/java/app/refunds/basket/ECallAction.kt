/*
 * Forwards an invocation to the basket view's extras click handler.
 */
package app.refunds.basket

import reviewyourorder.presenter.BasketView

internal class ECallAction(private val view: BasketView): () -> Unit {
    override fun invoke() {
        view.onExtrasClicked()
    }
}
