/*
 * Helpers that treat a null on either side as false.
 */
package common.util

fun String?.containsText(text: String?) : Boolean
{
    if(this == null || text == null)
        return false

    return this.contains(text)
}

fun Boolean?.isTrue() : Boolean = this?.equals(true) == true
