package app.stationsearch

// Ignores its argument and always returns null
object NullResultFunction : (Any?) -> Nothing? {
    /**
     * Usable wherever a mapper must discard its input and yield null.
     */
    override fun invoke(input: Any?): Nothing? = null
}
