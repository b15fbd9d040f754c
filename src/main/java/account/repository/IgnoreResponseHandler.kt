/*
 * Fits where a BaseRefreshResponse handler is required but the response needs no processing.
 */
package account.repository

import com.selridex.net.models.BaseRefreshResponse

/*
* Helper class : Do Nothing
 */
object IgnoreResponseHandler : Function1<BaseRefreshResponse, Unit> {
    override fun invoke(value: BaseRefreshResponse) {

    }
}
