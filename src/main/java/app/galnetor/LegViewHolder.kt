/*
 * Fills one leg row of the journey summary timeline with its times, stations, service text,
 * operator, mode icon and coloured line segments. bind runs each helper in turn, and each helper
 * sets its own views. The previous leg decides whether the row is the first one: with no previous
 * leg, the previous time and first line segment are hidden and the start line is shown. Only a leg
 * flagged as last gets the arrival block. Train legs are drawn in colorPrimary and all other modes
 * in grey.
 */
package app.galnetor

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.TimeFormatter
import app.log.Logger2
import app.ui.binding3.GalneTorItemBinding
import app.util2.DateUtils
import com.selridex.app.model.JourneyType
import com.selridex.app.model.selvodor.Leg
import com.southwesttrains.journeyplanner.R

class LegViewHolder(private val binding: GalneTorItemBinding) : GalneTorViewHolder(binding.root) {

    private fun bindDeparture(leg: Leg) {
        val start = leg.departureLocation
        binding.departureStation.text = start
    }

    private fun bindServiceDetails(leg: Leg) {
        val durationSeconds = DateUtils.secondsBetween(leg.departureTime, leg.arrivalTime)
        val durationString = TimeFormatter.formatDurationText(durationSeconds)

        //for service details, set the destination if there is one
        val serviceDescription = binding.travelDescription
        // The service location is preferred, and the arrival location is used when it is null or
        // empty. For example, serviceLocation "" with arrival "Woking" gives "Woking".
        val destination = if (leg.serviceLocation.isNullOrEmpty()) leg.arrivalLocation else leg.serviceLocation
        // leg.mode is a string, so it is compared against each enum's toString.
        val isWalkOrTransfer = (leg.mode == JourneyType.WALK.toString()) || leg.mode == JourneyType.TRANSFER.toString()
        // INVISIBLE, unlike GONE, keeps the view's space in the layout, so rows stay aligned when
        // there is no description.
        val descriptionVisibility = if (TextUtils.isEmpty(destination) || isWalkOrTransfer) View.INVISIBLE else View.VISIBLE
        serviceDescription.visibility = descriptionVisibility
        // The text is cleared for walk and transfer legs so a recycled row keeps no earlier
        // destination.
        serviceDescription.text = if (isWalkOrTransfer) "" else {
            val string = serviceDescription.context.getString(R.string.journey_summary_service_to)
            String.format(string, destination)
        }

        //also set the duration here
        val serviceDurationText = binding.travelTime
        val service_operator_string = serviceDurationText.context.getString(R.string.journey_summary_journey_time)
        // The resource string is used as a format pattern, with the duration text as its only
        // argument.
        val formatted_service_operator_text = String.format(service_operator_string, durationString)
        serviceDurationText.text = formatted_service_operator_text

        //now we should update the operator
        binding.travelInformation.text = leg.operatorName
    }

    private fun bindReplacementIcons(leg: Leg) {
        binding.transportReplacementIcon.visibility = if (leg.displayDisruptionIcon()) View.VISIBLE else View.GONE
        binding.busReplacementMessage.visibility = if (leg.isHasBusReplacement) View.VISIBLE else View.GONE
    }

    private fun bindArrival(leg: Leg) {
        val arrival = leg.arrivalLocation

        // Shown only for the last leg; since holders are recycled, bind hides these views again
        // for other legs.
        binding.endingContainer.visibility = View.VISIBLE
        binding.arrivalStation.visibility = View.VISIBLE
        binding.arrivalStation.text = arrival

        binding.endingImage.visibility = View.VISIBLE
        binding.endTime.visibility = View.VISIBLE
        val endTime = leg.arrivalTime
        val arrivalTimeString = DateUtils.reformatFromUtc(endTime, DateUtils.timeFormat)
        binding.endTime.text = arrivalTimeString

        // SRC_IN below recolours the drawable while keeping its shape.
        val color = if (leg.mode == "TRAIN")
            ContextCompat.getColor(itemView.context, R.color.colorPrimary) else Color.GRAY

        binding.endingImage.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * bind passes the previous leg here, so this segment takes the previous leg's mode colour and
     * is hidden on the first row.
     */
    private fun bindFirstLine(leg: Leg?) {
        binding.lineFirstPart.visibility = if (leg == null) View.GONE else View.VISIBLE
        leg?.let {
            val color = if (leg.mode == "TRAIN") {
                ContextCompat.getColor(binding.lineFirstPart.context, R.color.colorPrimary)
            } else {
                Color.GRAY
            }
            binding.lineFirstPart.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun bindConnector(leg: Leg, previousLeg: Leg?) {
        val hasLeg = previousLeg != null

        // Shown only when there is a previous leg. It is grey only when neither leg is a train, so
        // a walk after a train is drawn in colorPrimary.
        binding.lineImage.visibility = if (hasLeg) View.VISIBLE else View.INVISIBLE
        if (hasLeg) {
            val color =
                if (previousLeg?.mode != "TRAIN" && leg.mode != "TRAIN") {
                    Color.GRAY
                } else {
                    ContextCompat.getColor(binding.lineImage.context, R.color.colorPrimary)
                }

            binding.lineImage.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        // The start line appears only on the first row, but it is tinted by this leg's mode every
        // time.
        binding.startLineImage.visibility = if (!hasLeg) View.VISIBLE else View.INVISIBLE
        val color =
            if (leg.mode == "TRAIN")
                ContextCompat.getColor(binding.startLineImage.context, R.color.colorPrimary)
            else Color.GRAY

        binding.startLineImage.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    private fun bindTimes(leg: Leg, previousLeg: Leg?) {

        // The previous leg's arrival is shown above this leg's departure. For example, an arrival
        // at 10:05 and a departure at 10:12 show both times on this row.
        binding.previousTime.visibility = if (previousLeg == null) View.GONE else View.VISIBLE
        binding.expectedTime.text = DateUtils.reformatFromUtc(leg.departureTime, DateUtils.timeFormat)

        if (previousLeg != null) {
            binding.previousTime.text = DateUtils.reformatFromUtc(previousLeg.arrivalTime, DateUtils.timeFormat)
        }
    }

    private fun bindLine(type: JourneyType, leg: Leg?) {
        // The leg passed in is the previous leg, so null marks the first row, which gets the
        // "first" variant of the dashed drawable.
        val isFirst = leg == null

        when (type) {
            JourneyType.WALK, JourneyType.TRANSFER -> {
                // The background is replaced before it is tinted, so the colour filter applies to
                // the new drawable.
                binding.lineSecondPart.setBackgroundResource(if (isFirst) R.drawable.line_vertical_dashed_first else R.drawable.line_vertical_dashed)
                binding.lineSecondPart.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
            }
            JourneyType.TRAIN -> {
                binding.lineSecondPart.setBackgroundResource(R.drawable.line_vertical_grey)
                binding.lineSecondPart.background.setColorFilter(
                    ContextCompat.getColor(binding.lineSecondPart.context, R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
                )
            }
            else -> {
                binding.lineSecondPart.setBackgroundResource(R.drawable.line_vertical_grey)
                binding.lineSecondPart.background.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun bindIcon(leg: Leg) {
        val type = JourneyType.init(leg.mode)

        // The icon resource comes from the mode parsed by JourneyType.init.
        binding.typeImage.setImageResource(type.iconid)
        // Only non-train icons are tinted grey; train icons clear any earlier tint from a recycled
        // row.
        if (type != JourneyType.TRAIN) {
            binding.typeImage.setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN)
        } else {
            binding.typeImage.clearColorFilter()
        }
    }


    override fun bind(galneTorAdapterData: GalneTorData) {

        if (galneTorAdapterData is GalneTorData.LegViewData) {
            val leg = galneTorAdapterData.leg
            val previousLeg = galneTorAdapterData.previousLeg
            val journeyTypes = JourneyType.init(galneTorAdapterData.leg.mode)

            bindTimes(leg, previousLeg)
            bindDeparture(leg)
            bindServiceDetails(leg)
            bindReplacementIcons(leg)
            bindFirstLine(previousLeg)
            bindConnector(leg, previousLeg)
            bindLine(journeyTypes, previousLeg)
            bindIcon(leg)

            // Rows that are not last hide every arrival view, because a recycled holder may have
            // been the last row before.
            if (galneTorAdapterData.isLast) {
                bindArrival(leg)
            } else {
                binding.endingContainer.visibility = View.GONE
                binding.arrivalStation.visibility = View.GONE
                binding.endingImage.visibility = View.GONE
                binding.endTime.visibility = View.GONE
            }
        } else {
            // The views keep whatever they showed for their last bound row.
            Logger2.verbose("Data is wrong type for this view. (${LegViewHolder::class.java.simpleName})")
        }
    }
}
