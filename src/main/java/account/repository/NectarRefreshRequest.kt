/*
 * Builds a Nectar card request and returns the Single that sends it through the repository's API.
 * The card number and registerUser flag are fixed at construction, and each invoke builds a fresh
 * request from them.
 */
package account.repository

import app.account.models.SetNectarRequest
import app.account.models.SetNectarRequest.AddNectarCardContext
import com.selridex.net.models.BaseRefreshResponse
import io.reactivex.Single

internal class NectarRefreshRequest(
    val registerUser: Boolean,
    val loyaltyCardNumber: String,
    val repository: AccountRepositoryImpl
) : Function1<String, Single<BaseRefreshResponse>> {

    override fun invoke(
        oauthToken: String
    ): Single<BaseRefreshResponse> {

        // registerUser true gives REGISTER_USER and false gives EXISTING_USER.
        val setNectarRequest = SetNectarRequest(
            cardNumber = loyaltyCardNumber,
            context = if (registerUser) {
                AddNectarCardContext.REGISTER_USER
            } else {
                AddNectarCardContext.EXISTING_USER
            })


        // The Pico toggle selects which endpoint receives the request
        val result =
            if (repository.featureToggleProvider.isPicoEnabled()) repository.api.setNectarPico(
                setNectarRequest
            ) else repository.api.setNectar(
                setNectarRequest
            )
        // The API reply is mapped through RefreshResponseMapperAlt, so callers get a
        // BaseRefreshResponse whichever endpoint was chosen.
        return result.map(AccountRepositoryImpl.RefreshResponseMapperAlt(repository))

    }
}
