/*
 * Shows one labelled value row with a separator, inflated into this layout. The label text and the
 * separator's visibility come from XML attributes at construction. The value is set only through
 * setValue. setLabel and setSeparatorVisibility can replace the XML choices later.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding3.CarParkInfoItemBinding
import com.southwesttrains.journeyplanner.R

class CarParkInfoItem @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private val binding: CarParkInfoItemBinding = CarParkInfoItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reads the label string resource and the separator flag of R.styleable.CarParkInfoItem.
     */
    init {
        context.obtainStyledAttributes(attributes, R.styleable.CarParkInfoItem, 0, 0).apply {
            // With no label attribute, the row falls back to the total-spaces label resource, and
            // the separator shows by default.
            binding.label.text = this@CarParkInfoItem.resources.getString(getResourceId(R.styleable.CarParkInfoItem_carParkInfoLabel, R.string.car_parking_occupancy_total_spaces_label))
            setSeparatorVisibility(getBoolean(R.styleable.CarParkInfoItem_carParkInfoShowSeparator, true))
            // Releases the typed array after both reads, so it must not be read again.
            recycle()
        }
    }

    fun setLabel(labelValue: String) {
        binding.label.text = labelValue
    }

    fun setValue(infoValue: String) {
        binding.value.text = infoValue
    }

    fun setSeparatorVisibility(value: Boolean) {
        // INVISIBLE keeps the separator's space, so hiding it does not shift the row's layout.
        binding.separator.visibility = if (value) View.VISIBLE else View.INVISIBLE
    }
}
