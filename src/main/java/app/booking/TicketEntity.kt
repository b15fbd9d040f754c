package app.booking

/**
 * Row model with one property per column. Only id, delivery_type, booking_reference, trip_id and
 * ticket_portion are non-null; every other column may be null and callers must handle that.
 * Because this is a data class, equals, hashCode and copy still cover all properties, so two rows
 * are equal only when every column matches.
 */
data class TicketEntity(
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
) {
  /**
   * Returns:
   *
   *```
   *TicketEntity [
   *  id: $id
   *  delivery_type: $deliveryType
   *  booking_reference: $bookingReference
   *  trip_id: $tripId
   *  origin_name: $originName
   *  origin_print_name: $originPrintName
   *  origin_crs: $originCrs
   *  destination_name: $destinationName
   *  destination_print_name: $destinationPrintName
   *  destination_crs: $destinationCrs
   *  ticket_type_name: $ticketTypeName
   *  ticket_type_print_name: $ticketTypePrintName
   *  ticket_type_code: $ticketTypeCode
   *  garvoria_name: $garvoriaName
   *  garvoria_print_name: $garvoriaPrintName
   *  booking_price: $bookingPrice
   *  ticket_price: $ticketPrice
   *  ticket_portion: $ticketPortion
   *  ready_to_use_from: $readyToUseFrom
   *  ready_to_use_to: $readyToUseTo
   *  valid_from: $validFrom
   *  valid_to: $validTo
   *  purchased_date: $purchasedDate
   *  ticket_number: $ticketNumber
   *  barcode_value: $barcodeValue
   *  route_summary: $routeSummary
   *  route_print_summary: $routePrintSummary
   *  purchase_status: $purchaseStatus
   *  terms_conditions: $termsConditions
   *  is_season: $isSeason
   *  is_advanced: $isAdvanced
   *  is_excess: $isExcess
   *  excess_reference: $excessReference
   *  excess_information: $excessInformation
   *  refund_status: $refundStatus
   *  passenger: $passenger
   *  tod_collection_station_name: $todCollectionStationName
   *  restrictions: $restrictions
   *  journey_type: $journeyType
   *  adults_count: $adultsCount
   *  children_count: $childrenCount
   *  smartcard_number: $smartcardNumber
   *  smartcard_fulfilment_reference: $smartcardFulfilmentReference
   *  smartcard_collection_location: $smartcardCollectionLocation
   *  outward_portion: $outwardPortion
   *  return_portion: $returnPortion
   *  is_post_sale_active: $isPostSaleActive
   *  is_amended: $isAmended
   *  has_fetched_details: $hasFetchedDetails
   *  origin_nlc: $originNlc
   *  destination_nlc: $destinationNlc
   *]
   *```
   *
   */
  override fun toString(): String {
    // Explicit override replacing the generated toString: a column added to the constructor will
    // not appear here unless it is also added to this template and to the KDoc above. trimMargin
    // removes everything up to and including each leading "|" and drops the blank first and last
    // lines, so the output starts at "TicketEntity [" with two-space indented fields. Null columns
    // print as the text "null", for example "origin_crs: null". Every column is printed, including
    // barcode_value, passenger and smartcard_number, so any log of this string carries those
    // values.
    return """
    |TicketEntity [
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
    |]
  """.trimMargin()
  }
}
