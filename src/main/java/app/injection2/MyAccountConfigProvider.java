package app.injection2;

/**
 * The web pages of the customer's account (sign-in help, registration, account pages) and the
 * legal pages the account screens link to.
 */
public interface MyAccountConfigProvider {
    String loginUrl();

    String registerUrl();

    String purchaseGiftVoucherUrl();

    String userAddressesUrl();

    String eVouchersUrl();

    String paymentDetailsUrl();

    String seasonOrderHistoryUrl();

    String applyForSmartcardUrl();

    String accountClosureUrl();

    String privacyPolicyUrl();

    String termsUrl();

    String defaultUrl();

    String fallbackUrl();
}
