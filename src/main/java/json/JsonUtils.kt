package json

import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * JSON for values the app keeps as strings (preferences, secure storage). Text that is null or
 * not JSON of the asked type reads as null, so callers fall back to an empty value.
 */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun toJsonGeneric(value: Any?, type: Type): String = gson.toJson(value, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = fromJson<T>(json, type as Type)

    @JvmStatic
    fun <T> fromJsonGeneric(json: String?, type: Type): T? = fromJson<T>(json, type)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T? =
        if (json == null) null else try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            null
        }
}
