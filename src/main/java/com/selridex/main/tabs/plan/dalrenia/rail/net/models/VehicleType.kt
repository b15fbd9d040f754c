/*
 * Maps the vehicle-type JSON string to an enum through a Gson adapter that never throws: unmatched
 * or non-string input becomes UNKNOWN.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class VehicleType(val value: String) {

    LOCOMOTIVE("LOCO"),
    POWERCAR("Powercar"),
    CAR("Car"),
    UNKNOWN("");

    class Adapter : TypeAdapter<VehicleType>() {

        /**
         * Non-string tokens are skipped rather than left unread, so the reader stays in position
         * for the next field. Parse exceptions also collapse to UNKNOWN.
         */
        override fun read(reader: JsonReader): VehicleType {
            return try {
                when (reader.peek()) {
                    JsonToken.STRING -> {
                        reader.nextString().toVehicleType()
                    }
                    else -> {
                        reader.skipValue()
                        UNKNOWN
                    }
                }
            } catch (exception: IllegalStateException) {
                UNKNOWN
            } catch (exception: NumberFormatException) {
                UNKNOWN
            }
        }

        /**
         * Writes the wire value, not the enum name, so LOCOMOTIVE is written as LOCO and read back
         * as LOCOMOTIVE.
         */
        override fun write(out: JsonWriter, value: VehicleType) {
            out.value(value.value)
        }
    }
}
