/*
 * A second code-to-logo mapping with the same constants and string values as CardLogo but
 * different drawable resources. Callers pick one enum or the other depending on which icon set
 * they need.
 */
package payment.cards;

import com.southwesttrains.journeyplanner.R;

public enum PaymentCardLogo {

  VISA("VISA",
      R.drawable.ic_payment_visa_coj),
  AMEX("AMEX",
      R.drawable.ic_payment_amex_coj),
  CARTA_AURA("CARTA_AURA",
      R.drawable.ic_payment_aura_coj),
  CUP("CUP",
      R.drawable.ic_payment_union_pay_coj),
  DINERS("DINERS",
      R.drawable.ic_payment_diners_club_coj),
  JCB("JCB",
      R.drawable.ic_payment_jcb_coj),
  MAESTRO("MAESTRO",
      R.drawable.ic_payment_maestro_coj),
  MASTERCARD("MASTERCARD",
      R.drawable.ic_payment_mastercard_coj),
  PAGO_BANCOMAT("PAGO_BANCOMAT",
      R.drawable.ic_payment_pago_bancomat_coj),
  /**
   * This is the fallback. Its value is the empty string, unlike the other constants, and it maps
   * to a dedicated unknown-payment icon.
   */
  UNKNOWN("",
      R.drawable.ic_payment_unknown),
  ;

  private final String value;
  private final int logoDrawable;

  PaymentCardLogo(final String value,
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
