/*
 * Forwards an invocation to the basket view's edit click handler.
 */
package app.refunds.basket

import reviewyourorder.presenter.BasketView

internal class ZCallAction(private val view: BasketView): () -> Unit {
    override fun invoke() {
        view.onEditClicked()
    }
}
