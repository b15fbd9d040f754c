/*
 * Sends app analytics to Firebase Analytics by turning three kinds of input into an event name
 * plus a Bundle: AnalyticsEvent objects with typed EventParameter lists, category/action/label
 * events carrying a free-form map, and screen views. Typed parameters go through
 * ParametersBuilder, and product lists become arrays of nested Bundles built by the recursive
 * addBundleParams. Map parameters are widened instead, with ints becoming longs, floats becoming
 * doubles and anything else its string form. The track, trackScreen and logScreenView(event)
 * overloads all route into trackEvent or trackScreenView.
 */
package app.analytics6

import android.content.Context
import android.os.Bundle
import app.analytics.event.ScreenViewEvent
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class AnalyticsTracker(private val context: Context) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Fills the bundle from typed parameters. includeProducts decides whether a product list found
     * here is written as an "items" array of child bundles.
     */
    private fun addBundleParams(bundle: Bundle, params: List<EventParameter>, includeProducts: Boolean) {
        params.forEach { param ->
            when (param) {
                is EventParameter.StringParameter -> bundle.putString(param.key, param.value)
                is EventParameter.LongParameter -> bundle.putLong(param.key, param.value)
                is EventParameter.DoubleParameter -> bundle.putDouble(param.key, param.value)
                // Boolean values are not put into the bundle
                is EventParameter.BooleanParameter -> param.key to param.value
                is EventParameter.ProductListParameter -> {
                    if (includeProducts) {
                        val products = param.products.map { product ->
                            Bundle().apply {
                                // A product's own parameters are added with includeProducts false,
                                // so a product list inside a product at this depth is dropped and
                                // the recursion ends.
                                addBundleParams(this, product.params, false)
                            }
                        }
                        // The array is always stored under "items", whatever key the product list
                        // parameter carries.
                        bundle.putParcelableArray("items", products.toTypedArray())
                    }
                }
            }
        }
    }

    fun logEvent(event: AnalyticsEvent) {
        val eventName = event.name

        val paramsBuilder = ParametersBuilder()
        // A null parameter list still logs the event, with an empty bundle.
        event.params?.forEach { param ->
            when (param) {
                is EventParameter.StringParameter -> paramsBuilder.param(param.key, param.value)
                is EventParameter.LongParameter -> paramsBuilder.param(param.key, param.value)
                is EventParameter.DoubleParameter -> paramsBuilder.param(param.key, param.value)
                // Boolean values are not passed to the builder
                is EventParameter.BooleanParameter -> param.key to param.value
                is EventParameter.ProductListParameter -> {
                    val products = param.products.map { product ->
                        Bundle().apply {
                            // Passing true keeps one more level of nesting. The event's product
                            // list becomes product bundles, and a product list inside a product
                            // becomes their "items", while lists deeper than that are dropped.
                            addBundleParams(this, product.params, true)
                        }
                    }
                    // At this top level the array keeps the parameter's own key, unlike the fixed
                    // "items" key used for nested lists.
                    paramsBuilder.param(param.key, products.toTypedArray())
                }
            }
        }

        firebaseAnalytics.logEvent(eventName, paramsBuilder.bundle)
    }

    /**
     * Sends the screen class alongside the name, whereas trackScreenView sends only the name plus
     * its extra parameters.
     */
    fun logScreenView(screenName: String, screenClass: String) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }.bundle)
    }

    /**
     * A category/action/label event goes to Firebase under its category, made a valid event name
     * (letters, digits and underscores, starting with a letter, at most 40 characters); the
     * category, action and label travel as parameters beside the event's own.
     */
    fun trackEvent(event: app.analytics.event.AnalyticsEvent) {
        val bundle = Bundle()
        bundle.putString("category", event.category)
        bundle.putString("action", event.action)
        bundle.putString("label", event.label)
        // The extra parameters are written after category, action and label, so a map key with one
        // of those names replaces that value in the bundle.
        putParams(bundle, event.params)
        firebaseAnalytics.logEvent(eventNameOf(event.category), bundle)
    }

    /**
     * Overload resolution is by static type, so a ScreenViewEvent goes to the other track
     * overload.
     */
    fun track(event: app.analytics.event.AnalyticsEvent) = trackEvent(event)

    fun track(event: ScreenViewEvent) = trackScreenView(event)

    fun trackScreenView(event: ScreenViewEvent) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, event.screenName)
        putParams(bundle, event.params)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    fun trackScreen(event: ScreenViewEvent) = trackScreenView(event)

    fun logScreenView(event: ScreenViewEvent) = trackScreenView(event)

    /**
     * Example: mapOf("n" to 3, "r" to 1.5f, "ok" to true) gives n = 3L, r = 1.5 as a double and ok
     * = "true" as a string.
     */
    private fun putParams(bundle: Bundle, params: Map<String, Any>) {
        params.forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
    }

    companion object {
        @JvmStatic
        fun eventNameOf(category: String): String {
            // Example: " Sign Up! " is trimmed and lowercased to "sign up!". Each run of other
            // characters then becomes one underscore, giving "sign_up_", and the outer underscores
            // are stripped to give "sign_up". Non-ASCII letters count as other characters here.
            val name = category.trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_')
            // A name starting with a digit is prefixed, so "2fa" becomes "event_2fa". An empty
            // name becomes "event_", which trimEnd turns into "event".
            val valid = if (name.isEmpty() || !name[0].isLetter()) "event_$name".trimEnd('_') else name
            // The cut to 40 characters can end on an underscore, which is removed, so the result
            // may be shorter than 40.
            return valid.take(40).trimEnd('_')
        }
    }
}
