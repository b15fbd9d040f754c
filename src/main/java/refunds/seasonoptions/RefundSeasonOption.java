/*
 * Lists the refund season-card choices, each pairing a string resource id for its display text
 * with a string value. NONE carries a null value, so callers of getValue must allow null.
 */
package refunds.seasonoptions;

import com.southwesttrains.journeyplanner.R;

public enum RefundSeasonOption {
  NONE(R.string.refund_season_option_no_card, null),
  RETURN(R.string.refund_season_option_return_card, "NearestStation"),
  LOST_STOLEN(R.string.refund_season_option_lost_stolen, "LostOrStolen"),
  DESTROY(R.string.refund_season_option_destroy, "Destroyed");

  private final int text;
  private String value;

  private RefundSeasonOption(int text, String value) {
    this.text = text;
    this.value = value;
  }

  public final int getText() {
    return text;
  }

  public final String getValue() {
    return value;
  }
}
