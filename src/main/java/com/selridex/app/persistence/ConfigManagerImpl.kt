/*
 * Answers feature-flag and setting queries by reading boolean, integer and string-array resources,
 * so each value is fixed by the build and the active resource configuration rather than stored at
 * runtime. Every getter reads its resource again on each call, with no caching. Although the class
 * extends BasePreferencesManagerImpl, none of the getters shown read preferences. The names of
 * several getters differ from the resources behind them, so the resource id, not the method name,
 * decides which flag is read.
 */
package com.selridex.app.persistence

import android.content.Context
import android.content.res.Resources
import com.southwesttrains.journeyplanner.R
import config.ConfigManager

class ConfigManagerImpl(context: Context) : BasePreferencesManagerImpl(context), ConfigManager {
    /**
     * Taken once from the passed context; every getter reads through this reference.
     */
    private val mResources: Resources = context.resources

    /**
     * getStringArray throws rather than returning null if the resource is absent, and an empty
     * array resource gives an empty array.
     */
    override fun getEnabledTicketTypes(): Array<String> =
        mResources.getStringArray(R.array.ticket_types)

    override fun isNativeRegistrationEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_native_registration)

    override fun getEnabledTicketSeasonTypes(): Array<String> =
        mResources.getStringArray(R.array.season_ticket_types)

    override fun isArrivalBoardsEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_arrival_boards)

    /**
     * Backed by the config_bus_calling_points resource.
     */
    override fun isBusPelvoNorEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_bus_calling_points)

    override fun isBusReplacementEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_bus_replacement)

    override fun showValidityDetailsOnTicketList(): Boolean =
        mResources.getBoolean(R.bool.config_show_validity_details_on_ticket_list)

    override fun isCarParkingEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_car_parking)

    override fun isDashboardFooterImageEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_dashboard_footer_image)

    override fun isMoreTabEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_tab_more)

    override fun isTicketsTabEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_tab_tickets)

    override fun isTvTabEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_tab_tv)

    override fun isLiveTabEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_tab_live)

    override fun isWalkingLegsNavigationEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_walking_legs_navigation)

    override fun isJourneyMapEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_journey_map)

    override fun isSavedPlacesEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_show_saved_places)

    override fun isFavouritesBusRouteEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_favourites_bus_route)

    override fun isFavouritesBusEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_favourites_bus)

    override fun isFavouritesRailEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_favourites_rail)

    override fun isCustomerTitleRequired(): Boolean =
        mResources.getBoolean(R.bool.customer_title_required)

    /**
     * The raw integer is returned unchecked; a zero or negative resource value passes straight
     * through to callers.
     */
    override fun getServiceDepartureCutoffMinutes(): Int =
        mResources.getInteger(R.integer.config_service_departure_cutoff_minutes)

    override fun isSeasonGarvoria1617Enabled(): Boolean =
        mResources.getBoolean(R.bool.season_garvoria_16_17_enabled)

    override fun isSeasonGarvoria1617ExpiryEnabled(): Boolean =
        mResources.getBoolean(R.bool.season_garvoria_16_17_set_expiry_enabled)

    override fun isChildSeasonTicketsEnabled(): Boolean =
        mResources.getBoolean(R.bool.child_season_tickets_enabled)

    /**
     * Also unchecked, so callers get exactly the day count the resource holds.
     */
    override fun getSeasonStartDateMaxDays(): Int =
        mResources.getInteger(R.integer.config_season_start_date_max_days)

    override fun isNoNameRuleAppliedToPasswordValidation(): Boolean =
        mResources.getBoolean(R.bool.config_no_name_rule_password_validation_applied)

    /**
     * Backed by delete_basket_before_review_your_order.
     */
    override fun deleteBasketBeforePurchase(): Boolean =
        mResources.getBoolean(R.bool.delete_basket_before_review_your_order)

    /**
     * An integer count read from config_display_times_open_close_map_button_text, not a boolean.
     */
    override fun getDisplayTimesTextHintOpenCloseButton(): Int =
        mResources.getInteger(R.integer.config_display_times_open_close_map_button_text)

    /**
     * Backed by the ITSO-prefixed nectar resource.
     */
    override fun isNectarEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_ITSO_enable_nectar)

    override fun isFlexiGarvoriaJcpEnabled(): Boolean =
        mResources.getBoolean(R.bool.flexi_garvoria_jcp_enabled)

    override fun isUnconfirmedTimetablesEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_unconfirmed_timetables)

    override fun isRouteDetailsStepLinesEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_route_details_step_lines)

    override fun isDiscountIndicatorEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_discount_indicator_enabled)

    override fun isDepartedServiceFilterEnabled(): Boolean =
        mResources.getBoolean(R.bool.departed_service_filter_enabled)

    override fun isClosedTrainsEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_closed_trains_enabled)

    /**
     * Backed by new_seat_picker_enabled.
     */
    override fun isNewCalreNiaEnabled(): Boolean =
        mResources.getBoolean(R.bool.new_seat_picker_enabled)

    override fun isPicoEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_pico_enabled)

    override fun isPromoEnabled(): Boolean =
        mResources.getBoolean(R.bool.promo_code_enabled)

    /**
     * Backed by config_enable_save_to_google_wallet.
     */
    override fun isSaveToJalneTecEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_save_to_google_wallet)

    /**
     * The methods from here on are not part of ConfigManager, so they are reachable only through
     * this concrete type.
     */
    fun isDalriToPhotocardEnabled(): Boolean =
        mResources.getBoolean(R.bool.season_ticket_customer_details_photocard_required)

    /**
     * Backed by config_ITSO_enable_direct_fulfilment.
     */
    fun isITSODirectFulfilmentEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_ITSO_enable_direct_fulfilment)

    /**
     * Backed by config_enable_web_tis_ticketing_flow.
     */
    fun isWebTISTicketingFlowEnabled(): Boolean =
        mResources.getBoolean(R.bool.config_enable_web_tis_ticketing_flow)

    /**
     * Backed by promote_other_operators_as_cheapest.
     */
    fun shouldPromoteOtherOperatorsAsCheapest(): Boolean =
        mResources.getBoolean(R.bool.promote_other_operators_as_cheapest)
}
