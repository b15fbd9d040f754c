/*
 * Maps card type codes to logo drawables. Each constant pairs a string value with a drawable
 * resource, and the getters return both unchanged.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public enum CardLogo {

  VISA("VISA",
      R.drawable.card_logo_visa),
  AMEX("AMEX",
      R.drawable.card_logo_amex),
  CARTA_AURA("CARTA_AURA",
      R.drawable.card_logo_carta_aura),
  CUP("CUP",
      R.drawable.card_logo_cup),
  DINERS("DINERS",
      R.drawable.card_logo_diners),
  JCB("JCB",
      R.drawable.card_logo_jcb),
  MAESTRO("MAESTRO",
      R.drawable.card_logo_maestro),
  MASTERCARD("MASTERCARD",
      R.drawable.card_logo_mastercard),
  PAGO_BANCOMAT("PAGO_BANCOMAT",
      R.drawable.card_logo_pago_bancomat),
  /**
   * This is the fallback. Its value is the empty string, while every other constant's value equals
   * its own name, and it shows a generic card icon.
   */
  UNKNOWN("",
      R.drawable.ic_credit_card),
  ;

  private final String value;
  private final int logoDrawable;

  CardLogo(final String value,
           final int logoDrawable) {
    this.value = value;
    this.logoDrawable = logoDrawable;
  }

  public final int getLogoDrawable() {
    return logoDrawable;
  }

  public final String getValue() {
    return value;
  }

}
