/*
 * No-op action: invoking it does nothing at all.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
