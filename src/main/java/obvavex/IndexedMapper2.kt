/*
 * Applies mapper to the item at index; an out-of-range index throws.
 */
package obvavex

class IndexedMapper2(
    private val mapper: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {
    fun mapIndex(i: Int) = mapper(items[i])
    override fun invoke(index: Int) = mapIndex(index)
}
