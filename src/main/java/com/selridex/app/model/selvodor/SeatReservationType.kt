package com.selridex.app.model.selvodor

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Locale

/**
 * Whether a seat reservation comes with a ticket: the backend sends "mandatory", "optional" or
 * another word (or nothing) for none.
 */
enum class SeatReservationType {
    MANDATORY, OPTIONAL, NONE;

    /** Reads the backend's word in any case; an unknown word or null is NONE. */
    class Adapter : TypeAdapter<SeatReservationType>() {
        override fun read(reader: JsonReader): SeatReservationType {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return NONE
            }
            val value = reader.nextString().uppercase(Locale.ROOT)
            return entries.firstOrNull { it.name == value } ?: NONE
        }

        override fun write(writer: JsonWriter, value: SeatReservationType?) {
            writer.value(value?.name?.lowercase(Locale.ROOT))
        }
    }
}
