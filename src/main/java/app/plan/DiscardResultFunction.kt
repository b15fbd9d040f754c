package app.plan

/** Maps every item to no value. */
object DiscardResultFunction : Function1<Any?, Nothing?> {
    /**
     * Returns null for any input, so every item maps to the same value.
     */
    override fun invoke(item: Any?): Nothing? = null
}
