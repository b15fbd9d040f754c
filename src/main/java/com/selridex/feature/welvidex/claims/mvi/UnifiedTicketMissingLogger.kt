/*
 * Writes a verbose log line when a claim finds no unified ticket.
 */
package com.selridex.feature.welvidex.claims.mvi

import app.log.Logger2

object UnifiedTicketMissingLogger : () -> Unit {
    override fun invoke() {
        Logger2.verbose("makeAnotherClaim failed unifiedTicket == null")
    }
}
