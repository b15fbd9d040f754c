/*
 * Maps single-letter refund codes in JSON to RefundStatus values through a Gson adapter. The
 * adapter turns an unmatched code, a non-string token or a read failure into UNKNOWN, and writing
 * emits the status's stored code.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

enum class RefundStatus(val value: String) {
    REFUND_AUTHORISED("A"),
    REFUND_COMPLETE("C"),
    REFUND_DECLINED("D"),
    REFUND_IN_PROGRESS("I"),
    REFUND_PENDING("P"),
    REFUND_TOD_ISSUED("T"),
    REBOOK_PENDING("B"),
    UNKNOWN("")
    ;

    /**
     * Declared inner, so creating an adapter needs an existing RefundStatus instance, e.g.
     * UNKNOWN.Adapter().
     */
    inner class Adapter : TypeAdapter<RefundStatus>() {
        override fun read(reader: JsonReader) =
            try {
                when (reader.peek()) {
                    // Matching ignores case, so "c" also gives REFUND_COMPLETE.
                    JsonToken.STRING -> reader.nextString().toRefundStatus()
                    else -> {
                        // Skipping consumes the whole value, including nested arrays or objects,
                        // so the reader stays in position for the next field.
                        reader.skipValue()
                        UNKNOWN
                    }
                }
            } catch (e: IllegalStateException) {
                // Values that cannot be read fall back to UNKNOWN
                UNKNOWN
            } catch (e: NumberFormatException) {
                UNKNOWN
            }

        override fun write(out: JsonWriter, value: RefundStatus) {
            out.value(value.value)
        }
    }
}
