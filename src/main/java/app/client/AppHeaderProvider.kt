/*
 * Builds request headers: getParamPairs pairs the RetailHubSession name with the auth token, or an
 * empty value when the token is null, and getHeaders adds the app key, platform and version from
 * the injected KmmConfig.
 */
package app.client

import app.config.KmmConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppHeaderProvider :
    CustomerLinks,
    KoinComponent {

    private val config: KmmConfig by inject()

    override fun getParamPairs(authToken: String?): Pair<String, String> =
        "RetailHubSession" to (authToken ?: "")

    override fun getHeaders(authToken: String?): Map<String, String> {
        return mapOf(
            getParamPairs(authToken),
            "X-App-Key" to config.appKey,
            "X-App-Platform" to config.appPlatform,
            "AppVersion" to config.versionNumber
        )
    }
}
