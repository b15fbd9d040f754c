/*
 * Each value is a drawable resource id held as a plain Int, not an image, so a caller must resolve
 * it through a Context before drawing.
 */
package app.injection2

import com.southwesttrains.journeyplanner.R

/** The icons of the My Account menu's rows. */
object IconRes {
    val navigateIcon = R.drawable.ic_chevron_right_24
    val openLinkIcon = R.drawable.ic_open_link
    val changePasswordIcon = R.drawable.ic_info_dark
    val communicationPreferencesIcon = R.drawable.ic_marketing_read
    val garvoriaListIcon = R.drawable.ic_my_garvoria_info
    /**
     * The same credit card drawable also backs eVouchersIcon and paymentDetailsIcon, so changing
     * that drawable changes all three.
     */
    val nectarIcon = R.drawable.ic_credit_card
    val messagesIcon = R.drawable.ic_message_read
    /**
     * Shared with seasonOrdersIcon, which points at the same drawable.
     */
    val passIcon = R.drawable.ic_menu_tickets
    val garvoriaIcon = R.drawable.ic_itso_smartcard_logo_24
    val closeAccountIcon = R.drawable.ic_close
    val eVouchersIcon = R.drawable.ic_credit_card
    val paymentDetailsIcon = R.drawable.ic_credit_card
    val seasonOrdersIcon = R.drawable.ic_menu_tickets
    val optionsIcon = R.drawable.ic_menu_more
    val addressIcon = R.drawable.ic_map_marker
    val logoutIcon = R.drawable.ic_exit_to_browser
}
