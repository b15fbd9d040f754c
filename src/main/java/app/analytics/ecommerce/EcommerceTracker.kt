/*
 * Describes the e-commerce analytics events the app can send and the data shapes that feed them.
 * ProductData turns one fare product into a flat list of event parameters. ProductsData pairs a
 * product with a quantity that replaces the product's own quantity before that conversion. The
 * enums supply the fixed string values written into those parameters. The track methods, one per
 * shopping step, take product lists plus a total that the implementation sends with a currency.
 */
package app.analytics.ecommerce

import app.analytics7.EventParameter

interface EcommerceTracker {


    enum class PaymentType(val firebaseValue: String) {
        GOOGLE("google"),
        APPLE("apple"),
        CARD("card"),
        PAYPAL("paypal")
    }

    /**
     * Uses hand-written equality: two entries are equal when both quantity and product are equal,
     * so entries with the same product but different quantities stay distinct in sets and maps.
     */
    class ProductsData(
        val quantity:
        Int, val product: ProductData
    ) {

        /**
         * The outer quantity always wins: a product holding quantity 1 wrapped with quantity 3 is
         * sent with quantity 3, while the product's index is kept as it is.
         */
        fun toEventParams(): List<EventParameter> = product.copy(quantity = quantity).toEventParams()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProductsData) return false
            if (quantity != other.quantity) return false
            return product == other.product
        }

        /**
         * Hashes the same two fields that equals compares, so equal entries always hash alike.
         */
        override fun hashCode(): Int {
            var result = quantity
            result = 31 * result + product.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProductsData(quantity=$quantity, product=$product)"
        }
    }

    data class ProductData(
        val id: String,
        val name: String,
        val fareClass: FareClass,
        val price: Double,
        val productType: ProductType?,
        val discountType: String?,
        val origin: String,
        val destination: String,
        val index: Int? = null,
        val quantity: Int? = null) {

        /**
         * Builds the parameters in a fixed order, and price is divided by 100, so 2550.0 is sent
         * as 25.5. A null productType or discountType is sent as an empty string, so those keys
         * are always present. Index and quantity are added as long values only when non-null.
         */
        fun toEventParams(): List<EventParameter> {
            val list = mutableListOf<EventParameter>(
                EventParameter.StringParameter("item_id", id),
                EventParameter.StringParameter("item_name", name),
                EventParameter.StringParameter("item_category", fareClass.firebaseValue),
                EventParameter.DoubleParameter("price", price/100),
                EventParameter.StringParameter("item_category2", productType?.firebaseValue ?: ""),
                EventParameter.StringParameter("item_category4", discountType ?: ""),
                EventParameter.StringParameter("item_category5", "Fare"),
                EventParameter.StringParameter("origin", origin),
                EventParameter.StringParameter("destination", destination)
            )
            index?.let { list.add(EventParameter.LongParameter("index", it.toLong())) }
            quantity?.let { list.add(EventParameter.LongParameter("quantity", it.toLong())) }
            return list
        }
    }

    enum class FareClass(val firebaseValue: String) {
        STANDARD("Standard"),
        STANDARD_PREMIUM("Standard Premium"),
        FIRST_CLASS("FirstClass")
    }

    enum class ProductType(val firebaseValue: String) {
        SINGLE("Single"),
        RETURN("Return"),
        SEASON("Season"),
        SEASON_WEEKLY("Season Weekly"),
        SEASON_MONTHLY("Season Monthly"),
        SEASON_ANNUAL("Season Annual"),
        FLEXI("Flexi Season")
    }

    /**
     * The id and listName are sent as item_list_id and item_list_name by trackViewItemList.
     */
    enum class ItemListType(
        val id: String,
        val listName: String
    ) {
        TICKETS_STANDARD(id = "21", listName = "tickets_standard"),
        TICKETS_STD_PREMIUM(
            id = "22",
            listName = "tickets_stdpremium"
        ),
        TICKETS_FIRST_CLASS(id = "23", listName = "tickets_firstclass"),
        TICKETS_SINGLES_OUTBOUND_STANDARD(
            id = "31",
            listName = "tickets_singles_outbound_standard"
        ),
        TICKETS_SINGLES_OUTBOUND_STD_PREMIUM(
            id = "32",
            listName = "tickets_singles_outbound_stdpremium"
        ),
        TICKETS_SINGLES_OUTBOUND_FIRST_CLASS(
            id = "33",
            listName = "tickets_singles_outbound_firstclass"
        ),
        TICKETS_SINGLES_RETURN_STANDARD(
            id = "41",
            listName = "tickets_singles_return_standard"
        ),
        TICKETS_SINGLES_RETURN_STD_PREMIUM(
            id = "42",
            listName = "tickets_singles_return_stdpremium"
        ),
        TICKETS_SINGLES_RETURN_FIRST_CLASS(
            id = "43",
            listName = "tickets_singles_return_firstclass"
        )
    }

    enum class TicketType(val firebaseValue: String) {
        SINGLE("Single"),
        RETURN("Return"),
        OPEN_RETURN("Open Return"),
        SEASON("Season"),
        SEASON_WEEKLY("Season Weekly"),
        SEASON_MONTHLY("Season Monthly"),
        SEASON_ANNUAL("Season Annual"),
        FLEXI("Flexi Season")
    }

    /**
     * In each track method the implementation divides value by 100, matching the scaling applied
     * to price.
     */
    fun trackAddPaymentInfo(
        products: List<ProductsData>,
        value: Double,
        paymentType: PaymentType
    )

    fun trackRemoveFromCart(
        products: List<ProductsData>,
        value: Double
    )

    /**
     * Unlike the other methods, this one takes bare products, and the implementation numbers them
     * by their position in the list.
     */
    fun trackViewItemList(
        listParam: ItemListType,
        products: List<ProductData>
    )

    fun trackAddToCart(
        products: List<ProductsData>,
        value: Double
    )

    fun trackViewCart(
        products: List<ProductsData>,
        value: Double
    )

    fun trackBeginCheckout(
        products: List<ProductsData>,
        value: Double
    )

    fun trackPurchase(
        products: List<ProductsData>,
        value: Double,
        transactionId: String
    )
}
