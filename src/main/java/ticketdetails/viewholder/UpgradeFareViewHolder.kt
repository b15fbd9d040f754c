/*
 * Binds an upgrade-available row for first class or standard premium. bind builds a general
 * upgrade line for Line1, and a label that names the leg when only one leg can be upgraded. It
 * then sets the start icon by fare class and shows the lowest price in bold. Both private helpers
 * map the fare class to string resources and return null for any other class, so such rows get
 * null texts. A tap sends the same seven values as the promo banner to showUpgradeDetails.
 */
package ticketdetails.viewholder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.ticketdetails2.TicketDetailsData
import app.ticketdetails2.UpgradeOptionsView
import app.ui.binding3.UpgradeAvailableItemBinding
import com.selridex.app.model.upgrade.NonUpgradableFare
import com.selridex.app.provider.model.FareClassType
import com.southwesttrains.journeyplanner.R
import app.ui.adapters.BaseViewHolder

class UpgradeFareViewHolder(
    private val binding: UpgradeAvailableItemBinding,
    private val listener: UpgradeOptionsView
) : BaseViewHolder<TicketDetailsData.TicketUpgradeData>(binding.root) {

    @Suppress("ComplexCondition")
    override fun bind(data: TicketDetailsData.TicketUpgradeData) {
        binding.upgradeAvailableItem.apply {
            val upgradeFareClass = data.fareClassType
            val context = context

            // labelString goes to Line1. When both legs are upgradable, segmentName is the class
            // label without any leg name.
            val labelString = defaultUpgradeLabel(upgradeFareClass, context)

            // When only one leg can be upgraded, the label names that leg
            val segmentName: String? = when {
                (data.fare is NonUpgradableFare || data.secondFare is NonUpgradableFare) -> when {
                    // This is reached only when at least one fare is a NonUpgradableFare. If the
                    // outward fare can be upgraded, it is the leg named.
                    data.fare !is NonUpgradableFare -> upgradeLabel(upgradeFareClass, context.getString(R.string.outward), context)
                    // Here the outward fare cannot be upgraded, so the return leg is named. If
                    // neither fare can be upgraded, segmentName is null.
                    data.secondFare !is NonUpgradableFare -> upgradeLabel(upgradeFareClass, context.getString(R.string.return_trip), context)
                    else -> null
                }
                else -> upgradeLabel(type = upgradeFareClass, context = context)
            }

            // Any class other than first class, including null, gets the standard premium icon,
            // whereas the text helpers return null for such classes.
            setIconStart(ContextCompat.getDrawable(context, when (upgradeFareClass) {
                FareClassType.FIRST_CLASS -> R.drawable.ic_first_class_cta
                else -> R.drawable.ic_standard_premium_cta
            }), true)

            // A null segmentName, from two non-upgradable fares or an unknown class, is passed to
            // setLabelText unchanged.
            setLabelText(segmentName)
            setLine1Text(labelString)
            // This builds the same HTML as the promo banner, so only the formatted price is bold.
            setLine2Text(HtmlCompat.fromHtml(context.getString(R.string.from_text_label_no_color) +
                    " <b>${data.formatLowestToPay()}</b>", HtmlCompat.FROM_HTML_MODE_LEGACY))

            setClickListener { listener.showUpgradeDetails(
                data.fareClassType,
                data.orderId,
                data.type,
                data.fare,
                data.secondFare,
                data.service,
                data.secondService
            ) }
        }
    }

    @Suppress("MoveElseBranchToTop")
    private fun defaultUpgradeLabel(type: FareClassType?, context: Context): String? {
        return when (type) {
            FareClassType.FIRST_CLASS -> {
                context.getString(R.string.ticket_details_change_upgrade_to_first_class)
            }
            FareClassType.STANDARD_PREMIUM -> {
                context.getString(R.string.ticket_details_change_upgrade_to_standard_premium)
            }
            else -> null
        }
    }

    @Suppress("MoveElseBranchToTop")
    private fun upgradeLabel(type: FareClassType?, segmentName: String? = null, context: Context): String? {
        return if (segmentName != null) {
            when (type) {
                FareClassType.FIRST_CLASS -> {
                    context.getString(
                        R.string.ticket_details_change_upgrade_leg_to_first_class_label,
                        segmentName
                    )
                }
                FareClassType.STANDARD_PREMIUM -> {
                    context.getString(
                        R.string.ticket_details_change_upgrade_leg_to_standard_premium_label,
                        segmentName
                    )
                }
                else -> null
            }
        } else {
            when (type) {
                FareClassType.FIRST_CLASS -> {
                    context.getString(R.string.ticket_details_change_upgrade_to_first_class_label)
                }
                FareClassType.STANDARD_PREMIUM -> {
                    context.getString(R.string.ticket_details_change_upgrade_to_standard_premium_label)
                }
                else -> null
            }
        }
    }
}
