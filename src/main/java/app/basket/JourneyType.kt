package app.basket

/**
 * The journey types a search's JourneyParams.journeyType names, each with the string it carries
 * there; findJourneyType matches these ignoring case. Flexi searches carry "season" and are told
 * apart by their season types.
 */
enum class JourneyType(val journeyType: String) {
    SINGLE("single"),
    RETURN("return"),
    OPEN_RETURN("openReturn"),
    SEASON("season"),
}
