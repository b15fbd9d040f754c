package app.plan

/** Applies [mapper] to the list element at the given index. */
class ListItemIndexMapper(private val mapper: (Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    /**
     * Throws IndexOutOfBoundsException when index falls outside items.
     */
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
