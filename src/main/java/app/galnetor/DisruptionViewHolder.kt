/*
 * Renders one disruption row from a DisruptionViewData leg in one of three layouts. The layouts
 * are a bus replacement message, the leg's first NRE notice (tappable when it has a URL), or the
 * leg's disruption info, with default text when there is none. Each branch sets the visibility of
 * all four text views, so a recycled holder shows nothing left over from an earlier row.
 */
package app.galnetor

import android.content.Intent
import android.net.Uri
import android.view.View
import app.log.Logger2
import app.ui.binding3.ViewDisruptionGalneTorBinding
import com.selridex.app.model.selvodor.NreNotice
import com.southwesttrains.journeyplanner.R

class DisruptionViewHolder(private val binding: ViewDisruptionGalneTorBinding) : GalneTorViewHolder(binding.root) {

    /**
     * Sends an ACTION_VIEW intent through the tapped view's context. Any exception, such as no app
     * being able to handle the link, is swallowed, so the tap then does nothing.
     */
    private fun openNoticeUrl(noticeUrl: String, v: View) {
        try {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(noticeUrl)
            v.context.startActivity(i)
        } catch (e: Exception) {
            // Cannot open web browser.
        }
    }

    override fun bind(galneTorAdapterData: GalneTorData) {

        if (galneTorAdapterData is GalneTorData.DisruptionViewData) {

            val leg = galneTorAdapterData.leg
            // These are reset first because only the notice branch with a non-empty URL sets them
            // again. Without this, a recycled row would keep an earlier notice's link.
            binding.container.setOnClickListener(null)
            binding.disruptionUrl?.visibility = View.GONE

            // The branches are checked in order, so the bus replacement flag wins over any notices
            // or disruption info on the same leg.
            if (leg.isHasBusReplacement) {
                // Bus replacement
                binding.disruptionTitle.text = itemView.context.getString(R.string.disruption_bus_replacement_warning)
                // The delay-published view is reused here to hold the bus replacement details.
                binding.disruptionDelayPublished.text = itemView.context.getString(R.string.disruption_bus_replacement_details)
                binding.disruptionDelayPublished.visibility = View.VISIBLE
                binding.disruptionDescription.visibility = View.GONE
                binding.disruptionAdditionalInfo.visibility = View.GONE
                binding.disruptionReason.visibility = View.GONE
            } else if (leg.hasNreNotices()) {
                // Only the first notice of the leg is shown
                val firstNotice: NreNotice = leg.nreNotices[0]
                // Destructuring binds by position, so title, url and noticeDescription are
                // NreNotice's third to fifth components.
                val (_, _, title, url, noticeDescription) = firstNotice

                binding.disruptionTitle.text = title
                binding.disruptionDelayPublished.visibility = View.GONE
                binding.disruptionDescription.text = noticeDescription
                binding.disruptionDescription.visibility = View.VISIBLE
                binding.disruptionAdditionalInfo.visibility = View.GONE
                binding.disruptionReason.visibility = View.GONE

                // With an empty URL, no listener is set and the URL view stays hidden from the
                // reset above.
                if (url.isNotEmpty()) {
                    binding.disruptionUrl.visibility = View.VISIBLE
                    binding.container.setOnClickListener { v -> openNoticeUrl(url, v) }
                }
            } else {
                // Other disruption
                val disruptionInfo = leg.disruptionInfo
                // Every leading and trailing char at or below the space char is trimmed, so "
                // Woking\n" becomes "Woking", before the names fill the title format.
                binding.disruptionTitle.text = binding.disruptionTitle.context.resources.getString(
                    R.string.disruption_title_info,
                    leg.departureLocation.trim { it <= ' ' },
                    leg.arrivalLocation.trim { it <= ' ' }
                )

                // Because && binds tighter than ||, the default text is used when the info is null
                // or when all four fields are null or empty. In the else branch, disruptionInfo is
                // smart-cast to non-null.
                if (disruptionInfo == null || disruptionInfo.delayAdditionalInformation.isNullOrEmpty() && disruptionInfo.delayDescription.isNullOrEmpty() &&
                    disruptionInfo.delayPublished.isNullOrEmpty() &&
                    disruptionInfo.disruptionReason.isNullOrEmpty()
                ) {
                    // default message when there is no disruption information
                    binding.disruptionDelayPublished.text =
                        binding.disruptionDelayPublished.context.resources.getString(R.string.default_disruption_text)
                    binding.disruptionDelayPublished.visibility = View.VISIBLE
                    binding.disruptionDescription.visibility = View.GONE
                    binding.disruptionAdditionalInfo.visibility = View.GONE
                    binding.disruptionReason.visibility = View.GONE
                } else {
                    // Each field drives only its own view. For example, info with only
                    // disruptionReason set shows just the reason, with the other three hidden.
                    if (disruptionInfo.delayPublished.isNullOrEmpty()) {
                        binding.disruptionDelayPublished.visibility = View.GONE
                    } else {
                        binding.disruptionDelayPublished.text = disruptionInfo.delayPublished
                        binding.disruptionDelayPublished.visibility = View.VISIBLE
                    }
                    if (disruptionInfo.delayDescription.isNullOrEmpty()) {
                        binding.disruptionDescription.visibility = View.GONE
                    } else {
                        binding.disruptionDescription.text = disruptionInfo.delayDescription
                        binding.disruptionDescription.visibility = View.VISIBLE
                    }
                    if (disruptionInfo.delayAdditionalInformation.isNullOrEmpty()) {
                        binding.disruptionAdditionalInfo.visibility = View.GONE
                    } else {
                        binding.disruptionAdditionalInfo.text = disruptionInfo.delayAdditionalInformation
                        binding.disruptionAdditionalInfo.visibility = View.VISIBLE
                    }
                    if (disruptionInfo.disruptionReason.isNullOrEmpty()) {
                        binding.disruptionReason.visibility = View.GONE
                    } else {
                        binding.disruptionReason.text = disruptionInfo.disruptionReason
                        binding.disruptionReason.visibility = View.VISIBLE
                    }
                }
            }
        } else {
            // The views keep whatever they showed for their last bound row.
            Logger2.verbose("Data is wrong type for this view. (${DisruptionViewHolder::class.java.simpleName})")
        }
    }
}
