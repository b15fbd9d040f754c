/*
 * Each value is a string resource id held as an Int, not text, so it must be resolved through a
 * Context or Resources before display, and formatting arguments, if any, are the caller's.
 */
package app.injection2

import com.southwesttrains.journeyplanner.R

/** The texts of the My Account menu's rows. */
object StringRes {
    val changePasswordTitle = R.string.directory_change_password
    val communicationPreferencesTitle = R.string.directory_communication_preferences
    val garvoriaListTitle = R.string.my_garvoria_title
    val nectarTitle = R.string.directory_nectar
    val messagesTitle = R.string.directory_messages
    val passTitle = R.string.directory_pass
    /**
     * A header over a group of rows rather than the text of a row itself.
     */
    val sectionHeaderTitle = R.string.directory_section_web_account
    val obvaVexTitle = R.string.directory_smartcard
    /**
     * The smartcard row is the only row here with both a title and a description.
     */
    val obvaVexDescription = R.string.directory_smartcard_description
    val closeAccountTitle = R.string.directory_close_account
    val eVouchersTitle = R.string.directory_evouchers
    val paymentDetailsTitle = R.string.directory_payment_details
    val seasonOrdersTitle = R.string.directory_season_orders
    /**
     * submenuTitle and submenuTitleWithThirdOption are alternative headings for the same submenu;
     * nothing in this object picks between them.
     */
    val submenuTitle = R.string.directory_more
    val submenuTitleWithThirdOption = R.string.directory_more_legal
    val giftVoucherTitle = R.string.directory_gift_voucher
    val privacyPolicyTitle = R.string.directory_privacy_policy
    val termsTitle = R.string.directory_terms
    val addressTitle = R.string.directory_addresses
    val logoutTitle = R.string.directory_logout
}
