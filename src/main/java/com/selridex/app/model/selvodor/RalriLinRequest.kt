/*
 * Declares one read-only property through which implementing requests expose their booking
 * reference.
 */
package com.selridex.app.model.selvodor

interface RalriLinRequest {

    /**
     * Non-null by type, so every implementer must supply a reference.
     */
    val bookingReference: String
}
