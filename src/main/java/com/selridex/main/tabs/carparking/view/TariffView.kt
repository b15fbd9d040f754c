/*
 * Lists car park rates in a vertical list whose adapter the caller supplies.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.CarParkingTariffBinding
import carparking.ui.CarParkRateAdapter

class TariffView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    private val binding: CarParkingTariffBinding = CarParkingTariffBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The layout manager is set at construction, so an adapter passed to setTariffAdapter lays
        // out rows as soon as it is attached. Since reverseLayout is false, the first rate appears
        // at the top.
        binding.ratesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setTariffAdapter(adapter: CarParkRateAdapter) {
        binding.ratesRecyclerView.adapter = adapter
    }
}
