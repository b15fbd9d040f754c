/*
 * Turns a formatted travelcard cost, count and description into display strings and a click
 * action. It stores each of them in shared atomic references that the caller reads afterwards.
 * Invoking it as a function delegates to onCostFormatted, which sets all three references.
 */
package app.refunds.basket

import com.southwesttrains.journeyplanner.R
import java.util.concurrent.atomic.AtomicReference
import reviewyourorder.presenter.BasketView

internal class TravelCardCostHandler(
        private val costRef: AtomicReference<String?>,
        private val builder: ReviewOrderItemsBuilder,
        private val descriptionRef: AtomicReference<String?>,
        private val actionRef: AtomicReference<(() -> Unit)?>,
        private val view: BasketView?
): (String, Int, String) -> Unit {

    private class UCallTravelCardAction(
            private val view: BasketView
    ): () -> Unit {
        override fun invoke() {
            view.onTravelcardsClicked()
        }
    }

    fun onCostFormatted(formattedCost: String, count: Int, travelCardDescription: String) {
        costRef.set(builder.resources.getFormattedString(
                R.string.ticket_basket_extra_title_london_travelcards_value,
                formattedCost
        ))
        descriptionRef.set(builder.resources.getFormattedString(
                R.string.ticket_basket_extra_description_travelcards,
                count.toString(),
                travelCardDescription
        ))
        // With no view, the action reference is set to null rather than left unchanged, so no
        // click handler is offered.
        actionRef.set(view?.let { UCallTravelCardAction(it) })
    }

    override fun invoke(formattedCost: String, count: Int, travelCardDescription: String) {
        onCostFormatted(formattedCost, count, travelCardDescription)
    }
}
