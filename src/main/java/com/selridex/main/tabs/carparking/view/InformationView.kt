/*
 * Shows a further-information text block and a "find more" label with a link icon. The label text
 * is built once at construction from string and colour resources. setFurtherInformation fills and
 * reveals the body, and setOnWebLinkClick attaches the caller's action to the label.
 */
package com.selridex.main.tabs.carparking.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.text.setTextWithLinkIcon
import app.ui.binding3.CarParkingInformationBinding
import com.southwesttrains.journeyplanner.R

class InformationView(context: Context, attributes: AttributeSet) : ConstraintLayout(context, attributes) {

    private val binding: CarParkingInformationBinding = CarParkingInformationBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.labelFindMore.setTextWithLinkIcon(
            textId = R.string.car_parking_info_find_more_prefix,
            linkTextId = R.string.car_parking_info_find_more_link_title,
            colorId = R.color.car_parking_web_link,
        )
    }

    fun setFurtherInformation(furtherInformation: String) {
        // Each call makes the body visible, and nothing here hides it again.
        binding.bodyFurtherInformation.visibility = VISIBLE
        binding.bodyFurtherInformation.text = furtherInformation
    }

    fun setOnWebLinkClick(action: () -> Unit) {
        binding.labelFindMore.setOnClickListener {
            action()
        }
    }
}
