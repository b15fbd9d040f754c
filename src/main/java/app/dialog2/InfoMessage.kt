/*
 * Holds the text, optional title and flags describing one informational dialog message.
 */
package app.dialog2

class InfoMessage(
    private val isPrimary: Boolean,
    val isCancellable: Boolean,
    val text: String,
    val title: String?,
    val isDestructive: Boolean
)
