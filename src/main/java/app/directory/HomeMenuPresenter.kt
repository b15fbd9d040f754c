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
     * Must be set through initTokenManager before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: AppPreferences

    private fun buildMenuItems(): List<MenuItem> {
        return buildList {
            // listOfNotNull drops every entry that resolved to null, so disabled features and
            // missing or empty links leave no gap; the remaining items keep the order written
            // here.
            addAll(
                listOfNotNull(
                    dao.loginEmail?.let {
                        MenuItem.TextStringItem(it)
                    },
                    MenuItem.ActionItem(
                        stringId = StringRes.signInTitle,
                        iconId = IconRes.signInIcon,
                        actionIconId = IconRes.navigateIcon,
                        action = ::onSignInClicked
                    ),
                    MenuItem.ActionItem(
                        stringId = StringRes.cardTitle,
                        iconId = IconRes.cardIcon,
                        actionIconId = IconRes.navigateIcon,
                        action = ::onCardClicked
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
                        MenuItem.ActionItem(
                            stringId = StringRes.viewTicketsTitle,
                            iconId = IconRes.ticketsIcon,
                            actionIconId = IconRes.navigateIcon,
                            action = ::onViewTicketsClicked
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
                            stringId = StringRes.footerTitle,
                            iconId = IconRes.footerIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onFooterItemClicked
                        )
                    },
                    configProvider.eVouchersUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.secondaryTitle,
                            iconId = IconRes.secondaryIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onSecondaryItemClicked
                        )
                    },
                    configProvider.paymentDetailsUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.contactTitle,
                            iconId = IconRes.contactIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onContactClicked
                        )
                    },
                    configProvider.seasonOrderHistoryUrl()?.nonEmptyOrNull()?.let {
                        MenuItem.ActionItem(
                            stringId = StringRes.callbackTitle,
                            iconId = IconRes.callbackIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onCallbackClicked
                        )
                    },
                    listOf(
                        configProvider.purchaseGiftVoucherUrl(),
                        configProvider.privacyPolicyUrl(),
                        configProvider.termsUrl()
                    ).any { !it.isNullOrEmpty() }.takeIf { it }?.let {
                        MenuItem.SubmenuItem(
                            stringId = if (configProvider.termsUrl().isNullOrEmpty()) StringRes.submenuTitle else StringRes.submenuTitleWithThirdOption,
                            iconId = IconRes.optionsIcon,
                            actionIconId = IconRes.openLinkIcon,
                            submenu = listOfNotNull(
                                configProvider.purchaseGiftVoucherUrl()?.nonEmptyOrNull()?.let {
                                    MenuItem.ActionItem(
                                        stringId = StringRes.firstOptionTitle,
                                        iconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onFirstOptionClicked
                                    )
                                },
                                configProvider.privacyPolicyUrl()?.nonEmptyOrNull()?.let {
                                    MenuItem.ActionItem(
                                        stringId = StringRes.secondOptionTitle,
                                        iconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onSecondOptionClicked
                                    )
                                },
                                configProvider.termsUrl()?.nonEmptyOrNull()?.let {
                                    MenuItem.ActionItem(
                                        stringId = StringRes.thirdOptionTitle,
                                        iconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onThirdOptionClicked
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
                        stringId = StringRes.helpTitle,
                        iconId = IconRes.helpIcon,
                        action = ::onHelpClicked
                    )
                )
            )
        }
    }

    private fun createFeatureItem(): MenuItem? {
        // The comparison with true means a null result from the remote config hides the pass item
        // just like false.
        return if (remoteConfigProvider.isPassEnabled() == true) {
            MenuItem.ActionItem(
                stringId = StringRes.passTitle,
                iconId = IconRes.passIcon,
                actionIconId = IconRes.navigateIcon,
                action = ::onPassClicked
            )
        } else null
    }

    fun onSignInClicked() {
        // The view may be detached, in which case nothing is shown but the click is still tracked.
        view?.showSupportScreen()
        analytics.onPersonalDetailsSelected()
    }

    fun onContactClicked() {
        // The link is read again at click time rather than captured when the menu was built, so a
        // link cleared since then makes the click do nothing.
        configProvider.paymentDetailsUrl()?.nonEmptyOrNull()?.let {
            view?.openLink1(it)
        }
    }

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
     * Rebuilds the whole list on each call, so flags, config links and the login email are read
     * fresh every time.
     */
    override fun refreshView() {
        view?.updateMenuItems(buildMenuItems())
    }

    fun initTokenManager(tokenManager: AppPreferences) {
        this.tokenManager = tokenManager
    }

    fun onViewTicketsClicked() {
        view?.openInfoScreen()
        analytics.onInboxSelected()
    }

    fun onCallbackClicked() {
        configProvider.seasonOrderHistoryUrl()?.nonEmptyOrNull()?.let {
            view?.openLink2(it)
        }
    }

    fun onObvaVexClicked() {
        // Tracking runs even when no garvoria link is available and nothing opens.
        configProvider.applyForSmartcardUrl()?.nonEmptyOrNull()?.let {
            view?.openLink3(it)
        }
        analytics.onMyTicketsSelected()
    }

    /**
     * Turns an empty string into null so the ?.let chains treat "" like a missing link. A blank
     * string such as " " is not empty and still passes.
     */
    private fun String.nonEmptyOrNull(): String? {
        return this.ifEmpty { null }
    }

    fun onCardClicked() {
        view?.openSettingsScreen()
    }

    fun onGarvoriaListClicked() {
        view?.openGarvoriaList()
    }

    fun onNectarClicked() {
        view?.openNectarCard()
    }

    fun onAddressClicked() {
        configProvider.userAddressesUrl()?.nonEmptyOrNull()?.let {
            view?.openLink4(it)
        }
    }

    fun hideLoading() {
        view?.showLoading(false)
    }

    fun onPassClicked() {
        view?.closeDirectory()
    }

    fun onFirstOptionClicked() {
        configProvider.purchaseGiftVoucherUrl()?.nonEmptyOrNull()?.let {
            view?.openLink5(it)
        }
    }

    fun onSecondOptionClicked() {
        configProvider.privacyPolicyUrl()?.nonEmptyOrNull()?.let {
            view?.openLink6(it)
        }
    }

    fun onThirdOptionClicked() {
        configProvider.termsUrl()?.nonEmptyOrNull()?.let {
            view?.openLink7(it)
        }
    }

    fun onFooterItemClicked() {
        configProvider.accountClosureUrl()?.nonEmptyOrNull()?.let {
            view?.openLink8(it)
        }
    }

    fun onHelpClicked() {
        view?.showOptionsDialog()
    }

    fun onSecondaryItemClicked() {
        configProvider.eVouchersUrl()?.nonEmptyOrNull()?.let {
            view?.openLink9(it)
        }
    }

    fun clearView() {
    }

    private var brand = "acmetrains"

}
