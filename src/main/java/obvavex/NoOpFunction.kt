/*
 * Ignores its argument and returns null for every input.
 */
package obvavex

object NoOpFunction : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}
