package app.directory

import app.analytics6.AnalyticsTracker
import app.injection2.FeatureFlags
import app.injection2.IconRes
import app.injection2.MyAccountConfigProvider
import app.injection2.StringRes
import app.styleable.BasePresenter
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import myaccount.dao.CustomerSessionApi
import myaccount.dao.RecentSearchesCleaner

internal class HomeMenuPresenter(
    private val configProvider: MyAccountConfigProvider,
    private val dao: CustomerSessionApi,
    private val analytics: ClaimRequest,
    private val toggleProvider: FeatureFlags,
    private val preferences: RecentSearchesCleaner,
    private val remoteConfigProvider: AnalyticsTracker
) : BasePresenter<WelviDexJourneySelectionViewModel>() {

    /**
     * Must be set through initTokenManager before it is read, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: AppPreferences

    private fun buildMenuItems(): List<ClaimActionType> {
        return buildList {
            // listOfNotNull drops every entry that resolved to null, so disabled features and
            // missing or empty links leave no gap; the remaining items keep the order written
            // here.
            addAll(
                listOfNotNull(
                    dao.getLoginEmail()?.let {
                        ClaimActionType.TextStringItem(it)
                    },
                    ClaimActionType.ActionItem(
                        title = StringRes.signInTitle,
                        itemIconId = IconRes.signInIcon,
                        actionIconId = IconRes.navigateIcon,
                        action = ::onSignInClicked
                    ),
                    ClaimActionType.ActionItem(
                        title = StringRes.cardTitle,
                        itemIconId = IconRes.cardIcon,
                        actionIconId = IconRes.navigateIcon,
                        action = ::onCardClicked
                    ),
                    if (toggleProvider.isGarvoRiaEnabled()) {
                        ClaimActionType.ActionItem(
                            title = StringRes.viewTicketsTitle,
                            itemIconId = IconRes.ticketsIcon,
                            actionIconId = IconRes.navigateIcon,
                            action = ::onViewTicketsClicked
                        )
                    } else null,
                    createFeatureItem(),
                    ClaimActionType.TextItem(
                        title = StringRes.sectionHeaderTitle
                    ),
                    if (toggleProvider.isGarvoRiaEnabled()) {
                        // The garvoria item needs both the feature flag and a non-empty link; an
                        // empty string counts the same as null.
                        configProvider.garvoriaLink()
                            ?.nonEmptyOrNull()
                            ?.let {
                                ClaimActionType.ActionItem(
                                    title = StringRes.obvaVexTitle,
                                    itemIconId = IconRes.garvoriaIcon,
                                    actionIconId = IconRes.openLinkIcon,
                                    description = StringRes.obvaVexDescription,
                                    action = ::onObvaVexClicked
                                )
                            }
                    } else null,
                    configProvider.footerLink()?.nonEmptyOrNull()?.let {
                        ClaimActionType.ActionItem(
                            title = StringRes.footerTitle,
                            itemIconId = IconRes.footerIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onFooterItemClicked
                        )
                    },
                    configProvider.secondaryLink()?.nonEmptyOrNull()?.let {
                        ClaimActionType.ActionItem(
                            title = StringRes.secondaryTitle,
                            itemIconId = IconRes.secondaryIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onSecondaryItemClicked
                        )
                    },
                    configProvider.contactLink()?.nonEmptyOrNull()?.let {
                        ClaimActionType.ActionItem(
                            title = StringRes.contactTitle,
                            itemIconId = IconRes.contactIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onContactClicked
                        )
                    },
                    configProvider.callbackLink()?.nonEmptyOrNull()?.let {
                        ClaimActionType.ActionItem(
                            title = StringRes.callbackTitle,
                            itemIconId = IconRes.callbackIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onCallbackClicked
                        )
                    },
                    listOf(
                        configProvider.firstOptionLink(),
                        configProvider.secondOptionLink(),
                        configProvider.thirdOptionLink()
                    ).any { !it.isNullOrEmpty() }.takeIf { it }?.let {
                        ClaimActionType.SubmenuItem(
                            title = if (configProvider.thirdOptionLink().isNullOrEmpty()) StringRes.submenuTitle else StringRes.submenuTitleWithThirdOption,
                            itemIconId = IconRes.optionsIcon,
                            actionIconId = IconRes.openLinkIcon,
                            subItems = listOfNotNull(
                                configProvider.firstOptionLink()?.nonEmptyOrNull()?.let {
                                    ClaimActionType.ActionItem(
                                        title = StringRes.firstOptionTitle,
                                        itemIconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onFirstOptionClicked
                                    )
                                },
                                configProvider.secondOptionLink()?.nonEmptyOrNull()?.let {
                                    ClaimActionType.ActionItem(
                                        title = StringRes.secondOptionTitle,
                                        itemIconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onSecondOptionClicked
                                    )
                                },
                                configProvider.thirdOptionLink()?.nonEmptyOrNull()?.let {
                                    ClaimActionType.ActionItem(
                                        title = StringRes.thirdOptionTitle,
                                        itemIconId = IconRes.optionsIcon,
                                        actionIconId = IconRes.openLinkIcon,
                                        action = ::onThirdOptionClicked
                                    )
                                }
                            )
                        )
                    },
                    configProvider.addressLink()?.nonEmptyOrNull()?.let {
                        ClaimActionType.ActionItem(
                            title = StringRes.addressTitle,
                            itemIconId = IconRes.addressIcon,
                            actionIconId = IconRes.openLinkIcon,
                            action = ::onAddressClicked
                        )
                    },
                    ClaimActionType.ActionItem(
                        title = StringRes.helpTitle,
                        itemIconId = IconRes.helpIcon,
                        action = ::onHelpClicked
                    )
                )
            )
        }
    }

    private fun createFeatureItem(): ClaimActionType? {
        // The comparison with true means a null result from the remote config hides the pass item
        // just like false.
        return if (remoteConfigProvider.isPassEnabled() == true) {
            ClaimActionType.ActionItem(
                title = StringRes.passTitle,
                itemIconId = IconRes.passIcon,
                actionIconId = IconRes.navigateIcon,
                action = ::onPassClicked
            )
        } else null
    }

    fun onSignInClicked() {
        // The view may be detached, in which case nothing is shown but the click is still tracked.
        view?.showSignIn()
        analytics.trackSignInClicked()
    }

    fun onContactClicked() {
        // The link is read again at click time rather than captured when the menu was built, so a
        // link cleared since then makes the click do nothing.
        configProvider.contactLink()?.nonEmptyOrNull()?.let {
            view?.openContact(it)
        }
    }

    fun onClearRecentSearches() {
        // The fetch is started with a callback that ignores the response, so loading is not ended
        // here; hideLoading has to be called separately to clear the indicator.
        dao.fetchSavedCards(
            apiResponse = {}
        )
        preferences.clearRecentTicketSearches()
        // Loading is switched on after the recent searches are cleared, and only hideLoading
        // switches it off again.
        view?.setLoading(loading = true)
    }

    /**
     * Rebuilds the whole list on each call, so flags, config links and the login email are read
     * fresh every time.
     */
    override fun refreshItems() {
        view?.showMenuItems(buildMenuItems())
    }

    fun initTokenManager(tokenManager: AppPreferences) {
        this.tokenManager = tokenManager
    }

    fun onViewTicketsClicked() {
        view?.showTickets()
        analytics.trackViewTicketsClicked()
    }

    fun onCallbackClicked() {
        configProvider.callbackLink()?.nonEmptyOrNull()?.let {
            view?.openCallback(it)
        }
    }

    fun onObvaVexClicked() {
        // Tracking runs even when no garvoria link is available and nothing opens.
        configProvider.garvoriaLink()?.nonEmptyOrNull()?.let {
            view?.openGarvoria(it)
        }
        analytics.trackObvaVexClicked()
    }

    /**
     * Turns an empty string into null so the ?.let chains treat "" like a missing link. A blank
     * string such as " " is not empty and still passes.
     */
    private fun String.nonEmptyOrNull(): String? {
        return this.ifEmpty { null }
    }

    fun onCardClicked() {
        view?.showCard()
    }

    fun onAddressClicked() {
        configProvider.addressLink()?.nonEmptyOrNull()?.let {
            view?.openAddress(it)
        }
    }

    fun hideLoading() {
        view?.setLoading(loading = false)
    }

    fun onPassClicked() {
        view?.showPass()
    }

    fun onFirstOptionClicked() {
        configProvider.firstOptionLink()?.nonEmptyOrNull()?.let {
            view?.openFirstOption(it)
        }
    }

    fun onSecondOptionClicked() {
        configProvider.secondOptionLink()?.nonEmptyOrNull()?.let {
            view?.openSecondOption(it)
        }
    }

    fun onThirdOptionClicked() {
        configProvider.thirdOptionLink()?.nonEmptyOrNull()?.let {
            view?.openThirdOption(it)
        }
    }

    fun onFooterItemClicked() {
        configProvider.footerLink()?.nonEmptyOrNull()?.let {
            view?.openFooterLink(it)
        }
    }

    fun onHelpClicked() {
        view?.showHelp()
    }

    fun onSecondaryItemClicked() {
        configProvider.secondaryLink()?.nonEmptyOrNull()?.let {
            view?.openSecondaryLink(it)
        }
    }

    fun clearView() {
    }

    private var brand = "acmetrains"

}
