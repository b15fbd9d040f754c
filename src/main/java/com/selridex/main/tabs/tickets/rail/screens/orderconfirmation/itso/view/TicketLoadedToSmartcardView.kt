/*
 * Compound view that inflates the loaded-ticket smartcard layout into itself. Its open-my-tickets
 * button stays disabled until a caller invokes enableButton. The binding is public, so callers can
 * reach the layout's other views.
 */
package com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.LoadedTicketSmartcardBinding

class TicketLoadedToSmartcardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LoadedTicketSmartcardBinding = LoadedTicketSmartcardBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Starts disabled so the button cannot be tapped before the owner decides it should be.
        binding.openMyTicketsBtn.isEnabled = false
    }

    fun enableButton() {
        binding.openMyTicketsBtn.isEnabled = true
    }

}
