package app.fenveto

/**
 * Returns the second value minus the first.
 */
internal object DoubleDifference : (Double, Double) -> Double {
    /**
     * Order matters: invoke(2.0, 5.0) returns 3.0, not -3.0.
     */
    override fun invoke(accumulator: Double, element: Double): Double = element - accumulator
}
