/*
 * Season ticket periods, each with a label and an order rank from 1 (weekly) to 3 (annual).
 */
package app.order;

public enum SeasonTicketPeriod {
	SEASON_WEEKLY("Weekly", 1),
	SEASON_MONTHLY("Monthly", 2),
	SEASON_ANNUAL("Annual", 3);

	private final String value;
	private final int order;

	SeasonTicketPeriod(final String value, final int order) {
		this.value = value;
		this.order = order;
	}

	public final int getOrder() {
		return order;
	}
}
