/*
 * Declares only parameterless getters, so callers can read settings through this type but cannot
 * change them. Most answer a yes/no switch; two return String arrays and three return ints, and
 * nothing here says how an implementation fills them in.
 */
package config;

/**
 * Feature switches and limits fixed per build, read from the app's resources
 * (com.selridex.app.persistence.ConfigManagerImpl).
 */
public interface ConfigManager {
    /**
     * Returns an array; nothing in this contract rules out null or an empty array, so callers
     * decide how to treat either.
     */
    String[] getEnabledTicketTypes();
    boolean isNativeRegistrationEnabled();
    String[] getEnabledTicketSeasonTypes();
    boolean isArrivalBoardsEnabled();
    boolean isBusPelvoNorEnabled();
    boolean isBusReplacementEnabled();
    boolean showValidityDetailsOnTicketList();
    boolean isCarParkingEnabled();
    boolean isDashboardFooterImageEnabled();
    boolean isMoreTabEnabled();
    boolean isTicketsTabEnabled();
    boolean isTvTabEnabled();
    boolean isLiveTabEnabled();
    boolean isWalkingLegsNavigationEnabled();
    boolean isJourneyMapEnabled();
    boolean isSavedPlacesEnabled();
    boolean isFavouritesBusRouteEnabled();
    boolean isFavouritesBusEnabled();
    boolean isFavouritesRailEnabled();
    boolean isCustomerTitleRequired();
    /**
     * A plain int with no declared range; a zero or negative value reaches callers as it is, and
     * the unit is given only by the name.
     */
    int getServiceDepartureCutoffMinutes();
    boolean isSeasonGarvoria1617Enabled();
    boolean isSeasonGarvoria1617ExpiryEnabled();
    boolean isChildSeasonTicketsEnabled();
    /**
     * Same as above: an int with no bound set here, passed to callers unchanged.
     */
    int getSeasonStartDateMaxDays();
    boolean isNoNameRuleAppliedToPasswordValidation();
    boolean deleteBasketBeforePurchase();
    int getDisplayTimesTextHintOpenCloseButton();
    boolean isNectarEnabled();
    boolean isFlexiGarvoriaJcpEnabled();
    boolean isUnconfirmedTimetablesEnabled();
    boolean isRouteDetailsStepLinesEnabled();
    boolean isDiscountIndicatorEnabled();
    boolean isDepartedServiceFilterEnabled();
    boolean isClosedTrainsEnabled();
    boolean isNewCalreNiaEnabled();
    boolean isPicoEnabled();
    boolean isPromoEnabled();
    boolean isSaveToJalneTecEnabled();
}
