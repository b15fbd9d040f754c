/*
 * Forwards an invocation to the basket view's seats click handler.
 */
package app.refunds.basket

import reviewyourorder.presenter.BasketView

internal class SCallLowerAction(private val view: BasketView): () -> Unit {
    override fun invoke() {
        view.onSeatsClicked()
    }
}
