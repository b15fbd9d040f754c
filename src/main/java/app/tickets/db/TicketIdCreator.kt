/*
 * Wraps a nullable reference string into a SelectDirectFulfilmentReferences. Its (String?)
 * signature matches the mapper that StringColumnMapper expects.
 */
package app.tickets.db

import app.booking.SelectDirectFulfilmentReferences

internal object TicketIdCreator : (String?) -> SelectDirectFulfilmentReferences {
    override fun invoke(smartcardFulfilmentReference: String?): SelectDirectFulfilmentReferences =
        SelectDirectFulfilmentReferences(smartcardFulfilmentReference = smartcardFulfilmentReference)
}
