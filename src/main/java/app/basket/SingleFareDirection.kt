package app.basket

/**
 * Which leg a basket fare is for, as its single-as-return flag says: "N" for the outward leg,
 * "Y" for the return.
 */
enum class SingleFareDirection(val journeyDirection: String) {
    OUTBOUND("N"),
    INBOUND("Y")
}
