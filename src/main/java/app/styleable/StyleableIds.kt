package app.styleable

import com.southwesttrains.journeyplanner.R

/**
 * Attribute sets that views read by index, in the order of their declare-styleable in attrs.xml
 * (which is also their ascending id order, as obtainStyledAttributes needs).
 */
object StyleableIds {

    /** 0 adultMin, 1 childMin, 2 maxTotal, 3 adultInitial, 4 childInitial, 5 adultMax, 6 childMax. */
    @JvmField
    val PassengerSteppers = intArrayOf(
        R.attr.adultMin, R.attr.childMin, R.attr.maxTotal, R.attr.adultInitial,
        R.attr.childInitial, R.attr.adultMax, R.attr.childMax
    )
}
