/*
 * Binds the login/register row. A tap on the login button calls hideDialog on the listener, a tap
 * on the register button calls dismissScreen, and the data is never read.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsViewData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.LoginRegisterBinding
import app.ui.adapters.BaseViewHolder

class ActionsViewHolder(
    private val binding: LoginRegisterBinding,
    private var listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsViewData.LoginData>(binding.root) {

    override fun bind(data: TicketDetailsViewData.LoginData) {
        binding.loginButton.setOnClickListener { listener.hideDialog() }
        binding.registerButton.setOnClickListener { listener.dismissScreen() }
    }
}
