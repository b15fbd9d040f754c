/*
 * Turns fare-selection and basket events into ecommerce tracking calls on an injected
 * EcommerceTracker. Fare screens map Fare objects into ProductData rows through toFareRow. Basket
 * screens read only the first journey of BasketData and build ProductsData from its fareList,
 * taking names, origin, destination and product type from that journey's lookup lists.
 * selectedFareClass is the only shared state: trackProductAddedToBasket sets it, and every basket
 * product later reports it as its class, so basket rows show STANDARD until an add-to-basket has
 * recorded a class. Basket events send nothing when the basket, its first journey or its fare list
 * is null.
 */
package app.basket

import app.analytics.ecommerce.EcommerceTracker
import app.fares.JourneyDirection
import app.selectservice.TicketType
import app.selectservice.findByCode
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Journey
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.LocationInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TicketTypeInfo
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TimetableJourney
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BasketTicketPresenter : BasketTracker, KoinComponent {

    /**
     * Resolved lazily through Koin on first use; despite its name it is the tracker that receives
     * every event.
     */
    private val view: EcommerceTracker by inject()

    /**
     * Stays null until trackProductAddedToBasket runs, and is reset to null if that call gets an
     * empty list or a first fare without a class.
     */
    private var selectedFareClass: FareClassType? = null

    // ---- view callbacks (Fares) ----

    override fun trackFareSelected(
        fareClassType: FareClassType,
        journeyDirection: JourneyDirection,
        recommendedFares: List<Fare>?,
        doubleSingleFare: DoubleSingleFare?
    ) {
        // The list type comes from class and direction, for example FIRST_CLASS with OUTWARD gives
        // TICKETS_SINGLES_OUTBOUND_FIRST_CLASS.
        view.trackViewItemList(
            toScreenType(fareClassType, journeyDirection),
            buildSingleFares(recommendedFares, doubleSingleFare, fareClassType)
        )
    }

    override fun trackProductAddedToBasket(fares: List<Fare>, totalItems: Int, isSingle: Boolean) {
        // Every item gets the same quantity totalItems, but the value below is the plain sum of
        // prices: fares of 10.0 and 15.0 with totalItems 3 report 25.0.
        val items = buildFareItems(fares, totalItems, isSingle)
        // Only the first fare's class is kept, and buildJourneyFare reads it for all later basket
        // events; the add-to-cart rows themselves use each fare's own class.
        selectedFareClass = fares.firstOrNull()?.transientFareClass
        view.trackAddToCart(items, fares.sumOf { it.price })
    }

    // ---- view callbacks (Basket) ----

    override fun trackBasketViewed(journey: BasketData?) {
        // Only firstJourney is reported; the value sums each product's price, which is the fare's
        // totalFare and is not multiplied by quantity.
        journey?.firstJourney?.let { j ->
            val items = buildJourneyFareItems(j) ?: return
            view.trackViewCart(items, items.sumOf { it.product.price })
        }
    }

    override fun trackPaymentSelected(journey: BasketData?, paymentType: PaymentType?) {
        // The payment type is checked before the basket, so a null or unmapped payment type sends
        // nothing even when the basket has fares.
        val method = paymentType.toPaymentMethod() ?: return
        journey?.firstJourney?.let { j ->
            val items = buildJourneyFareItems(j) ?: return
            view.trackAddPaymentInfo(items, items.sumOf { it.product.price }, method)
        }
    }

    override fun trackBasketError(basketData: BasketData?, transactionId: String) {
        basketData?.firstJourney?.let { j ->
            val items = buildJourneyFareItems(j) ?: return
            view.trackPurchase(items, items.sumOf { it.product.price }, transactionId)
        }
    }

    override fun trackBasketCleared(basketData: BasketData?) {
        basketData?.firstJourney?.let { j ->
            val items = buildJourneyFareItems(j) ?: return
            // Sends the same begin-checkout payload as trackBasketCheckout.
            view.trackBeginCheckout(items, items.sumOf { it.product.price })
        }
    }

    /**
     * A basket checkout is sent as begin-checkout.
     */
    override fun trackBasketCheckout(basketData: BasketData?) {
        basketData?.firstJourney?.let { j ->
            val items = buildJourneyFareItems(j) ?: return
            view.trackBeginCheckout(items, items.sumOf { it.product.price })
        }
    }

    // ---- builders ----

    private fun buildFareItems(fares: List<Fare>, totalItems: Int, isSingle: Boolean): List<EcommerceTracker.ProductsData> =
        fares.map { fare -> EcommerceTracker.ProductsData(totalItems, fare.toFareRow(isSingle, fare.transientFareClass)) }

    /**
     * Rows are ordered outbound single, inbound single, then recommended fares. Single rows pass
     * isSingle true, so toFareRow always types them SINGLE; recommended rows are typed FLEXI if
     * flexi, else by season type (SEASON when none), else RETURN or SINGLE.
     */
    private fun buildSingleFares(
        recommendedFares: List<Fare>?,
        doubleSingleFare: DoubleSingleFare?,
        fareClassType: FareClassType?
    ): List<EcommerceTracker.ProductData> {
        val list = mutableListOf<EcommerceTracker.ProductData>()
        doubleSingleFare?.outboundSingleFare?.let { list.add(it.toFareRow(true, fareClassType)) }
        doubleSingleFare?.inboundSingleFare?.let { list.add(it.toFareRow(true, fareClassType)) }
        recommendedFares?.forEach { list.add(it.toFareRow(false, fareClassType)) }
        return list
    }

    /**
     * Returning null when fareList is null makes each caller skip its event. Quantity is adults
     * plus children, so 2 adults and 1 child give 3. A fare whose ticketType matches no
     * TicketTypeInfo code gets a null product type.
     */
    private fun buildJourneyFareItems(journey: Journey): List<EcommerceTracker.ProductsData>? {
        val fares = journey.fareList ?: return null
        val ticketTypeInfoList = journey.ticketTypeInfoList
        return fares.map { fare ->
            val matchInfo = ticketTypeInfoList?.find { it.code == fare.ticketType }
            EcommerceTracker.ProductsData(
                quantity = fare.adults + fare.children,
                product = fare.buildJourneyFare(journey, fare.resolveFareType(matchInfo))
            )
        }
    }

    // ---- private helpers ----

    private fun Fare.toFareRow(isSingle: Boolean, fareClassType: FareClassType?) = EcommerceTracker.ProductData(
        id = fareType.orEmpty(),
        name = fareName.orEmpty(),
        fareClass = fareClassType.toDisplayClass(),
        price = price,
        productType = if (isSingle) EcommerceTracker.ProductType.SINGLE
                      else if (isFlexiType()) EcommerceTracker.ProductType.FLEXI
                      else seasonInfo
                          ?.let { it.seasonType?.seasonTicketTypeOf() ?: EcommerceTracker.ProductType.SEASON }
                          ?: when { isReturn -> EcommerceTracker.ProductType.RETURN
                                    else     -> EcommerceTracker.ProductType.SINGLE },
        discountType = null,
        origin = fareOrigin.orEmpty(),
        destination = fareDestination.orEmpty()
    )

    /**
     * STANDARD, null and any unlisted class all fall through to STANDARD.
     */
    private fun FareClassType?.toDisplayClass(): EcommerceTracker.FareClass = when (this) {
        FareClassType.FIRST_CLASS     -> EcommerceTracker.FareClass.FIRST_CLASS
        FareClassType.STANDARD_PREMIUM -> EcommerceTracker.FareClass.STANDARD_PREMIUM
        else                          -> EcommerceTracker.FareClass.STANDARD
    }

    private fun FareData.buildJourneyFare(
        journey: Journey,
        productType: EcommerceTracker.ProductType?
    ): EcommerceTracker.ProductData {
        // Each lookup can fail independently; a missing name or location becomes an empty string
        // in the row.
        val ticketTypeInfo = this.resolveTicketTypeInfo(journey)
        val journeySegment = this.resolveJourneySegment(journey)
        val originDescription = this.resolveOriginDescription(journey, journeySegment)
        val destinationDescription = this.resolveDestinationDescription(journey, journeySegment)

        // The class comes from selectedFareClass, not from the fare, and totalFare is widened to
        // Double for the price.
        return EcommerceTracker.ProductData(
            id = this.ticketType.orEmpty(),
            name = ticketTypeInfo?.description.orEmpty(),
            fareClass = selectedFareClass.toDisplayClass(),
            price = totalFare.toDouble(),
            productType = productType,
            discountType = this.discountType,
            origin = originDescription.orEmpty(),
            destination = destinationDescription.orEmpty(),
            quantity = this.adults + this.children
        )
    }

    private fun FareData.resolveTicketTypeInfo(journey: Journey): TicketTypeInfo? {
        val ticketTypeInfoList: List<TicketTypeInfo>? = journey.ticketTypeInfoList
        // With duplicate codes the first TicketTypeInfo in the list wins.
        return ticketTypeInfoList?.find {
            it.code == this.ticketType
        }
    }

    private fun FareData.resolveJourneySegment(journey: Journey): TimetableJourney? {
        // Only a value equal to OUTBOUND's journeyDirection picks the outward list; any other
        // value, null included, picks the return list, and an empty or missing list gives a null
        // segment.
        return if (this.singleAsReturn == SingleFareDirection.OUTBOUND.journeyDirection) {
            journey.outwardTimetableJourneyList?.firstOrNull()
        } else {
            journey.returnTimetableJourneyList?.firstOrNull()
        }
    }

    private fun FareData.resolveOriginDescription(
        journey: Journey,
        segment: TimetableJourney?
    ): String? {
        val locationInfoList: List<LocationInfo>? = journey.locationInfoList
        // With a null segment the match is against null, so only a LocationInfo whose nlc is null
        // could match.
        return locationInfoList?.find { it.nlc == segment?.origin }?.description
    }

    private fun FareData.resolveDestinationDescription(
        journey: Journey,
        segment: TimetableJourney?
    ): String? {
        val locationInfoList: List<LocationInfo>? = journey.locationInfoList
        return locationInfoList?.find { it.nlc == segment?.destination }?.description
    }

    private fun FareData.resolveFareType(ticketTypeInfo: TicketTypeInfo?): EcommerceTracker.ProductType? {
        if (ticketTypeInfo == null) return null
        val ticketType = ticketTypeInfo.journeyType?.findByCode()

        // Checks run in order, so code FL1 yields FLEXI even when its journeyType resolves to
        // SEASON; a journeyType that findByCode cannot resolve yields null.
        return when {
            // FL1 is the flexi ticket code
            ticketTypeInfo.code == "FL1" -> EcommerceTracker.ProductType.FLEXI
            ticketType == TicketType.SEASON -> {
                // The season subtype comes from the fare itself, falling back to the generic
                // SEASON.
                val seasonEnum = this.getTicketSeasonType()?.seasonTicketTypeOf()
                seasonEnum ?: EcommerceTracker.ProductType.SEASON
            }
            ticketType != null -> ticketType.fareTypeOf()
            else -> null
        }
    }

    /**
     * Three card variants collapse to CARD and two PayPal variants to PAYPAL.
     */
    private fun PaymentType?.toPaymentMethod(): EcommerceTracker.PaymentType? = when (this) {
        PaymentType.CARD, PaymentType.CARD_AWC, PaymentType.CARD_AWC_SAVED -> EcommerceTracker.PaymentType.CARD
        PaymentType.PAY_PAL, PaymentType.NETS_PAYPAL -> EcommerceTracker.PaymentType.PAYPAL
        PaymentType.GOOGLE_PAY -> EcommerceTracker.PaymentType.GOOGLE
        else -> null
    }

    /**
     * Both when blocks list every direction and class with no else, so a new enum value stops this
     * from compiling until it is mapped.
     */
    private fun toScreenType(
        classType: FareClassType,
        direction: JourneyDirection
    ): EcommerceTracker.ItemListType = when (direction) {
        JourneyDirection.BOTH -> when (classType) {
            FareClassType.STANDARD         -> EcommerceTracker.ItemListType.TICKETS_STANDARD
            FareClassType.FIRST_CLASS      -> EcommerceTracker.ItemListType.TICKETS_FIRST_CLASS
            FareClassType.STANDARD_PREMIUM -> EcommerceTracker.ItemListType.TICKETS_STD_PREMIUM
        }
        JourneyDirection.OUTWARD -> when (classType) {
            FareClassType.STANDARD         -> EcommerceTracker.ItemListType.TICKETS_SINGLES_OUTBOUND_STANDARD
            FareClassType.FIRST_CLASS      -> EcommerceTracker.ItemListType.TICKETS_SINGLES_OUTBOUND_FIRST_CLASS
            FareClassType.STANDARD_PREMIUM -> EcommerceTracker.ItemListType.TICKETS_SINGLES_OUTBOUND_STD_PREMIUM
        }
        JourneyDirection.RETURN -> when (classType) {
            FareClassType.STANDARD         -> EcommerceTracker.ItemListType.TICKETS_SINGLES_RETURN_STANDARD
            FareClassType.FIRST_CLASS      -> EcommerceTracker.ItemListType.TICKETS_SINGLES_RETURN_FIRST_CLASS
            FareClassType.STANDARD_PREMIUM -> EcommerceTracker.ItemListType.TICKETS_SINGLES_RETURN_STD_PREMIUM
        }
    }
}
