/*
 * Shows a station name and switches between an occupancy gauge and a coming-soon group, with at
 * most one of them visible at a time.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.CarParkingStationBinding

class StationView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    private val binding: CarParkingStationBinding = CarParkingStationBinding.inflate(LayoutInflater.from(context), this)

    fun setStationLabel(name: String) {
        binding.stationNameLabel.text = name
    }

    fun showLabel() {
        // Each state change hides both first, so switching never leaves both shown, and reset
        // leaves neither visible.
        hideViews()
        binding.comingSoonGroup.visibility = VISIBLE
    }

    fun showOccupancy(nSpacesOutOf: Int, nSpacesAvailable: Int) {
        hideViews()
        binding.occupancyView.visibility = VISIBLE
        binding.occupancyView.setOccupancy(nSpacesOutOf, nSpacesAvailable)
    }

    fun reset() {
        hideViews()
    }

    private fun hideViews() {
        binding.occupancyView.visibility = GONE
        binding.comingSoonGroup.visibility = GONE
    }

}
