package com.selridex.app.model.basket

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * How a bought ticket reaches the customer, by the backend's fulfilment type name.
 */
enum class FulfilmentType(val value: String) {
    E_TICKET("E-Ticket"),
    TOD("TOD"),
    ITSO_SMARTCARD("ITSO"),
    DIRECT_FULFILMENT("DirectFulfilment"),
    UNKNOWN("");

    /** Reads the backend's name in any case; a name it does not know, or null, is UNKNOWN. */
    class Adapter : TypeAdapter<FulfilmentType>() {
        override fun read(reader: JsonReader): FulfilmentType {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return UNKNOWN
            }
            val name = reader.nextString()
            return entries.firstOrNull { it != UNKNOWN && it.value.equals(name, ignoreCase = true) } ?: UNKNOWN
        }

        override fun write(writer: JsonWriter, type: FulfilmentType?) {
            writer.value(type?.value)
        }
    }
}
