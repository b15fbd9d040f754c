/*
 * Maps a list index to content applied to that item; an index outside items throws
 * IndexOutOfBoundsException.
 */
package journey.stations

class ItemAccessLambda(val content: Function1<Any?, Any?>, val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = content(items[index])
}
