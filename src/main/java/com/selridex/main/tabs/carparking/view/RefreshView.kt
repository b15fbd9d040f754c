/*
 * Shows how many whole minutes ago the car park data was refreshed, starting at zero minutes when
 * the view is created.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.RefreshTimeBinding
import com.southwesttrains.journeyplanner.R

class RefreshView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    private val binding: RefreshTimeBinding = RefreshTimeBinding.inflate(LayoutInflater.from(context), this)

    init {
        setRefreshTime(0)
    }

    fun setRefreshTime(ageInMillis: Long) {
        // The minute count fills the placeholder in the last-refresh string resource.
        binding.refreshTime.text = context.getString(R.string.car_parking_info_last_refresh, minutesFromMillis(ageInMillis))
    }

    /**
     * Truncates to whole minutes, so 119999 ms shows 1 and anything under 60000 ms shows 0.
     */
    private fun minutesFromMillis(ageInMillis: Long): Int = if (ageInMillis == 0L) 0 else (ageInMillis / 60 / 1000).toInt()
}
