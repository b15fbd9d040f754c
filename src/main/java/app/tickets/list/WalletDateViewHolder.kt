/*
 * Fills a wallet header row with walletRelativeDateFormatter.formatRange of the given time and the
 * current clock time, and a null time gives empty text.
 */
package app.tickets.list

import app.addon.filter.DateRangeFormatter
import app.ui.binding3.WalletTicketRefreshHeaderBinding

class WalletDateViewHolder(
    private val binding: WalletTicketRefreshHeaderBinding,
    private val walletRelativeDateFormatter: DateRangeFormatter,
) : BaseTicketViewHolder<Long?>(binding.root, null, null) {

    override fun bind(data: Long?) {
        binding.text.text = data?.let { walletRelativeDateFormatter.formatRange(it, System.currentTimeMillis()) } ?: ""
    }
}
