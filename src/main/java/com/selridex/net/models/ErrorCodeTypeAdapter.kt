/*
 * Gson adapter for FGErrorCode that reads a string code and turns anything it can't parse into
 * null instead of failing the whole response.
 */
package com.selridex.net.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

internal class ErrorCodeTypeAdapter : TypeAdapter<FGErrorCode>() {

    override fun read(reader: JsonReader): FGErrorCode? {
        return try {
            // Non-string tokens are skipped so the reader moves on to the next value.
            if (reader.peek() == JsonToken.STRING) {
                val errorCode = reader.nextString()
                FGErrorCode.createOrNull(errorCode)
            } else {
                reader.skipValue()
                null
            }
        } catch (error: IllegalStateException) {
            null
        } catch (error: NumberFormatException) {
            null
        }
    }

    override fun write(writer: JsonWriter?, errorCode: FGErrorCode?) {
        // Writes the code string, falling back to toString.
        writer?.value(errorCode?.errorCode ?: errorCode.toString())
    }
}
