/*
 * A custom seat cell that inflates a seat layout into itself and shows either a seat icon or a
 * seat number, with a background that marks whether the seat is selected. Construction inflates
 * the binding first and then applies any XML attributes through the same public setters that
 * callers use later, so layout values and code values take one path. The icon and number setters
 * each hide the other when given a value, so the last non-null call decides what shows.
 */
package com.selridex.feature.calrenia.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.res.style.getStyledAttributes
import app.ui.binding3.SeatSelectorItemBinding
import com.southwesttrains.journeyplanner.R

class SeatSelectorView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr : Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SeatSelectorItemBinding

    init {
        // Inflation must come before setupAttributes, because every setter reads the lateinit
        // binding and would throw if it were not yet set.
        inflateLayout()
        if (attrs != null) {
            setupAttributes(attrs)
        }
    }

    fun setSeatIcon(drawable: Drawable?) {
        // A non-null drawable replaces the number with the icon, while null only hides the icon
        // and leaves the number's visibility unchanged.
        drawable?.let {
            binding.seatIcon.setImageDrawable(it)
            binding.seatIcon.visibility = View.VISIBLE
            binding.seatNumberText.visibility = View.GONE
        } ?: run {
            binding.seatIcon.visibility = View.GONE
        }
    }

    fun setSeatNumber(number: String?) {
        // Null hides only the number text and does not bring the icon back.
        number?.let {
            binding.seatNumberText.text = it
            binding.seatNumberText.visibility = View.VISIBLE
            binding.seatIcon.visibility = View.GONE
        } ?: run {
            binding.seatNumberText.visibility = View.GONE
        }
    }

    fun setSeatSelected(isSelected: Boolean) {
        if (isSelected) {
            binding.seatContainer.background = ContextCompat.getDrawable(context, R.drawable.seat_selected)
        } else {
            binding.seatContainer.background = ContextCompat.getDrawable(context, R.drawable.seat_normal)
        }
    }

    private fun inflateLayout() {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout.
        binding = SeatSelectorItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupAttributes(attrs : AttributeSet) {
        context.getStyledAttributes(attrs, R.styleable.SeatSelectorView) {
            // The number is applied before the icon, so when XML gives both, the icon call runs
            // last and hides the number.
            setSeatNumber(getString(R.styleable.SeatSelectorView_seatNumber))
            setSeatIcon(getDrawable(R.styleable.SeatSelectorView_seatIcon))
            // A missing seatSelected attribute defaults to false, so any view built with
            // attributes gets the seat_normal background.
            setSeatSelected(getBoolean(R.styleable.SeatSelectorView_seatSelected, false))
        }
    }
}
