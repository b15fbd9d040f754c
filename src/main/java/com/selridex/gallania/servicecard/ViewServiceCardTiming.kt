/*
 * Inflates an information-row layout into a ConstraintLayout and passes station, time and platform
 * text and visibility to its views. Arrival time goes to subtitleText and departure time to
 * detailText. The visibility setters use isVisible, so hiding a view sets it to GONE and frees its
 * space.
 */
package com.selridex.gallania.servicecard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.InfoRowBinding
import styling.SchedulerProvider

class ViewServiceCardTiming @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = SchedulerProvider.defaultStyle
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    lateinit var binding : InfoRowBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        binding = InfoRowBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setArrivalStation(
        arrivalStation : CharSequence
    ) {
        binding.arrivalStation.text = arrivalStation
    }

    fun setArrivalTime(
        arrivalTime : CharSequence
    ) {
        binding.subtitleText.text = arrivalTime
    }

    fun setDepartureTime(
        departureTime : CharSequence
    ) {
        binding.detailText.text = departureTime
    }

    fun setArrivalStationVisibility(
        visible : Boolean
    ) {
        binding.arrivalStation.isVisible = visible
    }

    fun setPlatform(
        platform : CharSequence
    ) {
        binding.platform.text = platform
    }

    fun setPlatformVisibility(
        visible : Boolean
    ) {
        binding.platform.isVisible = visible
    }

}
