/*
 * Converts single-letter occupancy codes from JSON into enum levels and back, with a Gson adapter
 * that reads string tokens through toOccupancyLevel. Non-string tokens are skipped and yield
 * UNKNOWN, as do IllegalStateException and NumberFormatException raised while reading.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class OccupancyLevel(val value: String) {
    LOW("L"), MEDIUM("M"), HIGH("H"), UNKNOWN("");

    inner class Adapter : TypeAdapter<OccupancyLevel>() {
        override fun read(reader: JsonReader): OccupancyLevel {
            return try {
                if (reader.peek() == JsonToken.STRING) {
                    reader.nextString().toOccupancyLevel()
                } else {
                    reader.skipValue()
                    return UNKNOWN
                }
            } catch (e: IllegalStateException) {
                UNKNOWN
            } catch (e: NumberFormatException) {
                UNKNOWN
            }
        }

        override fun write(out: JsonWriter, value: OccupancyLevel) {
            out.value(value.value)
        }
    }
}
