package app.client

import app.core.KmmLogger
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/** The retail session token that the request answered by this response carried, if any. */
fun HttpResponse.sessionHeader(): String? = request.headers["RetailHubSession"]

/** This JSON text as a T; text that is not a T is logged and reads as null. */
inline fun <reified T> String.safeDecodeFromString(jsonConfig: Json, crashLogger: KmmLogger): T? =
    try {
        jsonConfig.decodeFromString<T>(this)
    } catch (e: SerializationException) {
        crashLogger.logThrowable(e)
        null
    }
