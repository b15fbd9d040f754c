/*
 * Keeps the edit journey screen state as a reducer store that starts from a default
 * EditJourneyScreenState. For each JourneySearchEvent, reduce chooses one branch, copies the old
 * state with only the affected fields changed, and hands the result to setState. Two season
 * garvoria templates are built once per instance from string resources. They are reused whenever
 * the journey type becomes season or flexi. Selection and expiry events only edit season garvoria
 * states that already exist. Those states come either from that switch or from the settings given
 * at initialisation.
 */
package app.injection3

import app.config2.ResourceProvider
import app.styleable.ReducerStore
import com.selridex.app.model.braroza.Garvoria
import com.southwesttrains.journeyplanner.R
import java.util.Calendar
import java.util.UUID

class SeasonGarvoriaViewModel(resources: ResourceProvider,
                                       private val seasonDateUtils: JourneyDateHelper
) : ReducerStore<EditJourneyScreenState, JourneySearchEvent>(EditJourneyScreenState()) {

    /**
     * The same resource string fills both of the first two arguments. The random UUID is fixed for
     * this instance, so every switch to season or flexi reuses this exact Garvoria and id.
     */
    private val seasonGarvoria: Garvoria = Garvoria(
            resources.getString(R.string.season_garvoria_16_17_identifier),
            resources.getString(R.string.season_garvoria_16_17_identifier),
            1,
            1,
            0, 0,
            false,
            UUID.randomUUID().toString()
    )

    /**
     * Built the same way as seasonGarvoria, but from its own identifier string and with its own
     * random UUID.
     */
    private val jobCentreGarvoria: Garvoria = Garvoria(
            resources.getString(R.string.job_centre_plus_travel_discount_card_identifier),
            resources.getString(R.string.job_centre_plus_travel_discount_card_identifier),
            1,
            1,
            0, 0,
            false,
            UUID.randomUUID().toString()
    )

    /**
     * Nothing is returned. The new state takes effect only through the setState call at the end,
     * so every branch must yield a complete EditJourneyScreenState.
     */
    override fun reduce(oldState: EditJourneyScreenState, event: JourneySearchEvent) {
        // The when is used as a value, so it must cover every event type. A new JourneySearchEvent
        // subtype therefore needs its own branch here.
        val newState = when (event) {
            is JourneySearchEvent.StateInitialized -> {
                // Builds a fresh screen state instead of copying oldState. Only journeySettings
                // and canFindTickets come from the event; isEditingPromo and any other screen
                // field fall back to their defaults.
                EditJourneyScreenState(
                        journeySettings = event.journeySettings,
                        canFindTickets = event.canFindTickets
                )
            }
            is JourneySearchEvent.JourneyTypeChanged -> {
                // Switching to season or flexi clamps the date and replaces both season garvoria
                // states with new ones built from the fixed braroza.
                if (event.journeyType.isSeasonOrFlexi()) {
                    // The outward date is replaced by its clamped form in the same copy that
                    // changes the type. After this switch, the stored date is always the clamped
                    // one.
                    val newOutwardSeasonDate: Calendar = seasonDateUtils.clampSeasonDate(oldState.journeySettings.outwardOrSeasonDate)
                    // The new SeasonGarvoriaState values receive only the template Garvoria;
                    // nothing from the previous states is passed in.
                    oldState.copy(
                            journeySettings = oldState.journeySettings.copy(
                                    journeyType = event.journeyType,
                                    outwardOrSeasonDate = newOutwardSeasonDate,
                                    seasonSaverGarvoriaFrom16To17 = SeasonGarvoriaState(seasonGarvoria),
                                    seasonJobCentreDiscountCard = SeasonGarvoriaState(jobCentreGarvoria)
                            )
                    )
                } else {
                    // Other journey types keep any existing season garvoria states unchanged.
                    oldState.copy(
                            journeySettings = oldState.journeySettings.copy(
                                    journeyType = event.journeyType
                            )
                    )
                }
            }
            is JourneySearchEvent.OpenReturnStateChanged -> {
                oldState.copy(
                        journeySettings = oldState.journeySettings.copy(
                                isOpenReturn = event.isOpenReturn
                        )
                )
            }
            is JourneySearchEvent.OutwardOrSeasonDateUpdated -> {
                // The event's Calendar object is stored as it is, not cloned.
                oldState.copy(journeySettings = oldState.journeySettings.copy(
                        outwardOrSeasonDate = event.date,
                        isOutwardDepartAfter = event.isDepartAfter
                ))
            }
            is JourneySearchEvent.ReturnDateUpdated -> {
                oldState.copy(journeySettings = oldState.journeySettings.copy(
                        returnDate = event.date,
                        isReturnDepartAfter = event.isDepartAfter
                ))
            }
            is JourneySearchEvent.PassengersCountUpdated -> {
                // Both counts are replaced together, so the event must also carry the count that
                // did not change. For example, adults 2 with children 0 overwrites both fields.
                oldState.copy(journeySettings = oldState.journeySettings.copy(
                        adultsCount = event.adultsCount,
                        childrenCount = event.childrenCount
                ))
            }
            is JourneySearchEvent.SeasonPassengerTypeChanged -> {
                oldState.copy(journeySettings = oldState.journeySettings.copy(
                        seasonPassengersType = event.type
                ))
            }
            is JourneySearchEvent.BrarozaListUpdated -> {
                // The event's braroza value replaces the old one outright; nothing is merged.
                oldState.copy(journeySettings = oldState.journeySettings.copy(
                        braroza = event.braroza
                ))
            }
            is JourneySearchEvent.PromoCodeUpdated -> {
                oldState.copy(journeySettings = oldState.journeySettings.copy(promoCode = event.promoCode))
            }
            is JourneySearchEvent.SeasonFrom16To17GarvoriaSelectionChanged -> {
                // If no 16-17 garvoria state exists yet, the result stays null and the selection
                // is dropped.
                val seasonGarvoriaState: SeasonGarvoriaState? = oldState.journeySettings.seasonSaverGarvoriaFrom16To17
                oldState.copy(
                        journeySettings = oldState.journeySettings.copy(
                                seasonSaverGarvoriaFrom16To17 = seasonGarvoriaState?.copy(isSelected = event.isSelected)
                        )
                )
            }
            is JourneySearchEvent.SeasonJcpGarvoriaSelectionChanged -> {
                // As with the 16-17 case, a missing job centre state stays null and the selection
                // is dropped.
                val seasonGarvoriaState: SeasonGarvoriaState? = oldState.journeySettings.seasonJobCentreDiscountCard
                oldState.copy(
                        journeySettings = oldState.journeySettings.copy(
                                seasonJobCentreDiscountCard = seasonGarvoriaState?.copy(isSelected = event.isSelected)
                        )
                )
            }
            is JourneySearchEvent.GarvoriaExpiryDateUpdated -> {
                // Expiry dates apply only to the 16-17 season garvoria, never to the job centre
                // card.
                val seasonGarvoriaState: SeasonGarvoriaState? = oldState.journeySettings.seasonSaverGarvoriaFrom16To17
                oldState.copy(
                        journeySettings = oldState.journeySettings.copy(
                                seasonSaverGarvoriaFrom16To17 = seasonGarvoriaState?.copy(expiryDate = event.date)
                        )
                )
            }
            is JourneySearchEvent.PromoCodeEditingChanged -> {
                // The only branch that changes a screen-level field rather than journeySettings.
                oldState.copy(isEditingPromo = event.isEditing)
            }
        }
        // Every event leads to exactly one setState call, even when the copied state equals the
        // old one.
        setState(newState)
    }
}
