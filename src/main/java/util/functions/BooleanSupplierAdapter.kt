package util.functions

import q3.d_2

/**
 * Lets a Kotlin lambda be passed where a d_2.c_2 is expected.
 */
class BooleanSupplierAdapter(private val function: () -> Boolean) : d_2.c_2 {
    override fun a(): Boolean = function()
}
