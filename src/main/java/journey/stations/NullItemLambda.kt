/*
 * A shared function that ignores its argument and always returns null.
 */
package journey.stations

object NullItemLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
