package app.account.models

import com.selridex.net.models.BaseRefreshResponse
import hy.c_2

/**
 * Token fields are non-null, and the class also inherits from BaseRefreshResponse.
 */
data class LoginResponse(
    @c_2(value = "type") var type: String,
    @c_2(value = "id") var id: String,
    @c_2(value = "access-token") var accessToken: String,
    @c_2(value = "refresh-token") var refreshToken: String,
    @c_2(value = "customer-key") var customerKey: String
) : BaseRefreshResponse()
