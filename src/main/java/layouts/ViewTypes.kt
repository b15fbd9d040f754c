package layouts

import com.southwesttrains.journeyplanner.R

/** The carriage list's row kinds; each is the layout its rows inflate. */
object ViewTypes {
    val HEADER = R.layout.item_carriage_header
    val SEPARATOR = R.layout.separator_row
    val FOOTER = R.layout.item_carriage_footer
    val FIRST_CAR = R.layout.item_carriage_first
    val MIDDLE_CAR = R.layout.item_carriage_middle
    val LAST_CAR = R.layout.item_carriage_last
    val CAR = R.layout.item_carriage
}
