/*
 * Pairs a message's media URL with its alternative text; both are optional.
 */
package app.message

data class MessageMedia(
    val altText: String?,
    val url: String?,
)
