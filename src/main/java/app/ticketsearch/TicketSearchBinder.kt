/*
 * Delegates to the binding's bind so that any View maps to its ticket search binding.
 */
package app.ticketsearch

import android.view.View
import app.ui.binding3.FragmentTicketSearchBinding

internal object TicketSearchBinder :
    (View) -> FragmentTicketSearchBinding by FragmentTicketSearchBinding::bind
