/*
 * Forwards an invocation to the basket view's details click handler.
 */
package app.refunds.basket

import reviewyourorder.presenter.BasketView

internal class SCallAction(private val view: BasketView): () -> Unit {
    override fun invoke() {
        view.onDetailsClicked()
    }
}
