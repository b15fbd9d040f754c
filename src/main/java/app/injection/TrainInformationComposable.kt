/*
 * Builds the Compose screen that shows a train's coach formation. The selected train's vehicles
 * are looked up from the capacity state and handed to a scaffold, and the other composables draw
 * the destination header, the split-train summary, the direction marker, each coach row, the strip
 * between portions and the facilities legend. Coach rows, separators and the direction marker all
 * paint the same two vertical track strips, 6dp wide at 29dp and 49dp from the start, so that
 * stacked rows form continuous rails; a change to those offsets has to be made in all three.
 * getDestinations groups coach letters by destination name for the split-train summary, and
 * getCapacity turns an occupancy level into the text shown on each coach row.
 */
package app.injection

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coachstyle.coachColor

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.FacilityType
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.OccupancyLevel
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityDestination
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityFacility
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle
import com.southwesttrains.journeyplanner.R

import headers.SectionHeader

import listitems.IconListItem

import screen.ThemedScreen

import ui.typography.AppTheme

import app.capacity.CapacityState

// Sample train formation with coaches for three destinations.
private val vehicles: ArrayList<RailCapacityVehicle> = arrayListOf(
    RailCapacityVehicle(
        occupancy = OccupancyLevel.LOW,
        vehiclePosition = 1,
        isFirstClass = true,
        isStandardClass = true,
        coachLetter = "A",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.BIKE_SPACE, "", true),
            RailCapacityFacility(FacilityType.ACCESSIBLE_TOILET, "", true),
            RailCapacityFacility(FacilityType.WHEEL_CHAIR_SPACE, "", true),
            RailCapacityFacility(FacilityType.QUIET_COACH, "", true),
            RailCapacityFacility(FacilityType.TOILET, "", true)
        ),
        destination = RailCapacityDestination("EXD", "Exeter St Davids")
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.MEDIUM,
        vehiclePosition = 2,
        isFirstClass = true,
        coachLetter = "BW",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.WHEEL_CHAIR_SPACE, "", true),
            RailCapacityFacility(FacilityType.BIKE_SPACE, "", true)
        ),
        destination = RailCapacityDestination("EXD", "Exeter St Davids")
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.HIGH,
        vehiclePosition = 3,
        isFirstClass = null,
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.ACCESSIBLE_TOILET, "", true),
            RailCapacityFacility(FacilityType.WHEEL_CHAIR_SPACE, "", true)
        ),
        destination = RailCapacityDestination("EXD", "Exeter St Davids")
    ),
    RailCapacityVehicle(
        occupancy = null,
        vehiclePosition = 4,
        isFirstClass = false,
        coachLetter = "D-TRAIN",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.BIKE_SPACE, "", true),
            RailCapacityFacility(FacilityType.WHEEL_CHAIR_SPACE, "", true),
            RailCapacityFacility(FacilityType.TOILET, "", true)
        )
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.MEDIUM,
        vehiclePosition = 5,
        isFirstClass = true,
        coachLetter = "E",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.QUIET_COACH, "", true),
            RailCapacityFacility(FacilityType.TOILET, "", true)
        ),
        destination = RailCapacityDestination("DID", "Didcot Parkway")
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.HIGH,
        vehiclePosition = 6,
        isFirstClass = true,
        isStandardClass = true,
        coachLetter = "F",
        destination = RailCapacityDestination("DID", "Didcot Parkway")
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.MEDIUM,
        vehiclePosition = 7,
        isFirstClass = null,
        isStandardClass = null,
        coachLetter = "G",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.WHEEL_CHAIR_SPACE, "", true),
            RailCapacityFacility(FacilityType.QUIET_COACH, "", true)
        ),
        destination = RailCapacityDestination("DID", "Didcot Parkway")
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.LOW,
        vehiclePosition = 8,
        isFirstClass = null,
        coachLetter = "H",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.ACCESSIBLE_TOILET, "", true)
        ),
        destination = RailCapacityDestination("BOU", "Bournemouth")
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.HIGH,
        vehiclePosition = 9,
        isFirstClass = true,
        isStandardClass = true,
        coachLetter = "H",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.BIKE_SPACE, "", true),
            RailCapacityFacility(FacilityType.QUIET_COACH, "", true),
            RailCapacityFacility(FacilityType.TOILET, "", true)
        ),
        destination = RailCapacityDestination("BOU", "Bournemouth")
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.LOW,
        vehiclePosition = 10,
        isFirstClass = true,
        isStandardClass = true,
        coachLetter = "J",
        facilities = arrayListOf(
            RailCapacityFacility(FacilityType.ACCESSIBLE_TOILET, "", true),
            RailCapacityFacility(FacilityType.WHEEL_CHAIR_SPACE, "", true),
            RailCapacityFacility(FacilityType.TOILET, "", true)
        ),
        destination = RailCapacityDestination("BOU", "Bournemouth")
    )
)

/**
 * Screen entry point. It reads the selected train out of the state and gives its coaches and the
 * destination label to the scaffold content. refreshCoaches goes to the top bar builder.
 */
@Composable
fun DrawTrainInformation(
    state: CapacityState,
    destination: String,
    refreshCoaches: () -> Unit
) {

    // The train is looked up by its id. If the map has no entry, or the entry has no vehicles, an
    // empty list is passed on instead of null.
    val rail = state.trainCapacityMap[state.trainId]
    // toMutableList builds a new list, so changes made to visibleVehicles do not reach the list
    // held in state.
    val visibleVehicles = rail?.vehicles?.toMutableList() ?: mutableListOf()
    ThemedScreen {
        // Both lambda builders return composable lambdas that are called right away. The content
        // lambda receives the Scaffold's inner padding as it.
        Scaffold(
            modifier = Modifier.background(AppTheme.colors.screenBackground),
            topBar = { TrainInformationContentLambda(state, refreshCoaches, 0)() },
            content = { TrainInformationListLambda(visibleVehicles, destination, 0)(it) }
        )
    }
}

/**
 * Title and coach-count subtitle for one destination. size is the number of coaches to report.
 */
@Composable
fun DrawTrainInformationDestination(
    destination: String,
    size: Int
) {
    // The bottom gap is fixed at 16dp, while the other three sides use the theme margin.
    Column(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.margin,
                top = AppTheme.dimensions.margin,
                end = AppTheme.dimensions.margin,
                bottom = 16.dp
            )
    ) {
        Text(
            text = stringResource(
                R.string.calling_points_rail_destination, destination
            ),
            modifier = Modifier
                .padding(bottom = 4.dp),
            style = AppTheme.typography.title.copy(
                color = AppTheme.colors.headerText
            )
        )
        // size is passed twice: first to choose the plural form for the locale, then as the format
        // argument. So 1 picks the singular wording, and 8 picks the plural wording with 8 filled
        // in.
        Text(
            text = LocalContext.current.resources.getQuantityString(
                R.plurals.carriage_availability_subtitle, size, size
            ),
            style = AppTheme.typography.subtitle.copy(
                color = AppTheme.colors.headerText
            )
        )
    }
}

/**
 * Summary shown when a train splits. It has one line per destination, and each line lists that
 * portion's coach letters followed by the destination name in bold.
 */
@Composable
fun DrawTrainInformationPortionDescription(train: List<RailCapacityVehicle>) {
    // Destinations come back in the order their first coach appears, because groupBy, mapValues
    // and filterKeys all keep insertion order. For a list laid out like the private vehicles list,
    // the order is Exeter St Davids, Didcot Parkway, Bournemouth.
    val trainPortions = getDestinations(train)
    val carriageVerbiage = stringResource(R.string.train_information_separator)
    // Nothing is drawn when no coach has a destination or when every coach shares one. The summary
    // only appears when there are two or more named destinations.
    if (trainPortions.isNotEmpty()) {
        if (trainPortions.size != 1) {
            Column(
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.margin,
                        top = 8.dp,
                        end = AppTheme.dimensions.margin,
                        bottom = 16.dp
                    )
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The bold heading comes first, on its own line, and each destination
                        // entry after it starts on a new line.
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            append(
                                stringResource(R.string.plan_destination_hint_locations)
                            )
                        }
                        trainPortions.forEach { (destination, coachLetters) ->
                            withStyle(
                                style = SpanStyle(fontWeight = FontWeight.Normal)
                            ) {
                                append("\n")
                                // The choice between the singular and plural template uses the
                                // group's full letter count, counted before empty letters are
                                // filtered out. For the letters E, F and G, the join with a
                                // one-space prefix gives " E, F, G". trimStart removes that space,
                                // and each ", " becomes " & ", which gives "E & F & G". A single
                                // letter H stays "H".
                                append(
                                    stringResource(
                                        if (coachLetters.size > 1) {
                                            R.string.train_information_carriages
                                        } else {
                                            R.string.train_information_carriage
                                        },
                                        coachLetters.filter { it.isNotEmpty() }.joinToString(
                                            ", ",
                                            " "
                                        ).trimStart().replace(", ", " & ").trimStart()
                                    )
                                )
                                // The same separator string that DrawCoach puts between the
                                // carriage label and the occupancy sits here between the carriage
                                // text and the destination.
                                append(carriageVerbiage)
                            }
                            withStyle(
                                style = SpanStyle(fontWeight = FontWeight.Bold)
                            ) {
                                append(destination)
                            }
                        }
                    },
                    style = AppTheme.typography.body.copy(
                        color = AppTheme.colors.textPrimary
                    )
                )
            }
        }
    }
}

/**
 * Row with the travel direction arrow and caption. lastIsInFront decides whether the short rail
 * stubs sit at the bottom or the top of the row.
 */
@Composable
fun DrawTravelDirection(lastIsInFront: Boolean) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, which is the caption or the
    // padded arrow. This gives fillMaxHeight on the Box below a bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
        ) {
            // These stubs are 4dp tall and use the same 29dp and 49dp offsets and 6dp width as the
            // coach-row rails, so they line up with those rails. They align to the bottom edge
            // when lastIsInFront is true and to the top edge otherwise.
            Box(
                modifier = Modifier
                    .padding(start = 29.dp)
                    .align(if (lastIsInFront) Alignment.BottomStart else Alignment.TopStart)
                    .height(4.dp)
                    .width(6.dp)
                    .background(AppTheme.colors.trackLine)
            )
            Box(
                modifier = Modifier
                    .align(if (lastIsInFront) Alignment.BottomStart else Alignment.TopStart)
                    .padding(start = 49.dp)
                    .height(4.dp)
                    .width(6.dp)
                    .background(AppTheme.colors.trackLine)
            )
            // The arrow's padding adds 30dp before and 22dp after the 24dp icon, 76dp in all. That
            // is the same 76dp at which DrawDestinationSeparator's bar starts, so the caption
            // begins in line with that bar.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = 30.dp,
                        top = 8.dp,
                        end = 22.dp,
                        bottom = 8.dp
                    )
                    .height(24.dp)
                    .width(24.dp),
                tint = AppTheme.colors.textPrimary
            )
        }
        Text(
            text = stringResource(R.string.train_information_travel_direction),
            modifier = Modifier
                .padding(
                    top = 10.dp,
                    bottom = 10.dp
                ),
            style = AppTheme.typography.caption.copy(
                color = AppTheme.colors.textPrimary
            )
        )
    }
}

/**
 * Facilities legend. It has seven rows in the same order DrawCoach draws its icons, and each row
 * reuses that icon's drawable. A new facility icon in DrawCoach needs a matching row here.
 */
@Composable
fun DrawTrainInformationLegend() {
    Column(
        modifier = Modifier
            .padding(
                bottom = 50.dp
            )
    ) {
        SectionHeader(
            text = stringResource(R.string.train_information_facilities)
        )
        IconListItem(
            text = stringResource(R.string.train_information_legend_1st_class),
            resourceId = R.drawable.ic_1st_class,
            showResourceId = true
        )
        IconListItem(
            text = stringResource(R.string.train_information_legend_std_class),
            resourceId = R.drawable.ic_std_class,
            showResourceId = true
        )
        IconListItem(
            text = stringResource(R.string.train_information_legend_toilet),
            resourceId = R.drawable.ic_toilet,
            showResourceId = true
        )
        IconListItem(
            text = stringResource(R.string.train_information_legend_accessible_toilet),
            resourceId = R.drawable.ic_accessible_toilet,
            showResourceId = true
        )
        IconListItem(
            text = stringResource(R.string.train_information_legend_wheelchair_space),
            resourceId = R.drawable.ic_wheelchair_space,
            showResourceId = true
        )
        IconListItem(
            text = stringResource(R.string.train_information_legend_bike_spaces),
            resourceId = R.drawable.ic_bike_space,
            showResourceId = true
        )
        IconListItem(
            text = stringResource(R.string.train_information_legend_quiet_coach),
            resourceId = R.drawable.ic_quiet_coach,
            showResourceId = true
        )
    }
}

/**
 * A 4dp-tall strip. Its two short segments keep the rails at 29dp and 49dp unbroken across it, and
 * a horizontal bar runs from 76dp to the end margin.
 */
@Composable
fun DrawDestinationSeparator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.TopStart)
                .padding(start = 29.dp)
                .width(6.dp)
                .background(AppTheme.colors.trackLine)
        )
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .align(Alignment.TopStart)
                .padding(start = 49.dp)
                .width(6.dp)
                .background(AppTheme.colors.trackLine)
        )
        // fillMaxWidth comes before padding, so the bar spans the full width minus 76dp at the
        // start and the theme margin at the end.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    start = 76.dp,
                    end = AppTheme.dimensions.margin
                )
                .background(
                    color = AppTheme.colors.trackLine,
                    shape = AppTheme.shapes.dividerShape
                )
        )
    }
}

/**
 * One coach row: the rail strips, a coloured tile with the coach label, the carriage text with its
 * occupancy, and a row of class and facility icons. large switches the tile's top corners between
 * 12dp and 4dp.
 */
@Composable
fun DrawCoach(
    coach: RailCapacityVehicle,
    large: Boolean
) {
    // A null displayText becomes an empty string, so the carriage template always gets a string
    // argument.
    val carriage = stringResource(R.string.train_information_carriage, coach.displayText ?: "")
    val separator = stringResource(R.string.train_information_separator)
    // With IntrinsicSize.Max, the row height is set by the text column: 21dp top padding, the body
    // text, 8dp, and the 41dp icon row. The rail strips and the tile fill that height, so the
    // rails of consecutive rows meet without gaps.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .fillMaxWidth()
    ) {
        Box {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.TopStart)
                    .padding(start = 29.dp)
                    .width(6.dp)
                    .background(AppTheme.colors.trackLine)
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.TopStart)
                    .padding(start = 49.dp)
                    .width(6.dp)
                    .background(AppTheme.colors.trackLine)
            )
            // Modifier order matters here. The outer padding sits outside the background, so each
            // tile has 4dp of clear space above and below it, which leaves 8dp between two tiles.
            // The 36dp width and the inner 6dp padding apply inside the coloured area. Only the
            // two top corners are overridden; the bottom corners keep the coachShape value.
            Text(
                text = coach.displayText ?: "",
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = AppTheme.dimensions.margin,
                        top = 4.dp,
                        end = 16.dp,
                        bottom = 4.dp
                    )
                    .background(
                        color = coachColor(coach),
                        shape = AppTheme.shapes.coachShape.copy(
                            topStart = CornerSize(if (large) 12.dp else 4.dp),
                            topEnd = CornerSize((if (large) 12 else 4).dp)
                        )
                    )
                    .width(36.dp)
                    .padding(
                        top = 6.dp,
                        bottom = 6.dp
                    ),
                style = AppTheme.typography.coachLetter.copy(
                    color = AppTheme.colors.iconTint,
                    textAlign = TextAlign.Center
                )
            )
        }
        Column {
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Normal)
                    ) {
                        append(carriage)
                        append(separator)
                    }
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
                        append(getCapacity(coach = coach))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 21.dp,
                        end = AppTheme.dimensions.margin,
                        bottom = 8.dp
                    ),
                style = AppTheme.typography.body.copy(
                    color = AppTheme.colors.textPrimary
                )
            )
            // The 41dp height minus the 21dp bottom padding leaves 20dp for the icons.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(41.dp)
                    .padding(bottom = 21.dp)
            ) {
                if (coach.isFirstClass == true) {
                    DrawIcon(drawableId = R.drawable.ic_1st_class)
                }
                // The standard icon shows when isStandardClass is true or when isFirstClass is not
                // true, meaning false or null. So every coach gets at least one class icon.
                // isFirstClass null gives standard only; true with isStandardClass true gives
                // both; true with anything else gives first only.
                if (coach.isStandardClass == true || coach.isFirstClass != true) {
                    DrawIcon(drawableId = R.drawable.ic_std_class)
                }
                // Facility icons appear in a fixed order, not in list order, and only entries with
                // display set to true count. A type listed twice still draws one icon, and a null
                // facilities list draws none.
                coach.facilities?.let { facilities ->
                    if (facilities.any { it.display && it.id == FacilityType.TOILET }) {
                        DrawIcon(drawableId = R.drawable.ic_toilet)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.ACCESSIBLE_TOILET }) {
                        DrawIcon(drawableId = R.drawable.ic_accessible_toilet)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.WHEEL_CHAIR_SPACE }) {
                        DrawIcon(drawableId = R.drawable.ic_wheelchair_space)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.BIKE_SPACE }) {
                        DrawIcon(drawableId = R.drawable.ic_bike_space)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.QUIET_COACH }) {
                        DrawIcon(drawableId = R.drawable.ic_quiet_coach)
                    }
                }
            }
        }
    }
}

/**
 * A single tinted icon in a coach row's facility strip.
 */
@Composable
fun DrawIcon(
    @DrawableRes drawableId: Int
) {
    // A null contentDescription marks the icon as decorative for accessibility services. The 8dp
    // end padding spaces out consecutive icons.
    Icon(
        painter = painterResource(drawableId),
        contentDescription = null,
        modifier = Modifier
            .padding(
                end = 8.dp
            ),
        tint = AppTheme.colors.iconTint
    )
}

/**
 * Maps a coach's occupancy level to its display string.
 */
@Composable
fun getCapacity(coach: RailCapacityVehicle): String {
    // A null occupancy, or any level other than the three listed, falls through to the unknown
    // text. A coach built with occupancy = null, like position 4 in the private list, shows it.
    return stringResource(
        when (coach.occupancy) {
            OccupancyLevel.LOW -> {
                R.string.train_information_occupancy_low
            }
            OccupancyLevel.MEDIUM -> {
                R.string.train_information_occupancy_medium
            }
            OccupancyLevel.HIGH -> {
                R.string.train_information_occupancy_high
            }
            else -> {
                R.string.train_information_occupancy_unknown
            }
        }
    )
}

// Coach letters grouped by destination name; coaches without a destination are left out.
@Composable
private fun getDestinations(vehicles: List<RailCapacityVehicle>): Map<String, List<String>> {
    // groupBy puts coaches without a destination under a null key, and filterKeys then drops that
    // key; the cast to non-null String keys relies on that filter. mapNotNull drops coaches whose
    // coachLetter is null from their group, so a destination whose coaches all lack letters still
    // appears, with an empty list.
    return vehicles.groupBy { it.destination?.name }.mapValues { it.value.mapNotNull { vehicle ->
        vehicle.coachLetter
    } }.filterKeys { it != null } as Map<String, List<String>>
}
