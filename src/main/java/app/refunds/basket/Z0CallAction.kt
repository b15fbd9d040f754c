package app.refunds.basket

import reviewyourorder.presenter.BasketView

/**
 * Defers the braroza click to the view until the action is invoked.
 */
internal class Z0CallAction(private val view: BasketView): () -> Unit {
    override fun invoke() {
        view.onBrarozaClicked()
    }
}
