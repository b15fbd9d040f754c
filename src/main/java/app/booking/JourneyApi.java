package app.booking;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.Transacter;

import java.util.Collection;

/**
 * Ticket and journey storage; loads return async results of type Query.
 */
public interface JourneyApi extends Transacter {
	public Query<app.booking.TicketDetailsEntity> loadStopsOnRoute();

	void saveLeg(LegEntity legEntity);

	void clearSession();

	/**
	 * Long parameter list; argument order must match exactly, since many adjacent parameters share
	 * the String type and a swap still compiles.
	 */
	void saveTicketDetails(String id, String purchaseDate, String ticketName, String purchasedDate, String totalTicketPrice, String journeyDate, String outwardOriginName, String OutwardDestinationName, String tocId, String refundLimit, String tripId, String serviceId, String platform, String eTicket, Long ticketId, Long purchaseId, String returnOriginName, String returnDestinationName, String purchaseStatus, String refundStatus, String ticketPrice, String bookingReference, String additionalInfo, String linkedTicket, String ticketClass, String eTicketName, Boolean isPostSaleActive, Boolean isReturn, Boolean canCancelSingle, Boolean isCancelled, String summary, String summaryPrint, String receiptGsdRef, String deliveryInfo, long passengerCount, String arrivalTime);

	void saveTicket(String tocId, long ticketId, String ticketName, String bookingDate);

	/**
	 * The positional order differs from saveTicketDetails, so arguments cannot be copied across
	 * between the two calls.
	 */
	void updateTicketDetails(String id, String totalTicketPrice, String journeyDate, String bookingDate, String outwardOriginName, String OutwardDestinationName, String returnJourneyDate, String returnOriginName, String returnDestinationName, String tocId, String tripId, Long outwardDepartureTime, Long returnDepartureTime, String serviceId, String platform, String eTicket, Boolean isPostSaleActive, String refundStatus, String cancellationStatus, String ticketPrice, Boolean isCancellable, String bookingReference, long ticketId, String scanUrl);

	Query<SelectDirectFulfilmentReferences> loadDisruptions();

	void saveTicketStatus(Boolean isPostSaleActive, String baseUrl, long ticketId, String iff);

	/**
	 * The ticket id sits between the start and end dates in this parameter list.
	 */
	Query<GetPostSalesActive> loadTicketPrices(String startDate, long ticketId, String endDate);

	Query<app.booking.TicketDetailsEntity> searchJourneys(String tocs, Collection<String> ticketTypes, Collection<String> ticketClasses);

	Query<Long> loadLastUpdated();

	void saveSetting(String key, String value);

	Query<GetExcessRefsAndTicketIdsByBookingRef> loadJourneyOptions(String tocId);
}
