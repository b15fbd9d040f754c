package parser

import com.google.gson.JsonParser

/**
 * Reads an error body the backend sent: the JSON object's text, ready for Gson to map, or null when
 * the body is not a JSON object (an HTML error page, an empty body).
 */
object ResponseBodyParser {

    @JvmStatic
    fun parse(body: String): String? = try {
        JsonParser.parseString(body).takeIf { it.isJsonObject }?.toString()
    } catch (e: RuntimeException) {
        null
    }
}
