/*
 * Fetches the rail ticket wallet and related ticket data through AppApi, with each request wrapped
 * in CustomerSession.refreshSession. Wallet responses are merged into the wallet held by
 * SecureStorageManager, and the merged result is written back. The status code then becomes a
 * WalletOutcome: 200 gives Success or FinalSuccess, 401 clears the stored wallet and gives
 * AuthError, and any other code or signalled error falls back to the stored wallet when it is
 * non-empty. fetchWalletData chooses between a request by reference and postWallet, which derives
 * cached booking references and a cutoff from the stored tickets. The stored wallet is shared
 * state: each wallet path reads it before the request and replaces it after a 200.
 */
package app.tickets

import api.AppApi
import app.config2.FlavourProvider
import app.session.CustomerSession
import app.wallet.computeCutoff
import com.selridex.app.model.ExpiredBookingRefs
import com.selridex.app.model.UnavailableDatesData
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.JalneTecResult
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletResult
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toSecureString
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.ServiceStatusResult
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.failuresToException
import io.reactivex.Single

class TicketRepositoryImpl(
    private val networkManager: AppApi,
    private val authDao: CustomerSession,
    private val secureStorageManager: SecureStorageManager,
    private val flavourProvider: FlavourProvider
) : TicketsApi {

    /**
     * Removes the stored wallet before reporting the refused session, so no cached tickets go
     * along with an AuthError.
     */
    private fun clearWalletAndFail(): WalletOutcome<WalletData> {
        secureStorageManager.removeWallet()
        return WalletOutcome.AuthError(Exception())
    }

    private fun fallbackOnError(e: Throwable): WalletOutcome<WalletData> {
        val existingDataStr = secureStorageManager.getWallet()
        val existingData = existingDataStr?.toWalletData()
        // A stored wallet that is absent, fails to parse or is empty counts as nothing stored,
        // which gives Failure instead of cached tickets.
        return if (existingData != null && !existingData.isEmpty()) {
            WalletOutcome.NetworkErrorCacheSuccess(e, existingData)
        } else {
            WalletOutcome.Failure(e)
        }
    }

    private fun mergeWalletData(
        existingData: WalletData?,
        newData: WalletData,
        invalidRefs: List<String>,
        expiredBookingRef: ExpiredBookingRefs?
    ): WalletData {
        val existingAttr = existingData?.attributes ?: Attributes()
        // Fields other than attributes come from the new response. The attributes are the stored
        // ones updated with the response and the expired references, then stripped of the
        // references the server listed as invalid.
        return newData.copy(
            attributes = (existingAttr.update(newData.attributes, expiredBookingRef))
                .removeInvalidReferences(invalidRefs)
        )
    }

    // true when the response's earliest/latest bounds differ from the requested ones
    private fun isOutOfRange(result: WalletResult, uid: String?, enquiryId: String?): Boolean {
        val attributes = result.data?.attributes
        val earliest = attributes?.earliest ?: ""
        val latest = attributes?.latest ?: ""
        // Example: earliest "A" equals uid "A" and latest is empty, so this is false. An empty
        // bound never counts as a difference.
        return (earliest.isNotEmpty() && uid != earliest) || (latest.isNotEmpty() && enquiryId != latest)
    }

    private fun WalletResult.toWalletOutcome(
        uid: String?,
        enquiryId: String?
    ): WalletOutcome<WalletData> {
        return when (this.statusCode) {
            200 -> {
                val existingDataStr = secureStorageManager.getWallet()
                val existingData = existingDataStr?.toWalletData()

                val existingAttr = existingData?.attributes ?: Attributes()
                // Unlike the other 200 path, no expired or invalid references are applied here,
                // and only the merged attributes are kept.
                val mergedAttr = existingAttr.update(this.data?.attributes)
                val mergedData = WalletData(
                    attributes = mergedAttr
                )

                // When serialisation yields null nothing is written, but the merged data is still
                // returned.
                mergedData.toSecureString()?.also {
                    secureStorageManager.setWallet(it)
                }
                // Bounds that differ from the request mean more pages follow, giving Success.
                // Matching bounds end the sync with FinalSuccess.
                if (isOutOfRange(this, uid, enquiryId)) {
                    WalletOutcome.Success(mergedData)
                } else {
                    WalletOutcome.FinalSuccess(mergedData)
                }
            }
            401 -> {
                clearWalletAndFail()
            }
            else -> {
                // The response itself is not passed on; a bare Exception carries the failure.
                fallbackOnError(Exception())
            }
        }
    }

    private fun WalletResult.toWalletOutcome(
        existingData: WalletData?,
        expiredBookingRefs: ExpiredBookingRefs?
    ): WalletOutcome<WalletData> {
        return when (this.statusCode) {
            200 -> {
                val mergedData = mergeWalletData(
                    existingData = existingData,
                    newData = this.data ?: WalletData(),
                    invalidRefs = invalidBookingRefs ?: emptyList(),
                    expiredBookingRef = expiredBookingRefs
                )
                mergedData.toSecureString()?.also {
                    secureStorageManager.setWallet(it)
                }
                WalletOutcome.FinalSuccess(mergedData)
            }
            401 -> {
                clearWalletAndFail()
            }
            else -> fallbackOnError(Exception())
        }
    }

    fun postWallet(): Single<WalletOutcome<WalletData>> {
        val existingDataStr = secureStorageManager.getWallet()
        val existingData = existingDataStr?.toWalletData()
        val trains = existingData?.attributes?.computeCombinedTickets() ?: emptyList()
        val cutoff = computeCutoff(trains)
        // A null cutoff is treated as 0 when selecting expired references, while the request below
        // receives the cutoff unchanged, possibly null.
        val expiredBookingRef = existingData?.attributes?.expiredBookingRef(cutoff ?: 0)
        val cachedBookingRefs = (expiredBookingRef?.cachedBookingRefs ?: emptySet()).toList()
        return authDao
            .refreshSession(false) {
                networkManager.getWallet(
                    cachedBookingRefs,
                    cutoff
                )
            }
            .map {
                it.toWalletOutcome(existingData, expiredBookingRef)
            }
            .onErrorReturn {
                fallbackOnError(it)
            }
    }

    override fun fetchWalletData(uid: String?, enquiryId: String?): Single<WalletOutcome<WalletData>> {
        // With the wallet flavour disabled, uid and enquiryId are ignored and the cached-reference
        // request is used.
        if (!flavourProvider.isWalletEnabled()) {
            return postWallet()
        }
        return authDao
            .refreshSession(false) {
                networkManager.getWalletByReference(uid, enquiryId)
            }
            .map {
                it.toWalletOutcome(uid, enquiryId)
            }
            .onErrorReturn {
                fallbackOnError(it)
            }
    }

    override fun fetchUnavailableDates(): Single<UnavailableDatesData> {
        // These calls go ahead without a signed-in session, unlike the wallet calls.
        return authDao.refreshSession(true) {
            networkManager.fetchUnavailableDates()
        }
    }

    override fun fetchSelvoDor(journeyParams: JourneyParams): Single<SelvoDorResult> {
        return authDao.refreshSession(true) {
            networkManager.searchTickets(journeyParams)
        }
    }

    override fun fetchServiceStatus(uid: String, enquiryId: String): Single<ServiceStatusResult> {
        return authDao.refreshSession(true) {
            networkManager.getServiceInfo(uid, enquiryId).failuresToException()
        }
    }

    override fun fetchJalneTec(ticketId: String): Single<JalneTecResult> {
        return authDao.refreshSession(true) {
            networkManager.getJalneTec(ticketId).failuresToException()
        }
    }
}
