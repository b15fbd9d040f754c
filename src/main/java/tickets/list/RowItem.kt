/*
 * Sealed row model for the carriage list, with each case fixed to one view type.
 */
package tickets.list

import layouts.ViewTypes

/**
 * Car cases carry their Carriage, while header, separator and footer carry nothing.
 */
sealed class RowItem private constructor(open val viewType: Int) {
    class HeaderItem : RowItem(ViewTypes.HEADER)
    class SeparatorItem : RowItem(ViewTypes.SEPARATOR)
    class FooterItem : RowItem(ViewTypes.FOOTER)
    class FirstCarItem(val data: Carriage) : RowItem(ViewTypes.FIRST_CAR)
    class MiddleCarItem(val data: Carriage) : RowItem(ViewTypes.MIDDLE_CAR)
    class LastCarItem(val data: Carriage) : RowItem(ViewTypes.LAST_CAR)
    class CarItem(val data: Carriage) : RowItem(ViewTypes.CAR)
}
