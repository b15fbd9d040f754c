package app.booking

/**
 * Row model with one property per column. Only id, delivery_type, booking_reference, trip_id and
 * ticket_portion are non-null; every other column may be null and callers must handle that.
 * Because this is a data class, equals, hashCode and copy still cover all properties, so two rows
 * are equal only when every column matches.
 */
data class TicketEntity(
  val id: String,
  val delivery_type: String,
  val booking_reference: String,
  val trip_id: Long,
  val origin_name: String?,
  val origin_print_name: String?,
  val origin_crs: String?,
  val destination_name: String?,
  val destination_print_name: String?,
  val destination_crs: String?,
  val ticket_type_name: String?,
  val ticket_type_print_name: String?,
  val ticket_type_code: String?,
  val garvoria_name: String?,
  val garvoria_print_name: String?,
  val booking_price: Long?,
  val ticket_price: Long?,
  val ticket_portion: String,
  val ready_to_use_from: String?,
  val ready_to_use_to: String?,
  val valid_from: String?,
  val valid_to: String?,
  val purchased_date: String?,
  val ticket_number: String?,
  val barcode_value: String?,
  val route_summary: String?,
  val route_print_summary: String?,
  val purchase_status: String?,
  val terms_conditions: String?,
  val is_season: Boolean?,
  val is_advanced: Boolean?,
  val is_excess: Boolean?,
  val excess_reference: String?,
  val excess_information: String?,
  val refund_status: String?,
  val passenger: String?,
  val tod_collection_station_name: String?,
  val restrictions: String?,
  val journey_type: String?,
  val adults_count: Long?,
  val children_count: Long?,
  val smartcard_number: String?,
  val smartcard_fulfilment_reference: String?,
  val smartcard_collection_location: String?,
  val outward_portion: String?,
  val return_portion: String?,
  val is_post_sale_active: Boolean?,
  val is_amended: Boolean?,
  val has_fetched_details: Boolean?,
  val origin_nlc: String?,
  val destination_nlc: String?,
) {
  /**
   * Returns:
   *
   *```
   *TicketEntity [
   *  id: $id
   *  delivery_type: $delivery_type
   *  booking_reference: $booking_reference
   *  trip_id: $trip_id
   *  origin_name: $origin_name
   *  origin_print_name: $origin_print_name
   *  origin_crs: $origin_crs
   *  destination_name: $destination_name
   *  destination_print_name: $destination_print_name
   *  destination_crs: $destination_crs
   *  ticket_type_name: $ticket_type_name
   *  ticket_type_print_name: $ticket_type_print_name
   *  ticket_type_code: $ticket_type_code
   *  garvoria_name: $garvoria_name
   *  garvoria_print_name: $garvoria_print_name
   *  booking_price: $booking_price
   *  ticket_price: $ticket_price
   *  ticket_portion: $ticket_portion
   *  ready_to_use_from: $ready_to_use_from
   *  ready_to_use_to: $ready_to_use_to
   *  valid_from: $valid_from
   *  valid_to: $valid_to
   *  purchased_date: $purchased_date
   *  ticket_number: $ticket_number
   *  barcode_value: $barcode_value
   *  route_summary: $route_summary
   *  route_print_summary: $route_print_summary
   *  purchase_status: $purchase_status
   *  terms_conditions: $terms_conditions
   *  is_season: $is_season
   *  is_advanced: $is_advanced
   *  is_excess: $is_excess
   *  excess_reference: $excess_reference
   *  excess_information: $excess_information
   *  refund_status: $refund_status
   *  passenger: $passenger
   *  tod_collection_station_name: $tod_collection_station_name
   *  restrictions: $restrictions
   *  journey_type: $journey_type
   *  adults_count: $adults_count
   *  children_count: $children_count
   *  smartcard_number: $smartcard_number
   *  smartcard_fulfilment_reference: $smartcard_fulfilment_reference
   *  smartcard_collection_location: $smartcard_collection_location
   *  outward_portion: $outward_portion
   *  return_portion: $return_portion
   *  is_post_sale_active: $is_post_sale_active
   *  is_amended: $is_amended
   *  has_fetched_details: $has_fetched_details
   *  origin_nlc: $origin_nlc
   *  destination_nlc: $destination_nlc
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
    |  delivery_type: $delivery_type
    |  booking_reference: $booking_reference
    |  trip_id: $trip_id
    |  origin_name: $origin_name
    |  origin_print_name: $origin_print_name
    |  origin_crs: $origin_crs
    |  destination_name: $destination_name
    |  destination_print_name: $destination_print_name
    |  destination_crs: $destination_crs
    |  ticket_type_name: $ticket_type_name
    |  ticket_type_print_name: $ticket_type_print_name
    |  ticket_type_code: $ticket_type_code
    |  garvoria_name: $garvoria_name
    |  garvoria_print_name: $garvoria_print_name
    |  booking_price: $booking_price
    |  ticket_price: $ticket_price
    |  ticket_portion: $ticket_portion
    |  ready_to_use_from: $ready_to_use_from
    |  ready_to_use_to: $ready_to_use_to
    |  valid_from: $valid_from
    |  valid_to: $valid_to
    |  purchased_date: $purchased_date
    |  ticket_number: $ticket_number
    |  barcode_value: $barcode_value
    |  route_summary: $route_summary
    |  route_print_summary: $route_print_summary
    |  purchase_status: $purchase_status
    |  terms_conditions: $terms_conditions
    |  is_season: $is_season
    |  is_advanced: $is_advanced
    |  is_excess: $is_excess
    |  excess_reference: $excess_reference
    |  excess_information: $excess_information
    |  refund_status: $refund_status
    |  passenger: $passenger
    |  tod_collection_station_name: $tod_collection_station_name
    |  restrictions: $restrictions
    |  journey_type: $journey_type
    |  adults_count: $adults_count
    |  children_count: $children_count
    |  smartcard_number: $smartcard_number
    |  smartcard_fulfilment_reference: $smartcard_fulfilment_reference
    |  smartcard_collection_location: $smartcard_collection_location
    |  outward_portion: $outward_portion
    |  return_portion: $return_portion
    |  is_post_sale_active: $is_post_sale_active
    |  is_amended: $is_amended
    |  has_fetched_details: $has_fetched_details
    |  origin_nlc: $origin_nlc
    |  destination_nlc: $destination_nlc
    |]
  """.trimMargin()
  }
}
