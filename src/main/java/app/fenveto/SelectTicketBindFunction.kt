/*
 * Binds an already inflated View to the ticket-selection binding through that binding's static
 * bind call.
 */
package app.fenveto

import android.view.View
import app.ui.binding3.SelectTicketBinding as FragmentSelectTicketBinding

internal object SelectTicketBindFunction : (View) -> FragmentSelectTicketBinding {
    override fun invoke(view: View): FragmentSelectTicketBinding = FragmentSelectTicketBinding.bind(view)
}
