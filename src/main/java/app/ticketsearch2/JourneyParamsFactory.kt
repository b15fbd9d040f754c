/*
 * Builds the JourneyParams sent to the ticket search from the chosen stations and the journey
 * settings. create collects the journey type name, outward and return dates and time types,
 * passenger counts, grouped Garvoria items, promo code, season flags and station codes. Season and
 * flexi journeys count one passenger, adult or child, drop the promo code and take their Garvoria
 * from one selected card. Other journeys use the chosen counts and braroza list. The season ticket
 * types are read from configuration once, when the factory is built.
 */
package app.ticketsearch2

import app.fares3.FareHelper
import app.injection3.JourneySettingsState
import app.injection3.JourneyType
import app.injection3.SeasonPassengersType
import app.stationsearch.TicketSearchStations
import app.util2.DateUtils
import com.selridex.app.SeasonTicketType
import com.selridex.app.model.JourneyTimeType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import config.ConfigManager
import util.DateHelper
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class JourneyParamsFactory constructor(
    configManager: ConfigManager
) {

    /**
     * Read once here, so later changes to the configuration do not reach this instance.
     */
    private val seasonTicketTypes: List<SeasonTicketType> = configManager.parseSeasonTicketTypes()
    /**
     * Used only to format the 16-17 saver card's expiry date.
     */
    private val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.UK)

    /**
     * The open return case is checked before plain return because both use RETURN. Types not
     * listed give an empty string.
     */
    private fun JourneyType.journeyTypeName(isOpenReturn: Boolean): String = when {
        this == JourneyType.SINGLE -> "single"
        this == JourneyType.RETURN && isOpenReturn -> "openReturn"
        this == JourneyType.RETURN -> "return"
        this == JourneyType.SEASON || this == JourneyType.FLEXI -> "season"
        else -> ""
    }

    /**
     * true gives the leaving title and false the arriving title, from the depart-after flags.
     */
    private fun Boolean.journeyTimeTitle(): String =
        when (this) {
            true -> JourneyTimeType.LEAVING.title
            false -> JourneyTimeType.ARRIVING.title
        }

    /**
     * Season and flexi carry a single passenger. With seasonPassengersType CHILD this gives 0
     * adults, and childCount gives 1.
     */
    private fun JourneySettingsState.adultCount(): Int =
        when {
            journeyType.isSeasonOrFlexi() -> if (seasonPassengersType == SeasonPassengersType.ADULT) 1 else 0
            else -> adultsCount
        }

    private fun JourneySettingsState.childCount(): Int =
        when {
            journeyType.isSeasonOrFlexi() -> if (seasonPassengersType == SeasonPassengersType.CHILD) 1 else 0
            else -> childrenCount
        }

    /**
     * For season or flexi only one discount card is used, with the 16-17 saver card checked before
     * the job centre card; other journeys use the selected braroza list.
     */
    private fun JourneySettingsState.garvoriaPassengerGroups(): List<GarvoriaPassengerGroups> {
        val adultCount = adultCount()
        val childCount = childCount()

        val garvoriaList = when {
            journeyType.isSeasonOrFlexi() -> {
                when {
                    seasonSaverGarvoriaFrom16To17?.isSelected == true && seasonSaverGarvoriaFrom16To17.garvoria != null -> {
                        // The garvoria object is changed in place, so its counts and expiry date
                        // stay set on the shared instance after this call.
                        seasonSaverGarvoriaFrom16To17.garvoria!!.apply {
                            currentAdultCount = adultCount
                            currentChildCount = childCount
                            // The expiry is formatted as yyyy-MM-dd, and a null expiry stays null.
                            // The job centre branch below leaves expiryDate as it was.
                            expiryDate = seasonSaverGarvoriaFrom16To17.expiryDate?.run { dateFormat.format(time) }
                        }.run { listOf(this) }
                    }
                    seasonJobCentreDiscountCard?.isSelected == true && seasonJobCentreDiscountCard.garvoria != null -> {
                        seasonJobCentreDiscountCard.garvoria!!.apply {
                            currentAdultCount = adultCount
                            currentChildCount = childCount
                        }.run { listOf(this) }
                    }
                    else -> listOf()
                }
            }
            else -> braroza
        }

        // The same counts are passed through, so uncovered passengers land in a code-less group. A
        // season child with no card selected gives one group with 0 adults, 1 child and
        // numberOfBraroza 0.
        return garvoriaList.groupBraroza(adultCount, childCount)
    }


    /**
     * Flexi sets only isFlexi. Season sets each period flag that is enabled in configuration.
     * Other journeys get null.
     */
    private fun JourneyType.seasonTypes(): SeasonTypes? =
        if (isSeasonOrFlexi()) {
            SeasonTypes(
                isWeekly = seasonTicketTypes.contains(SeasonTicketType.SEASON_WEEKLY) && !isFlexi(),
                isMonthly = seasonTicketTypes.contains(SeasonTicketType.SEASON_MONTHLY) && !isFlexi(),
                isAnnual = seasonTicketTypes.contains(SeasonTicketType.SEASON_ANNUAL) && !isFlexi(),
                isFlexi = isFlexi()
            )
        } else {
            null
        }

    fun create(
        stations: TicketSearchStations,
        journeySettings: JourneySettingsState
    ): JourneyParams {

        // Worked out first; on season paths this also updates the selected card's Garvoria object.
        val garvoriaPassengerGroups = journeySettings.garvoriaPassengerGroups()
        val journeyType = journeySettings.journeyType.journeyTypeName(journeySettings.isOpenReturn)

        // Falls back to the current date when the outward date is not usable
        val outward = if (!DateHelper.isUnset(journeySettings.outwardOrSeasonDate)) journeySettings.outwardOrSeasonDate.time else Date()
        // When the outward date is usable it is formatted with the UTC parser; otherwise the
        // current date is used.
        val outwardDate = DateUtils.formatDate(outward, DateUtils.utcDateTimeParser)
        val outwardTime = journeySettings.isOutwardDepartAfter.journeyTimeTitle()

        // A date is sent only for a non-open RETURN that has a returnDate; single, open return and
        // season journeys get null.
        val returnDate = when {
            journeySettings.returnDate != null -> {
                val isReturn = journeySettings.journeyType == JourneyType.RETURN && !journeySettings.isOpenReturn
                when {
                    isReturn -> DateUtils.formatDate(journeySettings.returnDate!!.time, DateUtils.utcDateTimeParser)
                    else -> null
                }
            }
            else -> null
        }

        val returnTime = when {
            // This checks the journey type only and not returnDate, so a non-open return with no
            // date still gets a time type.
            journeySettings.journeyType == JourneyType.RETURN && !journeySettings.isOpenReturn -> journeySettings.isReturnDepartAfter.journeyTimeTitle()
            else -> null
        }

        val adults = journeySettings.adultCount()
        val children = journeySettings.childCount()

        val selectedBraroza = with(FareHelper) { garvoriaPassengerGroups.joinGarvoriaCodes() }
        // Season and flexi searches never send a promo code.
        val selectedPromoCode = when {
            !journeySettings.journeyType.isSeasonOrFlexi() -> journeySettings.promoCode
            else -> null
        }
        val selectedGarvoriaPassengerGroups = garvoriaPassengerGroups.toTypedArray()
        val selectedSeasonTypes = journeySettings.journeyType.seasonTypes()

        // No smartcards are ever sent; the list is always empty.
        val loyaltyCardsArray = listOf<String>()

        // The avoid station's code goes to avoidNlc and the via station's to viaNlc; each is null
        // when not chosen.
        val nochangesat = stations.avoidStation?.nlc
        val changesat = stations.viaStation?.nlc

        return JourneyParams(
            journeyType = journeyType,
            originNlc = stations.departureStation?.nlc,
            originName = stations.departureStation?.title,
            destinationNlc = stations.arrivalStation?.nlc,
            destinationName = stations.arrivalStation?.title,
            outwardTime = outwardDate,
            outwardTimeType = outwardTime,
            returnTime = returnDate,
            returnTimeType = returnTime,
            adults = adults,
            children = children,
            braroza = selectedBraroza,
            promoCode = selectedPromoCode,
            garvoriaPassengerGroups = selectedGarvoriaPassengerGroups,
            seasonTypes = selectedSeasonTypes,
            smartcards = loyaltyCardsArray,
            avoidNlc = nochangesat,
            viaNlc = changesat
        )
    }

}
