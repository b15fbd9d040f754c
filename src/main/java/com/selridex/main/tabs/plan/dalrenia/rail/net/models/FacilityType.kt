/*
 * Maps facility strings from JSON to enum constants, matching case-insensitively through
 * toFacilityType, and writes each constant back as its string. The Gson adapter turns non-string
 * tokens and any exception thrown while reading into UNKNOWN instead of failing the parse.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class FacilityType(val value: String) {

    TOILET("ToiletNonAccessible"),
    ACCESSIBLE_TOILET("ToiletAccessible"),
    WHEEL_CHAIR_SPACE("WheelChairSpace"),
    BIKE_SPACE("BikeSpace"),
    QUIET_COACH("QuietCoach"),
    UNKNOWN("");

    inner class Adapter : TypeAdapter<FacilityType>() {
        override fun read(reader: JsonReader): FacilityType {
            return try {
                if (reader.peek() == JsonToken.STRING) {
                    reader.nextString().toFacilityType()
                } else {
                    // Skipping consumes the whole value, even a nested object or array, so the
                    // reader stays positioned at the next field.
                    reader.skipValue()
                    UNKNOWN
                }
            } catch (e: Exception) {
                UNKNOWN
            }
        }

        override fun write(out: JsonWriter, value: FacilityType) {
            out.value(value.value)
        }
    }
}
