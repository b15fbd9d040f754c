package app.analytics6

import android.content.Context
import android.os.Bundle
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

class AnalyticsTracker(private val context: Context) {
    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /**
     * Nested product bundles are built here with includeProducts false, so an item's own product
     * list is dropped and nesting stops at one level.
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
                                addBundleParams(this, product.params, false)
                            }
                        }
                        // Products always go under the fixed key "items", whatever key the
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
        // A null params list logs the event with an empty bundle.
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
                            // Passing true lets each product keep one further level of product
                            // lists under "items".
                            addBundleParams(this, product.params, true)
                        }
                    }
                    // Unlike the nested case, the top-level list keeps its own parameter key.
                    paramsBuilder.param(param.key, products.toTypedArray())
                }
            }
        }

        // Every parameter type except Boolean reaches this bundle.
        firebaseAnalytics.logEvent(eventName, paramsBuilder.bundle)
    }

    fun logScreenView(screenName: String, screenClass: String) {
        // Uses the standard screen-view event and parameter names so screen reports pick these up.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, ParametersBuilder().apply {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            param(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        }.bundle)
    }
}
