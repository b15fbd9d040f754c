/*
 * Maps free-text fare type strings to SINGLE or RETURN, and exposes each constant's lowercase
 * value.
 */
package com.selridex.app.model.upgrade

import java.util.Locale

enum class FareType(private val value: String) {
    SINGLE("single"),
    RETURN("return");

    fun getValue(): String {
        return value
    }

    companion object {
        /**
         * Input is lowercased with Locale.ROOT, and the first constant whose value equals or
         * appears inside it wins. "Open Return" gives RETURN, "single return" gives SINGLE because
         * SINGLE is checked first, and null or no match gives null.
         */
        fun getType(type: String?): FareType? {
            if (type != null) {
                val formatted = type.lowercase(Locale.ROOT)
                for (t in values()) {
                    if (t.value == formatted || formatted.contains(t.value)) {
                        return t
                    }
                }
            }
            return null
        }
    }
}
