/*
 * Holds one flat record of ticket details (identity, stations, ticket type, prices, validity
 * window, barcode, smartcard data and per-leg fields) as an immutable data class, and renders it
 * as a readable multi-line dump. Only id, deliveryType, bookingReference, tripId and ticketPortion
 * are non-null; every other property may be null. The Kotlin data class supplies equals, hashCode,
 * copy and componentN over all constructor properties, while toString is replaced so each field
 * prints on its own labelled line.
 */
package app.booking

/**
 * Equality and hashing compare every constructor property, so two records that differ only in
 * legIndex are unequal. Because all properties are val, changing a field means calling copy with
 * the new value.
 */
data class TicketDetailsEntity (
  val id: String,
  val deliveryType: String,
  val bookingReference: String,
  val tripId: Long,
  val originName: String?,
  val originPrintName: String?,
  val originCrs: String?,
  val destinationName: String?,
  val destinationPrintName: String?,
  val destinationCrs: String?,
  val ticketTypeName: String?,
  val ticketTypePrintName: String?,
  val ticketTypeCode: String?,
  val garvoriaName: String?,
  val garvoriaPrintName: String?,
  val bookingPrice: Long?,
  val ticketPrice: Long?,
  val ticketPortion: String,
  val readyToUseFrom: String?,
  val readyToUseTo: String?,
  val validFrom: String?,
  val validTo: String?,
  val purchasedDate: String?,
  val ticketNumber: String?,
  val barcodeValue: String?,
  val routeSummary: String?,
  val routePrintSummary: String?,
  val purchaseStatus: String?,
  val termsConditions: String?,
  val isSeason: Boolean?,
  val isAdvanced: Boolean?,
  val isExcess: Boolean?,
  val excessReference: String?,
  val excessInformation: String?,
  val refundStatus: String?,
  val passenger: String?,
  val todCollectionStationName: String?,
  val restrictions: String?,
  val journeyType: String?,
  val adultsCount: Long?,
  val childrenCount: Long?,
  val smartcardNumber: String?,
  val smartcardFulfilmentReference: String?,
  val smartcardCollectionLocation: String?,
  val outwardPortion: String?,
  val returnPortion: String?,
  val isPostSaleActive: Boolean?,
  val isAmended: Boolean?,
  val hasFetchedDetails: Boolean?,
  val originNlc: String?,
  val destinationNlc: String?,
  val ticketId: String?,
  val tripIdLong: Long?,
  val ticketPortionDetail: String?,
  val isOutward: Boolean?,
  val originNameDetail: String?,
  val destinationNameDetail: String?,
  val aimedDepartureTime: String?,
  val aimedArrivalTime: String?,
  val operator: String?,
  val mode: String?,
  val reservations: String?,
  val legIndex: Long?,
) {
  // Replaces the generated data-class toString. Labels are snake_case forms of the property names.
  // The per-leg fields tripIdLong, ticketPortionDetail, originNameDetail and
  // destinationNameDetail, along with operator, carry a trailing underscore. That keeps them apart
  // from the trip_id, ticket_portion, origin_name and destination_name labels.
  override fun toString(): String  {
    // trimMargin removes each line's text up to and including the leading '|' and drops the blank
    // first and last lines, so the result starts at "TicketDetailsEntity [" and ends at "]".
    // String templates print null properties as the text null, so a missing validTo gives
    // "valid_to: null". A new property shows up in the output only if it gets its own line here.
    return """
  |TicketDetailsEntity [
  |  id: $id
  |  delivery_type: $deliveryType
  |  booking_reference: $bookingReference
  |  trip_id: $tripId
  |  origin_name: $originName
  |  origin_print_name: $originPrintName
  |  origin_crs: $originCrs
  |  destination_name: $destinationName
  |  destination_print_name: $destinationPrintName
  |  destination_crs: $destinationCrs
  |  ticket_type_name: $ticketTypeName
  |  ticket_type_print_name: $ticketTypePrintName
  |  ticket_type_code: $ticketTypeCode
  |  garvoria_name: $garvoriaName
  |  garvoria_print_name: $garvoriaPrintName
  |  booking_price: $bookingPrice
  |  ticket_price: $ticketPrice
  |  ticket_portion: $ticketPortion
  |  ready_to_use_from: $readyToUseFrom
  |  ready_to_use_to: $readyToUseTo
  |  valid_from: $validFrom
  |  valid_to: $validTo
  |  purchased_date: $purchasedDate
  |  ticket_number: $ticketNumber
  |  barcode_value: $barcodeValue
  |  route_summary: $routeSummary
  |  route_print_summary: $routePrintSummary
  |  purchase_status: $purchaseStatus
  |  terms_conditions: $termsConditions
  |  is_season: $isSeason
  |  is_advanced: $isAdvanced
  |  is_excess: $isExcess
  |  excess_reference: $excessReference
  |  excess_information: $excessInformation
  |  refund_status: $refundStatus
  |  passenger: $passenger
  |  tod_collection_station_name: $todCollectionStationName
  |  restrictions: $restrictions
  |  journey_type: $journeyType
  |  adults_count: $adultsCount
  |  children_count: $childrenCount
  |  smartcard_number: $smartcardNumber
  |  smartcard_fulfilment_reference: $smartcardFulfilmentReference
  |  smartcard_collection_location: $smartcardCollectionLocation
  |  outward_portion: $outwardPortion
  |  return_portion: $returnPortion
  |  is_post_sale_active: $isPostSaleActive
  |  is_amended: $isAmended
  |  has_fetched_details: $hasFetchedDetails
  |  origin_nlc: $originNlc
  |  destination_nlc: $destinationNlc
  |  ticket_id: $ticketId
  |  trip_id_: $tripIdLong
  |  ticket_portion_: $ticketPortionDetail
  |  is_outward: $isOutward
  |  origin_name_: $originNameDetail
  |  destination_name_: $destinationNameDetail
  |  aimed_departure_time: $aimedDepartureTime
  |  aimed_arrival_time: $aimedArrivalTime
  |  operator_: $operator
  |  mode: $mode
  |  reservations: $reservations
  |  leg_index: $legIndex
  |]
  """.trimMargin()
  }
}
