/*
 * Builds the account menu rows for an attached view and sends each row's tap to a view navigation
 * call, sometimes with an analytics event. refreshView calls buildMenuItems, which picks rows from
 * the logged-in email, the feature flags, remote config and the configured links, then passes the
 * list to view.updateMenuItems. Each link row's click handler reads the same link from
 * configProvider again and opens it only if it is still non-empty. Every view call goes through
 * the nullable view, so with no view attached the handlers change nothing on screen. tokenManager
 * must be set through initTokenManager before anything reads it.
 */
package app.directory

import app.config2.RemoteConfigProvider
import app.injection2.FeatureFlags
import app.injection2.IconRes
import app.injection2.MyAccountConfigProvider
import app.injection2.StringRes
import app.styleable.BasePresenter
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import myaccount.dao.CustomerSessionApi
import myaccount.dao.RecentSearchesCleaner

class HomeMenuPresenter(
    private val configProvider: MyAccountConfigProvider,
    private val dao: CustomerSessionApi,
    private val analytics: DirectoryAnalytics,
    private val toggleProvider: FeatureFlags,
    private val preferences: RecentSearchesCleaner,
    private val remoteConfigProvider: RemoteConfigProvider
) : BasePresenter<WelviDexJourneySelectionViewModel>() {

    /**
     * lateinit, so reading it before initTokenManager runs throws; this class only assigns it.
     */
    lateinit var tokenManager: AppPreferences

    /**
     * Builds a new list on every call, in a fixed order, and listOfNotNull drops each row whose
     * condition produced null. For example, with loginEmail null, all flags and pass off, and
     * every link null or empty, the result is change password, communication preferences, the
     * garvoria list, the section header and logout: five items.
     */
    private fun buildMenuItems(): List<MenuItem> {
        return buildList {
            addAll(
                listOfNotNull(
                    dao.loginEmail?.let {
                        // Only a null email is dropped; unlike the link rows, an empty string is
                        // not filtered here.
                        MenuItem.TextStringItem(it)
                    },
                    MenuItem.ActionItem(
                        stringId = StringRes.changePasswordTitle,
                        iconId = IconRes.changePasswordIcon,
                        actionIconId = IconRes.navigateIcon,
                        action = ::onChangePasswordClicked
                    ),
                    MenuItem.ActionItem(
                        stringId = StringRes.communicationPreferencesTitle,
                        iconId = IconRes.communicationPreferencesIcon,
                        actionIconId = IconRes.navigateIcon,
                        action = ::onCommunicationPreferencesClicked
                    ),
                    // The signed-in user's digital railcards (MyGarvoRiaActivity).
                    MenuItem.ActionItem(
                        stringId = StringRes.garvoriaListTitle,
                        iconId = IconRes.garvoriaListIcon,
                        actionIconId = IconRes.navigateIcon,
                        action = ::onGarvoriaListClicked
                    ),
                    // The Nectar card row follows the Nectar switch (FeatureFlags' isMyAccountEnabled).
                    if (toggleProvider.isMyAccountEnabled()) {
                        MenuItem.ActionItem(
                            stringId = StringRes.nectarTitle,
                            iconId = IconRes.nectarIcon,
                            actionIconId = IconRes.navigateIcon,
                            action = ::onNectarClicked
                        )
                    } else null,
                    if (toggleProvider.isGarvoRiaEnabled()) {
                        // The messages row uses isGarvoRiaEnabled, the same flag that gates the
                        // obvaVex row further down.
                        MenuItem.ActionItem(
                            stringId = StringRes.messagesTitle,
                            iconId = IconRes.messagesIcon,
                            actionIconId = IconRes.navigateIcon,
                            action = ::onMessagesClicked
                        )
                    } else null,
                    createFeatureItem(),
                    MenuItem.TextItem(
                        stringId = StringRes.sectionHeaderTitle
                    ),
                    if (toggleProvider.isGarvoRiaEnabled()) {
                        // The garvoria item needs both the feature flag and a non-empty link; an
                        // empty string counts the same as null.
                        configProvider.applyForSmartcardUrl()
                            ?.nonEmptyOrNull()
                            ?.let {
                                // The link itself is not stored in the item; onObvaVexClicked
                                // fetches it again when tapped.
                                MenuItem.ActionItem(
                                    stringId = StringRes.obvaVexTitle,
                                    iconId = IconRes.garvoriaIcon,
                                    actionIconId = IconRes.openLinkIcon,
                                    descriptionId = StringRes.obvaVexDescription,
                                    action = ::onObvaVexClicked
                                )
                            }
                    } else null,
                    configProvider.accountClosureUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.closeAccountTitle,
                            iconId = IconRes.closeAccountIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onCloseAccountClicked
                        )
                    },
                    configProvider.eVouchersUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.eVouchersTitle,
                            iconId = IconRes.eVouchersIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onEVouchersClicked
                        )
                    },
                    configProvider.paymentDetailsUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.paymentDetailsTitle,
                            iconId = IconRes.paymentDetailsIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onPaymentDetailsClicked
                        )
                    },
                    configProvider.seasonOrderHistoryUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.seasonOrdersTitle,
                            iconId = IconRes.seasonOrdersIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onSeasonOrdersClicked
                        )
                    },
                    listOf(
                        configProvider.purchaseGiftVoucherUrl(),
                        configProvider.privacyPolicyUrl(),
                        configProvider.termsUrl()
                    ).any { !it.isNullOrEmpty() }.takeIf { it }?.let {
                        // The submenu appears when at least one of the three links is non-empty,
                        // and its entries are filtered one by one. For example, with a gift
                        // voucher link set, an empty privacy link and a null terms link, it holds
                        // one gift voucher entry titled submenuTitle. submenuTitleWithThirdOption
                        // is chosen only when termsUrl is non-empty.
                        MenuItem.SubmenuItem(
                            stringId = if (configProvider.termsUrl().isNullOrEmpty()) StringRes.submenuTitle else StringRes.submenuTitleWithThirdOption,
                            iconId = IconRes.optionsIcon,
                            actionIconId = IconRes.openLinkIcon,
                            submenu = listOfNotNull(
                                configProvider.purchaseGiftVoucherUrl()?.nonEmptyOrNull()?.let {
                                    MenuItem.ActionItem(
                                        stringId = StringRes.giftVoucherTitle,
                                        iconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onGiftVoucherClicked
                                    )
                                },
                                configProvider.privacyPolicyUrl()?.nonEmptyOrNull()?.let {
                                    MenuItem.ActionItem(
                                        stringId = StringRes.privacyPolicyTitle,
                                        iconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onPrivacyPolicyClicked
                                    )
                                },
                                configProvider.termsUrl()?.nonEmptyOrNull()?.let {
                                    MenuItem.ActionItem(
                                        stringId = StringRes.termsTitle,
                                        iconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onTermsClicked
                                    )
                                }
                            )
                        )
                    },
                    configProvider.userAddressesUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.addressTitle,
                            iconId = IconRes.addressIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onAddressClicked
                        )
                    },
                    MenuItem.ActionItem(
                        stringId = StringRes.logoutTitle,
                        iconId = IconRes.logoutIcon,
                        action = ::onLogoutClicked
                    )
                )
            )
        }
    }

    private fun createFeatureItem(): MenuItem? {
        // The == true comparison treats a null result the same as false, so the pass row is left
        // out.
        return if (remoteConfigProvider.isPassEnabled() == true) {
            MenuItem.ActionItem(
                stringId = StringRes.passTitle,
                iconId = IconRes.passIcon,
                actionIconId = IconRes.navigateIcon,
                action = ::onPassClicked
            )
        } else null
    }

    /**
     * Navigation happens first, then the personal-details event is logged, whether or not a view
     * is attached.
     */
    fun onChangePasswordClicked() {
        view?.openChangePassword()
        analytics.onPersonalDetailsSelected()
    }

    /**
     * The link is read again at tap time, so if it has become null or empty the tap does nothing.
     */
    fun onPaymentDetailsClicked() {
        configProvider.paymentDetailsUrl()?.nonEmptyOrNull()?.let {
            view?.openPaymentDetails(it)
        }
    }

    /**
     * Clearing the stored recent ticket searches is called right after the fetch starts and does
     * not wait for onCompletion.
     */
    fun onClearRecentSearches() {
        // Loading is switched on before the fetch starts, and the fetch's callback ends it when
        // the response arrives.
        view?.showLoading(true)
        dao.fetchSavedCards(
            onCompletion = { hideLoading() }
        )
        preferences.clearRecentTicketSearches()
    }

    /**
     * Replaces the whole menu each time rather than updating single rows, so flag or config
     * changes show up on the next refresh.
     */
    override fun refreshView() {
        view?.updateMenuItems(buildMenuItems())
    }

    /**
     * Supplies the lateinit tokenManager.
     */
    fun initTokenManager(tokenManager: AppPreferences) {
        this.tokenManager = tokenManager
    }

    /**
     * Logs the inbox event after opening messages.
     */
    fun onMessagesClicked() {
        view?.openMessages()
        analytics.onInboxSelected()
    }

    fun onSeasonOrdersClicked() {
        configProvider.seasonOrderHistoryUrl()?.nonEmptyOrNull()?.let {
            view?.openSeasonOrderHistory(it)
        }
    }

    fun onObvaVexClicked() {
        // Tracking runs even when no garvoria link is available and nothing opens.
        configProvider.applyForSmartcardUrl()?.nonEmptyOrNull()?.let {
            view?.openApplyForSmartcard(it)
        }
        analytics.onMyTicketsSelected()
    }

    /**
     * Turns "" into null so the ?.nonEmptyOrNull()?.let chains skip both null and empty links; a
     * string of spaces stays non-null and passes.
     */
    private fun String.nonEmptyOrNull(): String? {
        return this.ifEmpty { null }
    }

    /**
     * Opens a screen with no link lookup and no analytics event, like the garvoria list and
     * nectarTitle handlers below.
     */
    fun onCommunicationPreferencesClicked() {
        view?.openCommunicationPreferences()
    }

    fun onGarvoriaListClicked() {
        view?.openGarvoriaList()
    }

    fun onNectarClicked() {
        view?.openNectarCard()
    }

    /**
     * Same re-read-and-open pattern as the other link rows, for the addresses link.
     */
    fun onAddressClicked() {
        configProvider.userAddressesUrl()?.nonEmptyOrNull()?.let {
            view?.openUserAddresses(it)
        }
    }

    /**
     * Public so that onClearRecentSearches can pass it as the fetch completion callback.
     */
    fun hideLoading() {
        view?.showLoading(false)
    }

    /**
     * The pass row closes the directory instead of opening a screen.
     */
    fun onPassClicked() {
        view?.closeDirectory()
    }

    /**
     * The gift voucher, privacy policy and terms handlers serve the submenu entries, and each
     * checks its own link again on tap.
     */
    fun onGiftVoucherClicked() {
        configProvider.purchaseGiftVoucherUrl()?.nonEmptyOrNull()?.let {
            view?.openPurchaseGiftVoucher(it)
        }
    }

    fun onPrivacyPolicyClicked() {
        configProvider.privacyPolicyUrl()?.nonEmptyOrNull()?.let {
            view?.openPrivacyPolicy(it)
        }
    }

    fun onTermsClicked() {
        configProvider.termsUrl()?.nonEmptyOrNull()?.let {
            view?.openTerms(it)
        }
    }

    /**
     * Opens the account closure link only; this presenter does not touch the session here.
     */
    fun onCloseAccountClicked() {
        configProvider.accountClosureUrl()?.nonEmptyOrNull()?.let {
            view?.openAccountClosure(it)
        }
    }

    /**
     * Only shows the confirmation dialog; no session state changes in this method.
     */
    fun onLogoutClicked() {
        view?.showLogoutDialog()
    }

    /**
     * Same re-read-and-open pattern, for the e-vouchers link.
     */
    fun onEVouchersClicked() {
        configProvider.eVouchersUrl()?.nonEmptyOrNull()?.let {
            view?.openEVouchers(it)
        }
    }

    fun clearView() {
    }

    private var brand = "acmetrains"

}
