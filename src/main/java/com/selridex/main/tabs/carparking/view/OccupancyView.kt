/*
 * Shows the number of free spaces in a colour set by how full the car park is, together with the
 * "of total" text. It then passes both counts to the arc gauge.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding3.OccupancyArcBinding
import com.southwesttrains.journeyplanner.R

class OccupancyView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    val binding: OccupancyArcBinding = OccupancyArcBinding.inflate(LayoutInflater.from(context), this)

    fun setOccupancy(totalSpaces: Int, availableSpots: Int) {
        binding.availableSpaces.text = availableSpots.toString()

        // The thresholds are half and a quarter of the total. For example, a total of 40 gives 20
        // and 10, so 25 free is low, 12 is medium, and 9 or 0 is high.
        val colourLevel: Float = totalSpaces / 2F
        val mediumLevel: Float = totalSpaces / 4F

        // Zero free always takes the high colour, even when the total is also zero.
        val colourRes = if (availableSpots != 0 && availableSpots >= colourLevel)
            R.color.occupancyLow
        else if (availableSpots != 0 && availableSpots >= mediumLevel)
            R.color.occupancyMedium
        else
            R.color.occupancyHigh

        val colour = ContextCompat.getColor(context, colourRes)
        binding.availableSpaces.setTextColor(colour)

        binding.descriptionSpaces.text = "of $totalSpaces"
        binding.arcView.setProgress(totalSpaces, availableSpots)
    }
}
