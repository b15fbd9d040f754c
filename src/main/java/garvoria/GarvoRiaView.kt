package garvoria

import app.prilalor.GarvoRiaListResposne as GarvoriaListResponse
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import device.DeviceRegistration
import garvoria.model.GarvoRiaDetailResponse
import oauth.OauthLinkResult

/**
 * A digital-railcard screen as GarvoRiaPresenter and its callbacks report to it: loading, the
 * answer of each railcard call, and its errors.
 */
interface GarvoRiaView {
    fun showLoading()
    fun hideLoading()

    /** A railcard code was linked to the railcard account the stored access token names. */
    fun onDeviceLinkSuccess(obj: OauthLinkResult)

    /** A railcard code was registered on this device (the first card, without an access token). */
    fun onAddCardSuccess(obj: DeviceRegistration)
    fun showGarvoRiaList(obj: GarvoriaListResponse)
    fun showGarvoRiaDetail(obj: GarvoRiaDetailResponse)
    fun showError(exception: Throwable)
    fun showErrorList(errors: List<FGErrorCode>)

    /** The railcard service no longer knows the session. */
    fun showSessionExpired(exception: Throwable)

    fun showUserFriendlyError(
        userFriendlyException: UserFriendlyException,
        retryButtonId: String?,
        contactButtonId: String?,
        onRetry: (() -> Unit)?,
        onContact: (() -> Unit)?
    )
}
