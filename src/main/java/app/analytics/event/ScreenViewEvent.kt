/*
 * Builds screen view events: a ScreenViewEventBuilder from builder() collects a screen name, empty
 * by default, and a params map, and build() hands both to the private constructor. The event keeps
 * the builder's map object itself rather than a copy.
 */
package app.analytics.event

import java.util.HashMap

class ScreenViewEvent private constructor(builder: ScreenViewEventBuilder) {

    val screenName: String
    val params : Map<String,Any>

    init {
        this.screenName = builder.screenName
        this.params = builder.params
    }

    class ScreenViewEventBuilder {

        var screenName = ""
            private set
        var params: MutableMap<String,Any> = HashMap()
            private set

        fun setParams(params: Map<String, Any>): ScreenViewEventBuilder {
            // Copies the given map, replacing any params set before.
            this.params = params.toMutableMap()
            return this
        }

        fun setScreenName(screenName: String): ScreenViewEventBuilder {
            this.screenName = screenName
            return this
        }

        fun screenName(screenName: String) = setScreenName(screenName)

        fun params(params: Map<String, Any>) = setParams(params)

        fun build(): ScreenViewEvent {
            return ScreenViewEvent(this)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = ScreenViewEventBuilder()
    }
}
