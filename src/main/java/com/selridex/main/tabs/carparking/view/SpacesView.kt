/*
 * Fills three info rows with the total, blue badge and EV bay counts.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.ViewCarParkingSpacesBinding

class SpacesView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    val binding: ViewCarParkingSpacesBinding = ViewCarParkingSpacesBinding.inflate(LayoutInflater.from(context), this)

    fun setValues(totalValue: String, blueBadgeValue: String, nEvSpaces: Int) {
        binding.totalSpacesInfo.setValue(totalValue)
        binding.blueBadge.setValue(blueBadgeValue)
        // The EV row leaves the layout when the count is zero and comes back with its count
        // otherwise, so the view can be filled again.
        if (nEvSpaces == 0)
            binding.evBays.visibility = GONE
        else {
            binding.evBays.visibility = VISIBLE
            binding.evBays.setValue(nEvSpaces.toString())
        }
    }
}
