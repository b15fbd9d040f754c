/*
 * Joins the adults and children texts into two lines, adults on top.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

object PassengerSummaryFormatter : (String, String) -> String {
    override fun invoke(adults: String, children: String): String {
        return "${adults}\n$children"
    }
}
