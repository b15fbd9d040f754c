/*
 * Sends each e-commerce step as one analytics event through an AnalyticsTracker obtained from
 * Koin. Every track method builds a fresh parameter list in the same order. Steps that have a
 * value start with a fixed GBP currency and the total divided by 100. Any step-specific keys
 * follow, then a single "items" list built by one of two helpers, and finally the named event is
 * logged. The two helpers differ only in where each item's index comes from.
 */
package app.analytics.ecommerce

import app.analytics6.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import app.analytics7.Product
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EcommerceTrackerImpl : EcommerceTracker, KoinComponent {

    /**
     * Koin resolves this lazily on first use, so the first logEvent call throws if no
     * AnalyticsTracker definition exists by then.
     */
    private val analytics: AnalyticsTracker by inject()

    /**
     * Overwrites any index with the item's list position, starting at 0, so three products are
     * sent with index 0, 1 and 2. An empty list still adds an empty "items" parameter.
     */
    private fun addProductItems(list: MutableList<EventParameter>, products: List<EcommerceTracker.ProductData>) {
        list += EventParameter.ProductListParameter(
            "items",
            products.mapIndexed { index, p ->
                Product(p.copy(index = index).toEventParams())
            }
        )
    }

    /**
     * Keeps whatever index each product already carries and applies the entry's quantity through
     * ProductsData.toEventParams.
     */
    private fun addProductEntryItems(list: MutableList<EventParameter>, products: List<EcommerceTracker.ProductsData>) {
        list += EventParameter.ProductListParameter(
            "items",
            products.map { Product(it.toEventParams()) }
        )
    }

    override fun trackAddPaymentInfo(
        products: List<EcommerceTracker.ProductsData>,
        value: Double,
        paymentType: EcommerceTracker.PaymentType
    ) {
        val list = mutableListOf<EventParameter>()
        list += EventParameter.StringParameter("currency", "GBP")
        // Dividing by 100 turns a value of 1999.0 into 19.99.
        list += EventParameter.DoubleParameter("value", value/100)
        list += EventParameter.StringParameter("payment_type", paymentType.firebaseValue)
        addProductEntryItems(list, products)
        analytics.logEvent(AnalyticsEvent("add_payment_info", list))
    }

    override fun trackRemoveFromCart(
        products: List<EcommerceTracker.ProductsData>,
        value: Double
    ) {
        val list = mutableListOf<EventParameter>()
        list += EventParameter.StringParameter("currency", "GBP")
        list += EventParameter.DoubleParameter("value", value/100)
        addProductEntryItems(list, products)
        analytics.logEvent(AnalyticsEvent("remove_from_cart", list))
    }

    override fun trackViewItemList(
        listParam: EcommerceTracker.ItemListType,
        products: List<EcommerceTracker.ProductData>
    ) {
        val list = mutableListOf<EventParameter>()
        // Item-list events carry no currency or value, only the list identity taken from the enum.
        list += EventParameter.StringParameter("item_list_id", listParam.id)
        list += EventParameter.StringParameter("item_list_name", listParam.listName)
        addProductItems(list, products)
        analytics.logEvent(AnalyticsEvent("view_item_list", list))
    }

    override fun trackAddToCart(products: List<EcommerceTracker.ProductsData>, value: Double) {
        val list = mutableListOf<EventParameter>()
        list += EventParameter.StringParameter("currency", "GBP")
        list += EventParameter.DoubleParameter("value", value/100)
        addProductEntryItems(list, products)
        analytics.logEvent(AnalyticsEvent("add_to_cart", list))
    }

    override fun trackViewCart(
        products: List<EcommerceTracker.ProductsData>,
        value: Double
    ) {
        val list = mutableListOf<EventParameter>()
        list += EventParameter.StringParameter("currency", "GBP")
        list += EventParameter.DoubleParameter("value", value/100)
        addProductEntryItems(list, products)
        analytics.logEvent(AnalyticsEvent("view_cart", list))
    }

    override fun trackBeginCheckout(products: List<EcommerceTracker.ProductsData>, value: Double) {
        val list = mutableListOf<EventParameter>()
        list += EventParameter.StringParameter("currency", "GBP")
        list += EventParameter.DoubleParameter("value", value/100)
        addProductEntryItems(list, products)
        analytics.logEvent(AnalyticsEvent("begin_checkout", list))
    }

    override fun trackPurchase(
        products: List<EcommerceTracker.ProductsData>,
        value: Double,
        transactionId: String
    ) {
        val list = mutableListOf<EventParameter>()
        list += EventParameter.StringParameter("currency", "GBP")
        list += EventParameter.DoubleParameter("value", value/100)
        // Only the purchase event carries transaction_id, and the id is sent unchanged.
        list += EventParameter.StringParameter("transaction_id", transactionId)
        addProductEntryItems(list, products)
        analytics.logEvent(AnalyticsEvent("purchase", list))
    }

}
