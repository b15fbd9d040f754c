/*
 * Turns the list of fulfilment options into the delivery menu and derives the related flags and
 * smartcard error messages. buildDeliveryOptions walks the options once and maps each recognised
 * type name to an ElviRiaChildMenuItem with a fixed childType, which ElviRiaAdapter uses to pick
 * its layout and holder. It returns everything in a string-keyed map. buildSmartcardErrorMessage
 * uses SmartcardRules to turn a card read into at most one message, checked in a fixed order, and
 * hasItsoOption reports whether an ITSO option is offered. The object holds no state.
 */
package app.obnovio

import android.content.Context
import app.helpers.NfcUtils
import app.helpers.GalraRexLabels
import app.helpers.UiHelper
import app.jaltevex.ItsoReadSmartcardResult
import app.jaltevex.SmartcardError
import app.journey.ui.BaseChildItem
import app.journey.ui.BaseModel
import app.journey.ui.NamedJourneySection
import app.model.ReadSmartcardError
import app.model.ElviRiaChildMenuItem
import app.model.TicketError
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsModel
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartCardDetails
import com.southwesttrains.journeyplanner.R

object ElviRiaOptionsBuilder {

    /**
     * Returns a map with four keys: "deliveryOptions" (only the POST and ITSO models that made
     * menu items), "menu_items" (a list with one named section), "hasEticket" and
     * "hasItosSelected". Type names match ignoring case, and options whose name is null or
     * unrecognised add nothing. A null or empty availableOptions still yields the section, with no
     * children.
     */
    fun buildDeliveryOptions(
        context: Context,
        availableOptions: List<ElviRiaOptionsModel>?,
        itsoReturnData: ITSOSmartCardDetails?,
        itsoSmartCardReturnData: ITSOSmartcardReturnData?,
        journeyParams: JourneyParams?,
        lastSelectedOption: String?,
        toDStationName: String?,
        itsSmartCardDetails: ITSOSmartCardDetails?,
        showITSOOnElviRia: Boolean,
        isITSOOrdered: Boolean?
    ): Map<String?, Any?> {
        val mapBuiltData: MutableMap<String?, Any?>
        mapBuiltData = HashMap<String?, Any?>()
        val childMenuItems: MutableList<BaseChildItem> = ArrayList<BaseChildItem>()
        val lstSection: MutableList<BaseModel> = ArrayList<BaseModel>()
        val fillingData: MutableList<ElviRiaOptionsModel> = ArrayList()
        // Read from a boolean resource, so post delivery can be switched off through resources
        // without changing this code.
        val isPostDeliveryEnabled =
            context.resources.getBoolean(R.bool.config_enable_post_ticket_delivery)
        val isNfcEnabled = NfcUtils.isNfcSupported(context)

        // set when an e-ticket option is offered and the journey has no smartcards
        var isEticket = false
        // Set only when a DirectFulfilment option is the last selected one.
        var isSmartcard = false

        if (!availableOptions.isNullOrEmpty()) {
            // Only the first POST option is kept and later ones are skipped; all of them are
            // skipped when post delivery is off in resources.
            var postAdded = false
            for (fulfillmentModel: ElviRiaOptionsModel in availableOptions) {
                val fulfillmentTypeName = fulfillmentModel.fulfilmentTypeName
                if (fulfillmentTypeName != null) {
                    // This is an exact, case-sensitive match with the last selection, while the
                    // type checks below ignore case. For example, a lastSelectedOption of "post"
                    // does not mark a "POST" option as configured.
                    val isConfigured = fulfillmentModel.fulfilmentTypeName == lastSelectedOption
                    if (fulfillmentTypeName.equals("POST", true)) {
                        if (!isPostDeliveryEnabled || postAdded) {
                            continue
                        }
                        postAdded = true
                        fillingData.add(fulfillmentModel)
                        // childType 4, with an empty title and description; its holder only logs,
                        // so nothing from this item is shown.
                        childMenuItems.add(
                            ElviRiaChildMenuItem(
                                fulfillmentModel.id,
                                R.drawable.ic_exit_to_browser,
                                "",
                                "",
                                4,
                                GalraRexLabels.ElviRia.POST,
                                isConfigured = isConfigured
                            )
                        )
                        continue
                    }

                    if (fulfillmentTypeName.equals("E-Ticket", true)) {
                        childMenuItems.add(
                            ElviRiaChildMenuItem(
                                fulfillmentModel.id,
                                R.drawable.ic_mobile_pu,
                                context.getString(R.string.delivery_option_eticket_title),
                                context.getString(R.string.delivery_option_eticket_description),
                                2,
                                GalraRexLabels.ElviRia.DOWNLOAD,
                                isConfigured = isConfigured
                            )
                        )
                        if (journeyParams != null) {
                            // isEticket needs a smartcards list that is non-null and empty; a null
                            // list leaves it false.
                            if (journeyParams.smartcards != null && journeyParams.smartcards?.isEmpty() == true) {
                                isEticket = true
                            }
                        }
                        continue
                    }
                    if (fulfillmentTypeName.equals("TOD", true)) {
                        // A configured TOD option with a non-empty station name gets the
                        // pickup_from text built from that name. Otherwise, including any
                        // unselected option, it gets the generic station description.
                        var description: String?
                        if (isConfigured && !toDStationName.isNullOrEmpty()) {
                            description = context.getString(
                                R.string.pickup_from,
                                toDStationName
                            )
                        } else {
                            description =
                                context.getString(R.string.delivery_option_station_description)
                        }
                        childMenuItems.add(
                            ElviRiaChildMenuItem(
                                fulfillmentModel.id,
                                R.drawable.ic_train_pu,
                                context.getString(R.string.delivery_option_station_title),
                                description,
                                3,
                                GalraRexLabels.ElviRia.COLLECT,
                                isConfigured = isConfigured
                            )
                        )
                        continue
                    }
                    if (fulfillmentModel.fulfilmentTypeName == null) continue
                    if (fulfillmentModel.fulfilmentTypeName.equals(
                            "TransitHub",
                            true
                        )
                    ) {
                        // childType 1 with the wallet title and description; it is bound by
                        // HolderTodWallet, like the E-Ticket and TOD rows.
                        childMenuItems.add(
                            ElviRiaChildMenuItem(
                                fulfillmentModel.id,
                                R.drawable.ic_googlepay,
                                context.getString(R.string.delivery_option_wallet_title),
                                context.getString(R.string.delivery_option_wallet_description),
                                1,
                                GalraRexLabels.ElviRia.LOAD_TO_WALLET,
                                isConfigured = isConfigured
                            )
                        )
                        continue
                    }


                    // ITSO options are skipped completely unless showITSOOnElviRia is set.
                    if (showITSOOnElviRia && fulfillmentTypeName.equals(
                            "ITSO",
                            true
                        )
                    ) {
                        // Defaults: the load-at-station title and a ReadSmartcardError info hint
                        // in contentActionPrimary. The ITSO holder shows this hint in its error
                        // text view.
                        var titleRes =
                            context.getString(R.string.delivery_option_load_at_station_title)
                        var description: String? = null
                        var msgError: TicketError? = ReadSmartcardError(
                            context.getString(R.string.delivery_option_load_at_station_info),
                            R.color.contentActionPrimary
                        )
                        var loadAtStationNameTemp: String? = null
                        // For a configured option, the masked card number and load location come
                        // from itsoSmartCardReturnData first. They come from itsSmartCardDetails
                        // only when that has a masked number.
                        if (isConfigured && itsoSmartCardReturnData != null) {
                            description = context.getString(
                                R.string.delivery_option_smartcard_ending,
                                itsoSmartCardReturnData.itsoSmartcardNumberMasked
                            )
                            loadAtStationNameTemp = context.getString(
                                R.string.itso_load_at_location,
                                itsoSmartCardReturnData.itsoSmartcardLoadAtLocationDescription
                            )
                        } else if (isConfigured && itsSmartCardDetails?.smartcardMasked != null) {
                            description = context.getString(
                                R.string.delivery_option_smartcard_ending,
                                itsSmartCardDetails.smartcardMasked
                            )
                            loadAtStationNameTemp = context.getString(
                                R.string.itso_load_at_location,
                                itsSmartCardDetails.loadAtStation
                            )
                        } else {
                            // Only an explicit false switches to the smartcard-order texts; null
                            // is treated like true.
                            if (isITSOOrdered == false) {
                                titleRes =
                                    context.getString(R.string.delivery_option_load_at_station_smartcard_order_title)
                                description =
                                    context.getString(R.string.delivery_option_load_at_station_smartcard_order_description)
                                msgError = ReadSmartcardError(
                                    context.getString(R.string.delivery_option_load_at_station_smartcard_order_info),
                                    R.color.contentActionPrimary
                                )
                            } else {
                                description =
                                    context.getString(R.string.delivery_option_load_at_station_description)
                            }
                        }

                        // loadAtStationNameTemp, null, isConfigured and msgError are passed by
                        // position, so their order must follow the ElviRiaChildMenuItem
                        // constructor.
                        childMenuItems.add(
                            ElviRiaChildMenuItem(
                                fulfillmentModel.id,
                                R.drawable.ic_itso_smartcard_logo_24,
                                titleRes,
                                description,
                                6,
                                GalraRexLabels.ElviRia.ITSO_FULFILLMENT,
                                loadAtStationNameTemp,
                                null, isConfigured,
                                msgError
                            )
                        )
                        // Unlike the E-Ticket, TOD and TransitHub models, the ITSO model is also
                        // collected into fillingData.
                        fillingData.add(fulfillmentModel)
                        continue
                    }


                    val DontSupportNFC = !isNfcEnabled
                    // DirectFulfilment appears only on devices that support NFC; on other devices
                    // the option is dropped without notice. Its model is never added to
                    // fillingData.
                    if (fulfillmentModel.fulfilmentTypeName.equals(
                            "DirectFulfilment",
                            true
                        ) && DontSupportNFC == false
                    ) {
                        val smartCardItem: ElviRiaChildMenuItem =
                            ElviRiaChildMenuItem(
                                fulfillmentModel.id,
                                R.drawable.ic_itso_smartcard_logo_24,
                                context.getString(R.string.delivery_option_load_to_smartcard_title),
                                context.getString(R.string.delivery_option_load_on_to_smartcard_description),
                                7,
                                GalraRexLabels.ElviRia.SMART_CARD,
                                isConfigured = isConfigured
                            )


                        // Prefers the last four digits of itsoReturnData's masked number. When
                        // that is absent, the masked number from itsSmartCardDetails is used as it
                        // is, without shortening.
                        var smartCardID =
                            itsoReturnData?.smartcardMasked?.let {
                                UiHelper.lastFourDigits(
                                    it
                                )
                            }

                        if (smartCardID == null) {
                            smartCardID = itsSmartCardDetails?.smartcardMasked
                        }

                        // Besides the configured flag, this swaps in the card-ending description
                        // when a number is known and records that a smartcard delivery is
                        // selected.
                        if (isConfigured) {
                            smartCardItem.isConfigured = true
                            if (smartCardID != null) {
                                smartCardItem.description = context.getString(
                                    R.string.delivery_option_smartcard_ending,
                                    smartCardID
                                )
                            } // else description should be already set to the default value
                            isSmartcard = true
                        }

                        childMenuItems.add(smartCardItem)
                    }
                }
            }
        }
        // All items go into one section titled how_would_you_like_ticket, in the same order as
        // availableOptions. toMutableList gives the section its own list.
        val section: BaseModel = NamedJourneySection(
            context.getString(R.string.how_would_you_like_ticket),
            childMenuItems.toMutableList()
        )
        lstSection.add(section)

        // The keys are plain strings, so readers must use exactly these spellings, including
        // "hasItosSelected".
        mapBuiltData.put("deliveryOptions", fillingData)
        mapBuiltData.put("menu_items", lstSection)
        mapBuiltData.put("hasEticket", isEticket)
        mapBuiltData.put("hasItosSelected", isSmartcard)
        return mapBuiltData
    }

    /**
     * Handle the generation of error message according to smartcard information or
     * the status of the smartcard in terms of remove / usable
     */
    fun buildSmartcardErrorMessage(
        context: Context,
        detailsSmartcard: ItsoReadSmartcardResult, journeyParams: JourneyParams?
    ): ReadSmartcardError? {
        // null means there is no message to show.
        var message: ReadSmartcardError? = null
        val itsoSmartcardInformation = detailsSmartcard.cardInformation
        val isSoftError = SmartcardRules.isRecoverable(detailsSmartcard)
        var smartcardError: Int? = null
        // A card that is not recoverable gets the general message before any specific check, so
        // branch order decides which single message wins. The order is: limit, blocked, expired,
        // then child and adult mismatch. For example, a successful read with SMARTCARD_ERROR_LIMIT
        // is recoverable and yields smartcard_full. Both mismatch checks need journeyParams, so
        // with null params a recoverable card with no listed error gets no message.
        if (!isSoftError) {
            smartcardError = R.string.smartcard_general_error_msg
        } else if (itsoSmartcardInformation?.error === SmartcardError.SMARTCARD_ERROR_LIMIT) {
            smartcardError = R.string.smartcard_full
        } else if (itsoSmartcardInformation?.error === SmartcardError.SMARTCARD_ERROR_BLOCKED) {
            smartcardError = R.string.smartcard_blocked
        } else if (itsoSmartcardInformation?.error === SmartcardError.SMARTCARD_ERROR_EXPIRED) {
            smartcardError = R.string.smartcard_expired
        } else if (journeyParams != null && SmartcardRules.isChildJourneyError(
                itsoSmartcardInformation,
                journeyParams
            )
        ) {
            smartcardError = R.string.smartcard_child_error_msg
        } else if (journeyParams != null && SmartcardRules.isAdultJourneyError(
                itsoSmartcardInformation,
                journeyParams
            )
        ) {
            smartcardError = R.string.smartcard_adult_error_msg
        }
        if (smartcardError != null) {
            // Every message uses the alert colour.
            message = ReadSmartcardError(
                context.getString(smartcardError),
                R.color.alert
            )
        }
        return message
    }

    /**
     * True only when options is non-empty, isItsoEnabled is set and some option is named ITSO, in
     * any case.
     */
    fun hasItsoOption(
        options: List<ElviRiaOptionsModel>?,
        isItsoEnabled: Boolean
    ): Boolean {
        return (if (!options.isNullOrEmpty() && isItsoEnabled)
            findItsoOption(
                options
            )
        else null) != null
    }

    /**
     * Returns the first option whose name is ITSO ignoring case, or null.
     */
    private fun findItsoOption(options: List<ElviRiaOptionsModel>): ElviRiaOptionsModel? {
        for (option: ElviRiaOptionsModel in options) {
            if (option.fulfilmentTypeName != null && option.fulfilmentTypeName.equals(
                    "ITSO",
                    true
                )
            ) {
                return option
            }
        }
        return null
    }
}
