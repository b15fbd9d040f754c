/*
 * Implements MyAccountConfigProvider with fixed strings: every method returns a literal and reads
 * no state, so results are the same on every call and across instances. The account pages share
 * one host and path prefix and differ only in their last path segment, while the privacy-policy
 * and terms pages sit on a different host root.
 */
package app.di11;

import app.injection2.MyAccountConfigProvider;

public final class WebUrls implements MyAccountConfigProvider {

    @Override
    public String loginUrl() {
        return "https://tickets.operator.example/web/en/account/Login";
    }

    @Override
    public String registerUrl() {
        return "https://tickets.operator.example/web/en/account/Register";
    }

    @Override
    public String purchaseGiftVoucherUrl() {
        return "https://tickets.operator.example/web/en/landing/purchasegiftvoucher";
    }

    @Override
    public String userAddressesUrl() {
        return "https://tickets.operator.example/web/en/account/useraddresses";
    }

    @Override
    public String eVouchersUrl() {
        return "https://tickets.operator.example/web/en/account/UserEVouchers";
    }

    @Override
    public String paymentDetailsUrl() {
        return "https://tickets.operator.example/web/en/account/userpaymentdetails";
    }

    @Override
    public String seasonOrderHistoryUrl() {
        return "https://tickets.operator.example/web/en/account/SeasonOrderHistory";
    }

    @Override
    public String applyForSmartcardUrl() {
        return "https://tickets.operator.example/web/en/account/ApplyForANewSmartcard";
    }

    @Override
    public String accountClosureUrl() {
        return "https://tickets.operator.example/web/en/account/AccountClosure";
    }

    @Override
    public String privacyPolicyUrl() {
        return "https://www.operator.example/privacy-policy";
    }

    @Override
    public String termsUrl() {
        return "https://www.operator.example/terms-and-conditions";
    }

    /**
     * Unlike the page methods, this method and fallbackUrl return an empty string instead of a
     * URL.
     */
    @Override
    public String defaultUrl() {
        return "";
    }

    @Override
    public String fallbackUrl() {
        return "";
    }
}
