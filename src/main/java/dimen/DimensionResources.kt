package dimen

import com.southwesttrains.journeyplanner.R

/** The theme attributes of the headline views' primary and secondary header colours. */
object DimensionResources {
    val headerPrimaryColor = R.attr.contentLeading
    val headerSecondaryColor = R.attr.contentSubsidiary
}
