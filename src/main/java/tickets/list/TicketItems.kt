/*
 * Turns a carriage list into display rows and checks whether any carriage has occupancy, display
 * text or first-class text. The powercar builder counts positions in carIndex, a file-level
 * variable that it resets once mapping ends.
 */
package tickets.list

/**
 * Shared across calls, so it must be zero when each powercar build starts.
 */
private var carIndex: Int = 0

/**
 * Separators go after each car and the last is dropped, so for three cars: Header, car, sep, car,
 * sep, car, Footer. An empty list stays empty.
 */
internal fun List<Carriage>.buildItems(): List<RowItem> = asSequence()
    .map {
        val current = RowItem.CarItem(it)
        listOf(current, RowItem.SeparatorItem())
    }
    .flatten()
    .toList()
    .dropLast(1)
    .toMutableList()
    .also { list ->
        if (list.isNotEmpty()) {
            list.add(0, RowItem.HeaderItem())
            list.add(RowItem.FooterItem())
        }
    }.toList()

/**
 * For three cars ending in a powercar the rows are First, sep, Middle, sep, Last. A last car that
 * is not a powercar stays Middle, and no header or footer is added.
 */
internal fun List<Carriage>.buildItemsWithPowercar(): List<RowItem> = map {
        val current = if (carIndex == 0) {
            carIndex++
            RowItem.FirstCarItem(it)
        } else if (carIndex == this.size - 1 && it.isTypePowercar) {
            carIndex++
            RowItem.LastCarItem(it)
        } else {
            carIndex++
            RowItem.MiddleCarItem(it)
        }
        listOf(current, RowItem.SeparatorItem())
    }.flatten()
    .dropLast(1)
    .also {
        carIndex = 0
    }

internal fun List<Carriage>.hasOccupancy() = any { it.isOccupancyPresent }
internal fun List<Carriage>.hasDisplayText() = any { !it.displayText.isNullOrEmpty() }
internal fun List<Carriage>.hasFirstClassText() = any { it.firstClassText != null }
internal fun List<Carriage>.hasAnyContent(): Boolean {
    return hasOccupancy() || hasFirstClassText() || hasDisplayText()
}
