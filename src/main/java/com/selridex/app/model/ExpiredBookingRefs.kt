/*
 * Holds expired booking reference strings, split by ticket source, with an old and a new set for
 * most sources. Each accessor returns entries in a source's new set that are missing from its old
 * set. cachedBookingRefs joins the plain train set with every new set.
 */
package com.selridex.app.model

data class ExpiredBookingRefs(

    var expiredTrainTickets: MutableSet<String> = mutableSetOf(),
    var oldExpiredTodTrainTickets: MutableSet<String> = mutableSetOf(),
    var newExpiredTodTrainTickets: MutableSet<String> = mutableSetOf(),
    var oldExpiredActionListTickets: MutableSet<String> = mutableSetOf(),
    var newExpiredActionListTickets: MutableSet<String> = mutableSetOf(),
    var oldExpiredGooglePayTickets: MutableSet<String> = mutableSetOf(),
    var newExpiredGooglePayTickets: MutableSet<String> = mutableSetOf(),
    var oldExpiredDirectFulfillmentTickets: MutableSet<String> = mutableSetOf(),
    var newExpiredDirectFulfillmentTickets: MutableSet<String> = mutableSetOf()

) {
    /**
     * This is computed once at construction. Later changes to the mutable sets, or replacing them,
     * leave it unchanged unless it is reassigned.
     */
    var cachedBookingRefs: Set<String> = expiredTrainTickets + newExpiredTodTrainTickets + newExpiredActionListTickets + newExpiredGooglePayTickets + newExpiredDirectFulfillmentTickets

    /**
     * For example, new {A, B} minus old {B} gives {A}. The result is a new set, so changing it
     * leaves both sources unchanged.
     */
    fun expiredActionListTickets(): Set<String> {
        return newExpiredActionListTickets.subtract(oldExpiredActionListTickets)
    }

    fun expiredDirectFulfillmentTrainTickets(): Set<String> {
        return newExpiredDirectFulfillmentTickets.subtract(oldExpiredDirectFulfillmentTickets)
    }

    fun expiredGooglePayTrainTickets(): Set<String> {
        return newExpiredGooglePayTickets.subtract(oldExpiredGooglePayTickets)
    }

    fun expiredTrainTodTickets(): Set<String> {
        return  newExpiredTodTrainTickets.subtract(oldExpiredTodTrainTickets)
    }
}
