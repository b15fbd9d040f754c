/*
 * Builds analytics events by chaining calls on an EventBuilder from builder() and then calling
 * build(), which copies category, action, label and params into a new AnalyticsEvent. The short
 * methods such as category() and param() only forward to the matching set or put method. Strings
 * left unset stay empty, and params starts as an empty map. The event holds the builder's own
 * params map object, so the two share it.
 */
package app.analytics.event

import java.util.HashMap

class AnalyticsEvent private constructor(builder: EventBuilder) {

    val category: String
    val action: String
    val label: String
    val params: Map<String, Any>

    init {
        category = builder.category
        action = builder.action
        label = builder.label
        params = builder.params
    }

    class EventBuilder {

        var category = ""
            private set
        var action = ""
            private set
        var label = ""
            private set
        var params: MutableMap<String, Any> = HashMap()
            private set

        fun setCategory(category: String): EventBuilder {
            this.category = category
            return this
        }

        fun setAction(action: String): EventBuilder {
            this.action = action
            return this
        }

        fun setLabel(label: String): EventBuilder {
            this.label = label
            return this
        }

        fun setParams(params: Map<String,Any>): EventBuilder {
            // toMutableMap copies the map, so later putParam calls leave the caller's map alone,
            // and it replaces any params added before.
            this.params = params.toMutableMap()
            return this
        }

        /**
         * Only String values can be added this way although the map holds Any, and a repeated key
         * overwrites the earlier value.
         */
        fun putParam(key: String, value: String): EventBuilder {
            this.params[key] = value
            return this
        }

        fun category(category: String) = setCategory(category)

        fun action(action: String) = setAction(action)

        fun label(label: String) = setLabel(label)

        fun params(params: Map<String, Any>) = setParams(params)

        fun param(key: String, value: String) = putParam(key, value)

        fun build() = AnalyticsEvent(this)
    }

    companion object {
        @JvmStatic
        fun builder() = EventBuilder()
    }
}
