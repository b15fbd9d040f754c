package res

import com.southwesttrains.journeyplanner.R

/** Resources the carriage view reads. */
object CarriageViewResources {
    val topMargin = R.dimen.carriage_view_top_margin
}
